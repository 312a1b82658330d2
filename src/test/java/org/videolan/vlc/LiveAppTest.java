/*
 * Drives the whole app under Robolectric against a local HTTP server that serves a channel file.
 * It covers the list screen, its reload button, the player, the channel dialog, the context menu
 * and the media list. start points the app's list request at a port through a system property and
 * builds MainActivity. idleUntil then pumps the main looper while the HTTP answer arrives. Helpers
 * read row text by view id, tap or long-press rows, and read what LibVLC was last asked to play.
 */
package org.videolan.vlc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import listserver.ListServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.videolan.libvlc.LibVLC;
import org.videolan.vlc.gui.LiveAdapter;
import org.videolan.vlc.gui.MainActivity;
import org.videolan.vlc.gui.video.VideoPlayerActivity;
import org.videolan.vlc.interfaces.IRefreshable;

/**
 * The list, reload, playing, switching channel, the context menu, media list events and refresh,
 * each from the app's start, against the list server stand-in serving stubs/channels.json.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAppTest {
    static final String CHANNELS = "stubs/channels.json";
    static final String NEWS = "http://127.0.0.1/live/news.m3u8";
    static final String SPORTS = "http://127.0.0.1/live/sports.m3u8";
    static final String MOVIE = "http://127.0.0.1/live/movie.m3u8";
    private HttpServer server;

    @After
    public void stopServer() {
        // A test that fails before starting a server leaves this null.
        if (server != null)
            server.stop(0);
    }

    /** Starts the app with its list request pointed at port on this machine. */
    static MainActivity start(int port) {
        // Must be set before setup() builds the activity, since building runs its creation.
        System.setProperty("live.list.url", "http://127.0.0.1:" + port + "/jiemu/jm.php");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done holds, for 20 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 400 rounds with a 50 ms sleep give the 20 s limit. The sleep gives other threads time to
        // post work before the next idle.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The final idle and assert make a timeout fail the test instead of returning silently.
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MainActivity startWithChannels() throws Exception {
        server = ListServer.start(0, CHANNELS);
        MainActivity activity = start(server.getAddress().getPort());
        ListView list = list(activity);
        idleUntil(() -> list.getChildCount() == 3);
        return activity;
    }

    private static VideoPlayerActivity tapRow(MainActivity activity, int position) {
        ListView list = list(activity);
        list.performItemClick(list.getChildAt(position), position, position);
        // Robolectric does not launch the started activity, so the test takes its Intent and
        // builds the player from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    /** Long-presses the row and picks the context menu's item: 0 play, 1 delete. */
    private static void pick(ListView list, int position, int item) {
        assertTrue(list.getChildAt(position).performLongClick());
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        // Runs whatever the menu choice posted to the main looper before the caller checks the
        // result.
        shadowOf(getMainLooper()).idle();
    }

    private static String playing() {
        return LibVLC.getExistingInstance().getPlaying();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startShowsTheServedChannelsAndCachesThem() throws Exception {
        server = ListServer.start(0, CHANNELS);
        MainActivity activity = start(server.getAddress().getPort());
        // Read right after start, before any idle, so the empty view still shows the loading text.
        assertEquals("正在加载...", text(activity.getWindow().getDecorView(), android.R.id.empty));
        ListView list = list(activity);
        idleUntil(() -> list.getChildCount() == 3);

        assertEquals("直播", activity.getSupportActionBar().getTitle());
        assertEquals("新闻频道", text(list.getChildAt(0), R.id.title));
        View row = list.getChildAt(2);
        assertEquals("电影频道", text(row, R.id.title));
        assertEquals("经典影片", text(row, R.id.artist));
        assertEquals(MOVIE, text(row, R.id.bfurl));
        assertEquals(R.drawable.live_icon, shadowOf(((ImageView) row.findViewById(R.id.cover)).getDrawable()).getCreatedFromResId());
        // The fetched list is also cached in VLCApplication, which the channel dialog and a
        // recreated list both read.
        assertEquals(3, VLCApplication.getAppjson().length());
        assertTrue(logged("StatService", "start pass 1"));

        boolean[] changed = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        ((IRefreshable) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).refresh();
        // No looper runs between the call and the assert, so refresh must notify the observers
        // synchronously.
        assertTrue(changed[0]);
    }

    @Test
    public void reloadFillsTheListOnceTheServerIsUp() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a port nothing listens on, so the first
        // request fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        MainActivity activity = start(port);
        // A log under this tag is the only sign that the failed attempt has finished.
        idleUntil(() -> !ShadowLog.getLogsForTag("JsonHttpResponseHandler").isEmpty());
        ListView list = list(activity);
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
        assertNull(VLCApplication.getAppjson());

        // The server now listens on the port the app already points at, so button1 reloads
        // successfully.
        server = ListServer.start(port, CHANNELS);
        activity.findViewById(android.R.id.button1).performClick();
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("体育频道", text(list.getChildAt(1), R.id.title));

        // leaving the list before the answer arrives
        VLCApplication.setAppjson(null);
        activity.findViewById(android.R.id.button1).performClick();
        // commitNow removes the fragment at once, while the reload is still pending. The answer
        // must still reach the cache, or idleUntil fails.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).commitNow();
        idleUntil(() -> VLCApplication.getAppjson() != null);
    }

    @Test
    public void aChannelWithoutDescIsLeftOut() throws Exception {
        Path channels = Files.createTempFile("channels", ".json");
        // Channel B has no desc key, so only A and C appear, and C moves up to row 1.
        Files.write(channels, ("[{\"name\":\"A\",\"desc\":\"a\",\"url\":\"" + NEWS + "\"},{\"name\":\"B\",\"url\":\"" + SPORTS
                + "\"},{\"name\":\"C\",\"desc\":\"c\",\"url\":\"" + MOVIE + "\"}]").getBytes(StandardCharsets.UTF_8));
        server = ListServer.start(0, channels.toString());
        ListView list = list(start(server.getAddress().getPort()));
        idleUntil(() -> list.getCount() == 2);
        assertEquals("C", text(list.getChildAt(1), R.id.title));
        assertEquals("c", text(list.getChildAt(1), R.id.artist));
        assertEquals(MOVIE, text(list.getChildAt(1), R.id.bfurl));
    }

    @Test
    public void aRecreatedListShowsTheCachedChannels() throws Exception {
        startWithChannels();
        // With the server stopped, the recreated list can only come from the cached JSON.
        server.stop(0);
        // recreate rebuilds the activity with saved state, so MainActivity skips adding a fragment
        // and the restored one must show the channels.
        ListView list = list(Robolectric.buildActivity(MainActivity.class).setup().recreate().get());
        idleUntil(() -> list.getChildCount() == 3);
        pick(list, 1, 0);
        assertEquals(SPORTS, playing());
    }

    @Test
    public void tappingARowPlaysItsChannel() throws Exception {
        VideoPlayerActivity player = tapRow(startWithChannels(), 1);
        assertEquals("体育频道", text(player.getWindow().getDecorView(), R.id.title));
        // playing() reports the last location LibVLC was asked to play, which shows that the row's
        // URL reached the player.
        assertEquals(SPORTS, playing());
    }

    @Test
    public void theChannelDialogSwitchesTheOpenPlayer() throws Exception {
        VideoPlayerActivity player = tapRow(startWithChannels(), 1);
        player.findViewById(R.id.pindao).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView channels = (ListView) dialog.findViewById(R.id.list_xl2);
        assertEquals(3, channels.getChildCount());
        // Row 2 of the dialog switches the already open player, updating its title and stream
        // without starting a new activity.
        channels.performItemClick(channels.getChildAt(2), 2, 2);
        assertEquals("电影频道", text(player.getWindow().getDecorView(), R.id.title));
        assertEquals(MOVIE, playing());

        // With no cached list, the dialog opens with an empty channel list.
        VLCApplication.setAppjson(null);
        player.findViewById(R.id.pindao).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_xl2)).getCount());
    }

    @Test
    public void contextMenuPlayPlaysThatRow() throws Exception {
        pick(list(startWithChannels()), 1, 0);
        assertEquals(SPORTS, playing());
    }

    @Test
    public void contextMenuDeleteRemovesTheRowAndItsMedia() throws Exception {
        ListView list = list(startWithChannels());
        // The adapter logs each media list add with its index. The movie channel, third in the
        // file, is index 2.
        assertTrue(logged(LiveAdapter.TAG, "Added index 2: " + MOVIE));
        pick(list, 0, 1);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("体育频道", text(list.getChildAt(0), R.id.title));
        assertTrue(logged(LiveAdapter.TAG, "Removed index 0: " + NEWS));

        // After deleting row 0, the sports channel sits at row 0. Playing it shows that the rows
        // and the media list shifted together.
        pick(list, 0, 0);
        assertEquals(SPORTS, playing());
    }
}
