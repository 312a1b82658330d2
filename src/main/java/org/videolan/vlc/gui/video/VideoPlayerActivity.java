package org.videolan.vlc.gui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.videolan.libvlc.LibVLC;
import org.videolan.vlc.R;

/** The player screen: plays a location through LibVLC and shows its title; its button opens the channel dialog. */
public class VideoPlayerActivity extends Activity {
    private static VideoPlayerActivity player;//当前打开的播放器
    private TextView title;

    /** The two flags are what the callers pass; this player has no use for them. */
    public static void start(Context context, String location, String title, boolean flag1, boolean flag2) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //播放频道
    public static void bofang(String url, String name) {
        player.play(url, name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        title = (TextView) findViewById(R.id.title);
        findViewById(R.id.pindao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyDialog(VideoPlayerActivity.this).show();
            }
        });
        player = this;
        play(getIntent().getStringExtra("location"), getIntent().getStringExtra("title"));
    }

    @Override
    protected void onDestroy() {
        player = null;
        super.onDestroy();
    }

    private void play(String location, String name) {
        title.setText(name);
        LibVLC.getExistingInstance().playMRL(location);
    }
}
