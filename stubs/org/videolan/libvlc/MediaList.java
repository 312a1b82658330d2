package org.videolan.libvlc;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Stand-in for LibVLC's media list: locations in order; each add and remove sends its handlers a
 * message with "event" (8194 added, 8195 removed), "item_uri" and "item_index".
 */
public class MediaList {
    private final ArrayList<String> mrls = new ArrayList<String>();
    private final ArrayList<Handler> handlers = new ArrayList<Handler>();

    public void addHandler(Handler handler) {
        handlers.add(handler);
    }

    public void add(String mrl) {
        mrls.add(mrl);
        send(8194, mrl, mrls.size() - 1);
    }

    public void remove(int position) {
        send(8195, mrls.remove(position), position);
    }

    public String getMRL(int position) {
        return mrls.get(position);
    }

    private void send(int event, String mrl, int position) {
        for (Handler handler : handlers) {
            Message msg = handler.obtainMessage();
            msg.getData().putInt("event", event);
            msg.getData().putString("item_uri", mrl);
            msg.getData().putInt("item_index", position);
            handler.sendMessage(msg);
        }
    }
}
