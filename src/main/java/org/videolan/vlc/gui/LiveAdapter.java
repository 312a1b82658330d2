/*
 * Shows channel rows from three parallel lists of names, descriptions and play URLs, and adds
 * every URL to the LibVLC primary media list. The constructor registers HistoryEventHandler on
 * that media list. Add and remove events then flow through updateEvent, which redraws the rows.
 * getView writes each URL into a row TextView, so click handlers can read it back from the view
 * holder.
 */
package org.videolan.vlc.gui;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.vlc.R;
import org.videolan.vlc.util.WeakHandler;

public class LiveAdapter  extends BaseAdapter{
	public final static String TAG = "VLC/HistoryAdapter";
	private ArrayList texts = new ArrayList();
    private ArrayList jieshao = new ArrayList();
    private ArrayList bfurl = new ArrayList();
    private int changdu;
	private LayoutInflater mInflater;
	private Context mContext;
    private LibVLC mLibVLC;
    public LiveAdapter(Context context,ArrayList list,ArrayList list2,ArrayList list3){
        // These are the caller's own list objects, not copies, so the caller's removals show after
        // refresh. All three lists must stay the same length and order.
        texts=list;
        jieshao =list2;
        bfurl=list3;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLibVLC = LibVLC.getExistingInstance();
        mLibVLC.getPrimaryMediaList().addHandler(new HistoryEventHandler(this));
        // Each element becomes one media list entry in list order, through toString, so a null
        // element throws.
        for (Object url : bfurl)
            mLibVLC.getPrimaryMediaList().add(url.toString());
    }
	@Override
	public int getCount() {
		 // The row count comes from the names alone. getView reads the other two lists at the same
		 // position, so a shorter list throws IndexOutOfBoundsException.
		 return texts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DirectoryAdapter.DirectoryViewHolder holder;
        View v = convertView;
        // A fresh row is inflated and its holder cached in the tag. A recycled row reuses that
        // tag.
        if (v == null) {
            v = mInflater.inflate(R.layout.list_item, parent, false);
            holder = new DirectoryAdapter.DirectoryViewHolder();
            holder.layout = v.findViewById(R.id.layout_item);
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.bfurl = (TextView) v.findViewById(R.id.bfurl);
            holder.text = (TextView) v.findViewById(R.id.artist);
            holder.icon = (ImageView) v.findViewById(R.id.cover);
            v.setTag(holder);
        }
        else
            holder = (DirectoryAdapter.DirectoryViewHolder) v.getTag();
       
        // A recycled view with no tag gives a null holder and is returned unfilled.
        if(holder!=null){
        	holder.icon.setImageResource(R.drawable.live_icon);
    		holder.title.setText(texts.get(position).toString());
    		holder.text.setText(jieshao.get(position).toString());
            holder.bfurl.setText(bfurl.get(position).toString());
        }
		
		return v;
	}

private static class HistoryEventHandler extends WeakHandler<LiveAdapter> {
        
        public HistoryEventHandler(LiveAdapter owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveAdapter adapter = getOwner();
            // When getOwner gives null, the message is dropped.
            if(adapter == null) return;

            // The bundle carries the URI, index and event code. Any other event code falls through
            // the switch and is ignored.
            String item_uri = msg.getData().getString("item_uri");
			int item_index = msg.getData().getInt("item_index");

			// 8194: item added, 8195: item removed
			switch (msg.getData().getInt("event")) {
			case 8194:
                adapter.updateEvent(true, item_uri, item_index);
				break;
			case 8195:
				adapter.updateEvent(false, item_uri, item_index);
				break;
			}
        }
    };

    /**
     * uri and index only feed the log. Any add or remove redraws every row.
     */
    public void updateEvent(Boolean added, String uri, int index){
    	if(added)
    		Log.v(TAG, "Added index "+index+": "+uri);
    	else
    		Log.v(TAG, "Removed index "+index+": "+uri);
    	notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

}
