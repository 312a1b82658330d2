/*
 * Dialog that lists the cached live channels and, on a tap, passes the row's URL and name to
 * VideoPlayerActivity.bofang. getData turns the cached JSON array into maps keyed title, url and
 * jieshao, which PdAdapter reads to fill each row.
 */
package org.videolan.vlc.gui.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.vlc.R;
import org.videolan.vlc.VLCApplication;

public class MyDialog extends Dialog {

    Context context = null;

    private JSONArray json;
	private ListView list;

    public  MyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public  MyDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pindao);
        System.out.println("弹出频道菜单");
        list=(ListView) findViewById(R.id.list_xl2);



        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the ZuJian holder set in PdAdapter.getView. Its url TextView holds
                // the channel's play URL.
                ZuJian holder = (ZuJian) view.getTag();
                String url =(String) holder.url.getText();
                String name = (String) holder.title.getText();
                System.out.println("点击频道"+url);
                VideoPlayerActivity.bofang(url,name);
            }

        });



		// The cache stays null until LiveFragment has downloaded the list. With no cache the list
		// gets no adapter and stays empty.
		json= VLCApplication.getAppjson();//必须进行空值判断

        if(json!=null){
            ArrayList<HashMap<String,Object>> arrayList=getData(json);
            PdAdapter adapter=new PdAdapter(context, arrayList);
            list.setAdapter(adapter);
        }

    }


    public ArrayList<HashMap<String,Object>> getData(JSONArray huoqu) {
		
		ArrayList<HashMap<String,Object>> arrayList=new ArrayList<HashMap<String,Object>>();//数据源
		System.out.println("开始加载JSON"+huoqu.length());
		if ( huoqu.length() > 0) {

			for (int i = 0; i < huoqu.length(); i++) {
				try {
					// An object missing name, desc or url throws before its map is added and is
					// skipped. An empty array gives an empty list.
					JSONObject obj = huoqu.getJSONObject(i);
					HashMap<String, Object> tempHashMap=new HashMap<String, Object>();
					String   name=obj.getString("name");
					String   jieshao=obj.getString("desc");
					String   bfurl=obj.getString("url");
					// These keys must match what PdAdapter.getView reads. Note that desc is stored
					// under jieshao.
					tempHashMap.put("title", name);
					tempHashMap.put("url",bfurl);
					tempHashMap.put("jieshao",jieshao);


                    arrayList.add(tempHashMap);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		return arrayList;
	}






}
