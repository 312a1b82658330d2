package org.videolan.vlc;

import static org.videolan.vlc.LiveAppTest.text;

import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import listserver.ListServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.videolan.vlc.gui.MainActivity;

/**
 * The README's start, not a test: the app under Robolectric, its list from the list server
 * stand-in serving -Dchannels (default stubs/channels.json); prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = ListServer.start(0, System.getProperty("channels", LiveAppTest.CHANNELS));
        try {
            MainActivity activity = LiveAppTest.start(server.getAddress().getPort());
            ListView list = LiveAppTest.list(activity);
            LiveAppTest.idleUntil(() -> list.getChildCount() > 0);
            System.out.println("== " + activity.getSupportActionBar().getTitle());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("== " + text(row, R.id.title) + " | " + text(row, R.id.artist) + " | " + text(row, R.id.bfurl));
            }
        } finally {
            server.stop(0);
        }
    }
}
