/*
 * Binds a list of channel maps to pdlist rows, filling the title, URL and description TextViews
 * from the keys title, url and jieshao. Each row caches a ZuJian holder in its tag, which
 * MyDialog's click listener reads back.
 */
package org.videolan.vlc.gui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.videolan.vlc.R;

public class PdAdapter extends BaseAdapter {

	private Context context=null;
	private ArrayList<HashMap<String, Object>> data=null;
	private LayoutInflater layoutInflater = null;

	public  PdAdapter(Context context,ArrayList<HashMap<String, Object>> data){
		this.context=context;
		this.data=data;
		layoutInflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		//返回data集合的条数
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		//返回指定索引位置的数据
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		//返回指定项的ID
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//为position位置的项创建一个视图，ZuJian相当于一个holder
		ZuJian zuJian=null;
		if(convertView==null){
			zuJian=new ZuJian();
			// With a null parent, the root layout parameters from pdlist are not applied.
			convertView=layoutInflater.inflate(R.layout.pdlist, null);//将pdlist里面的组件转化为View对象
			
			zuJian.title=(TextView)convertView.findViewById(R.id.title);
			zuJian.url=(TextView)convertView.findViewById(R.id.info);
			zuJian.desc=(TextView)convertView.findViewById(R.id.desc2);
			convertView.setTag(zuJian);//设置tag
		}
		else{
			// Recycled rows reuse their cached holder, so findViewById runs only once per inflated
			// row.
			zuJian=(ZuJian)convertView.getTag();//通过当前的convertView取出tag
		}

		//给组件设置值
		zuJian.title.setText((String) data.get(position).get("title"));
		// The values are cast to String, so a non-String value under a key throws
		// ClassCastException.
		zuJian.url.setText((String) data.get(position).get("url"));
		zuJian.desc.setText((String)data.get(position).get("jieshao"));
		System.out.println ("开始加载JSON"+data.get(position).get("title"));
		return convertView;
	}

}
