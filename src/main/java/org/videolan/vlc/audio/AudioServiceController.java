/*
 * Process-wide singleton that forwards index-based playback to the shared LibVLC instance.
 */
package org.videolan.vlc.audio;

import org.videolan.libvlc.LibVLC;

public class AudioServiceController {
    private static final AudioServiceController mInstance = new AudioServiceController();

    public static AudioServiceController getInstance() {
        return mInstance;
    }

    /** Plays item index of LibVLC's current media list. */
    public void playIndex(int index) {
        // A LibVLC must already have been constructed, or getExistingInstance has nothing to
        // return.
        LibVLC.getExistingInstance().playIndex(index);
    }
}
