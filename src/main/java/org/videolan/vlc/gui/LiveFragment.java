/*
 * Gets the live channel list as a JSON array, either from the application-wide cache or by an
 * asynchronous HTTP GET. It flattens the array into three parallel lists and shows them through
 * LiveAdapter. onCreate builds the list at once when the cache is filled; otherwise the success
 * callback fills the cache and builds it. Tapping a row starts VideoPlayerActivity with the URL
 * and name read from that row's views. The context menu either plays an entry through
 * AudioServiceController or deletes one index from the media list and all three lists.
 */
package org.videolan.vlc.gui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.vlc.R;
import org.videolan.vlc.VLCApplication;
import org.videolan.vlc.audio.AudioServiceController;
import org.videolan.vlc.gui.video.VideoPlayerActivity;
import org.videolan.vlc.interfaces.IRefreshable;

public class LiveFragment extends ListFragment implements IRefreshable{//继承接口IRefreshable
	public final static String TAG = "VLC/HistoryFragment";
	/**
	 * Index i of each list holds the name, description and URL of the same channel.
	 */
	private ArrayList texts = new ArrayList();
    private ArrayList jieshao = new ArrayList();
    private ArrayList bfurl = new ArrayList();
	private LiveAdapter mLiveAdapter;
    private JSONArray json;
    private TextView loading;
    private Button button1;//重新加载按钮
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getlist();
        if(json != null)
            shezhiliset();//已缓存的列表
	}

    //获取节目单列表
    public void getlist(){
        // With a cached array nothing is fetched, and building the list is left to the caller. A
        // reload tap then only reloads this field.
        json= VLCApplication.getAppjson();

        System.out.println("获取节目单列表1"+json);
        if(json == null){
            System.out.println("获取节目单列表2");
            StatService.onEvent(getActivity(),"start", "pass", 1);
            AsyncHttpClient client = new AsyncHttpClient();
            // The address comes from the live.list.url system property, with a built-in default.
            client.get(System.getProperty("live.list.url", "http://live-list.example/jiemu/jm.php"),new JsonHttpResponseHandler(){
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    System.out.println("对象");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    // The array is cached first so MyDialog can use it. Building the list needs an
                    // attached activity as LiveAdapter's context.
                    VLCApplication.setAppjson(response);
                    json=response;
                    if(getActivity() != null)
                        shezhiliset();//设置列表数据
                    System.out.println(response.length());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    System.out.println("下载列表失败");
                }
            });
        }
    }

    public void shezhiliset(){

        // An empty array creates no adapter, and the empty view stays shown.
        if ( json.length() > 0) {

            for (int i = 0; i < json.length(); i++) {
                try {
                    // All three getString calls run before any add. An object missing a key throws
                    // and is skipped whole, which keeps the lists aligned. For name A, desc B and
                    // url C, each list gains one entry: A, B and C, appended after whatever it
                    // already holds.
                    JSONObject obj = json.getJSONObject(i);
                    String name = obj.getString("name");
                    String desc = obj.getString("desc");
                    String url = obj.getString("url");
                    texts.add(name);
                    jieshao.add(desc);
                    bfurl.add(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mLiveAdapter=new LiveAdapter(getActivity(),texts,jieshao,bfurl);
            setListAdapter(mLiveAdapter);
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        //设置actionbar标题
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(R.string.live);
		View v = inflater.inflate(R.layout.live_list, container,false);
		// mLiveAdapter is still null here if the fetch has not finished. shezhiliset sets the
		// adapter later.
		setListAdapter(mLiveAdapter);
		ListView view = (ListView)v.findViewById(android.R.id.list);
        registerForContextMenu(view);
        // ListFragment shows the android.R.id.empty view while the list has no rows, so this text
        // acts as the loading message.
        loading = (TextView)v.findViewById(android.R.id.empty);
        button1 = (Button)v.findViewById(android.R.id.button1);
        loading.setText("正在加载...");
        button1.setOnClickListener(mReloadListener);
		return v;
	}

    private final View.OnClickListener mReloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getlist();
        }
    };

	@Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {

        getActivity().getMenuInflater().inflate(R.menu.history_view, menu);
    }

    @Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The tag is the DirectoryAdapter holder set by LiveAdapter.getView, so the URL and name
		// come from the row's own TextViews.
		DirectoryAdapter.DirectoryViewHolder holder = (DirectoryAdapter.DirectoryViewHolder) v.getTag();
        String url=(String) holder.bfurl.getText();
        String name=(String) holder.title.getText();
        VideoPlayerActivity.start(getActivity(),url,name,true,true);
	}

    private void playListIndex(int position) {
        AudioServiceController audioController = AudioServiceController.getInstance();
        // This plays by position in the primary media list. That position matches the row only
        // while rows and media entries are added and removed together.
        LibVLC.getExistingInstance().setMediaList();
        audioController.playIndex(position);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the fragment the user currently sees handles the item. Otherwise the event goes to
        // the default handling.
        if(!getUserVisibleHint())
            return super.onContextItemSelected(item);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (info == null)
            return super.onContextItemSelected(item);
        switch (item.getItemId()) {

            case R.id.history_view_play:
                playListIndex(info.position);
                return true;

            case R.id.history_view_delete:
                // The same index is removed from the media list and all three lists, so later
                // positions still line up.
                LibVLC.getExistingInstance().getPrimaryMediaList().remove(info.position);
                texts.remove(info.position);
                jieshao.remove(info.position);
                bfurl.remove(info.position);
                mLiveAdapter.refresh();

                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void refresh() {
        Log.d(TAG, "Refreshing view!");
        if(mLiveAdapter != null)
            mLiveAdapter.refresh();
    }
}
