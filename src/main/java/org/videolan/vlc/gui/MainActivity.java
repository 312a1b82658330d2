/*
 * Entry screen: creates the shared LibVLC, then shows a LiveFragment as the whole content.
 */
package org.videolan.vlc.gui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import org.videolan.libvlc.LibVLC;

public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new LibVLC();//在恢复的LiveFragment之前
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the saved fragment itself, and adding
        // another would duplicate it.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LiveFragment()).commit();
    }
}
