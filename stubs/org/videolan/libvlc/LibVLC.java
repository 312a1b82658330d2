package org.videolan.libvlc;

import android.util.Log;

/**
 * Stand-in for the native LibVLC player (no renderer here): it keeps the primary media list and
 * records and logs what it is asked to play.
 */
public class LibVLC {
    private static final String TAG = "LibVLC";
    private static LibVLC instance;
    private final MediaList primaryMediaList = new MediaList();
    private MediaList mediaList;
    private String playing;

    /** The app's start creates the one instance; getExistingInstance() returns it. */
    public LibVLC() {
        instance = this;
    }

    public static LibVLC getExistingInstance() {
        return instance;
    }

    public MediaList getPrimaryMediaList() {
        return primaryMediaList;
    }

    /** The primary list becomes the one played by index. */
    public void setMediaList() {
        mediaList = primaryMediaList;
    }

    public void playIndex(int position) {
        playMRL(mediaList.getMRL(position));
    }

    public void playMRL(String mrl) {
        playing = mrl;
        Log.i(TAG, "playing " + mrl);
    }

    /** What it was last asked to play. */
    public String getPlaying() {
        return playing;
    }
}
