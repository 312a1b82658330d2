/*
 * Checks that IRoseAudioCallback delivers every event and its RoseAudioItem unchanged, both
 * through a local call and through a proxy that marshals into Parcels. sendAll makes each callback
 * call twice, once with a null item and once with a real one. It sends them first to a Recorder
 * used directly, then to a proxy whose Binder hides the local interface and hands each transaction
 * to a second Recorder. The two recordings must match.
 */
package com.renmeren.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.renmeren.remotecontrol.RoseAudioItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoseAudioCallbackTest {

    /** Records each event it receives, with its item. */
    static class Recorder extends IRoseAudioCallback.Stub {
        final List<String> got = new ArrayList<>();

        private void add(String event, RoseAudioItem item, String more) {
            // A null item is recorded as the word null, so a null that arrived as an empty item
            // would make the recordings differ.
            got.add(event + " " + (item == null ? "null" : item.title + "|" + item.location) + " " + more);
        }

        public void valueChanged(String key, RoseAudioItem item) { add(key, item, ""); }
        public void onStateChanged(String event, RoseAudioItem item, boolean isPlaying) { add(event, item, "" + isPlaying); }
        public void onLoading(String event) { add(event, null, "loading"); }
        public void onBuffering(String event, RoseAudioItem item) { add(event, item, "buffering"); }
        public void onPlayStart(String event, RoseAudioItem item) { add(event, item, "start"); }
        public void onCompletion(String event, RoseAudioItem item) { add(event, item, "completion"); }
        public void onCompletionGapless(String event, RoseAudioItem item) { add(event, item, "gapless"); }
        public void onOpenningError(String event, RoseAudioItem item) { add(event, item, "openning"); }
        public void onError(String event, RoseAudioItem item) { add(event, item, "error"); }
    }

    private static void sendAll(IRoseAudioCallback callback) throws RemoteException {
        for (RoseAudioItem item : new RoseAudioItem[] {null, new RoseAudioItem("新闻频道", "http://127.0.0.1/live/news.m3u8")}) {
            callback.valueChanged("title", item);
            callback.onStateChanged("playing", item, true);
            callback.onStateChanged("paused", item, false);
            callback.onLoading("loading");
            callback.onBuffering("buffering", item);
            callback.onPlayStart("start", item);
            callback.onCompletion("done", item);
            callback.onCompletionGapless("gapless", item);
            callback.onOpenningError("openning", item);
            callback.onError("error", item);
        }
    }

    @Test
    public void eventsAndItemsArriveIntactThroughTheProxy() throws Exception {
        Recorder direct = new Recorder();
        // asInterface on a local Stub returns the Stub itself, so this pass makes plain Java calls
        // with no Parcel involved.
        assertSame(direct, IRoseAudioCallback.Stub.asInterface(direct));
        sendAll(IRoseAudioCallback.Stub.asInterface(direct));

        final Recorder remote = new Recorder();
        Binder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // Returning null makes asInterface build a proxy instead of using the local
                // object, which forces every call through writeToParcel and CREATOR.
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Hands the marshaled Parcel to the remote Recorder's transact, which unmarshals
                // it and calls the matching method.
                return remote.transact(code, data, reply, flags);
            }
        };
        IRoseAudioCallback proxy = IRoseAudioCallback.Stub.asInterface(binder);
        assertSame(binder, proxy.asBinder());
        sendAll(proxy);

        // Ten calls per pass times two items gives 20 records. Index 11 is the second call of the
        // second pass: the playing event with the real item.
        assertEquals(20, direct.got.size());
        assertEquals("playing 新闻频道|http://127.0.0.1/live/news.m3u8 true", direct.got.get(11));
        assertEquals(direct.got, remote.got);
    }
}
