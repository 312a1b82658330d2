/*
 * Shared constants with no behaviour: broadcast action names under one common prefix, key names
 * for extras and settings, and small integer codes for received bytes, mute state, on/off flags
 * and video options. Every value is a compile-time constant, so Java copies it into each class
 * that reads it, and a changed value takes effect only after those classes are recompiled.
 */
package com.renmeren;

public class Define {
    // MODE
//1 byte
    public static final int RX_HEADER0 = 0xAA;
    //2 byte
    public static final int RX_HEADER1 = 0x20;
// 3byte
    public static final int RX_MUTE_STATUS = 0xA1;

    /**
     * Mute codes; they share the numbers of On and Off below but are separate constants, so
     * changing one pair leaves the other alone.
     */
    public static final int RX_MUTE_ON = 0x01;
    public static final int RX_MUTE_OFF = 0x00;

    /**
     * Inner class that holds only compile-time constants, so it is read as Define.CurrentState.X
     * without any Define instance.
     */
    public class CurrentState {
        public static final String ACTION_MUSIC_EMPTY_DATA = "com.renmeren.common.ACTION_MUSIC_EMPTY_DATA";
    }

    /**
     * Pairs three setting key strings with three index codes in the same order: video_autoplay
     * with 0, video_continueplay with 1 and video_display with 2.
     */
    public class VideoSetting {
        public static final String VIDEO_AUTO_PLAY = "video_autoplay";
        public static final String VIDEO_CONTINUE_PLAY = "video_continueplay";
        public static final String VIDEO_DISPLAY = "video_display";
        public static final int AUTO_PLAY = 0;
        public static final int CONTINUE_PLAY = 1;
        public static final int DISPLAY = 2;
    }

    /**
     * Action strings are matched by exact text, so a sender and a receiver agree only while both
     * use these same constants.
     */
    public static final String ACTION_REMOTE_RESIZE = "com.renmeren.common.ACTION_REMOTE_RESIZE";
    public static final String ACTION_REMOTE_VIDEO_FINISH = "com.renmeren.common.ACTION_REMOTE_VIDEO_FINISH";
    public static final String ACTION_REMOTE_DELAY_PLUS = "com.renmeren.common.ACTION_REMOTE_DELAY_PLUS";
    public static final String ACTION_REMOTE_DELAY_MINUS = "com.renmeren.common.ACTION_REMOTE_DELAY_MINUS";

    /**
     * Key names for values attached to a message; the reader must use the same key the writer
     * used, or it finds nothing under it.
     */
    public static final String VALUE = "Value";
    public static final String BR_KEY = "BR_KEY";
    public static final String BR_VALUE = "BR_VALUE";
    public static final String BR_PLAY_TYPE = "BR_PLAY_TYPE";

    public static final int On = 1;
    public static final int Off = 0;

    public static final String ACTION_DUAL_WINDOW_SEND_DATA = "com.renmeren.common.ACTION_DUAL_WINDOW_SEND_DATA";
    public static final String ACTION_DUAL_WINDOW_SEND_AUDIO_TRACK_CHANGE = "com.renmeren.common.ACTION_DUAL_WINDOW_SEND_AUDIO_TRACK_CHANGE";
    public static final String ACTION_DUAL_WINDOW_SEND_HDMI_OFF = "com.renmeren.common.ACTION_DUAL_WINDOW_SEND_HDMI_OFF";
    public static final String ACTION_DUAL_WINDOW_SEND_CLOSE = "com.renmeren.common.ACTION_DUAL_WINDOW_SEND_CLOSE";

    public static final String EXTRA_STREAM = "extra_stream";
    public static final String EXTRA_STREAM_POSITION = "extra_stream_position";

    public static final String IS_DUAL_SHOW ="is_dual_show";

    public static final String ACTION_ROSE_SERVICE = "com.renmeren.common.ACTION_ROSE_SERVICE";
    public static final String ACTION_ROSE_VIDEO_SEND_DATA = "com.renmeren.common.ACTION_ROSE_VIDEO_SEND_DATA";

    public static final String ACTION_ROSE_VIDEO = "com.renmeren.common.ACTION_ROSE_VIDEO";
    public static final String ACTION_ROSE_WARE = "com.renmeren.common.ACTION_ROSE_WARE";
    public static final String ACTION_ROSE_KEY_CODE = "com.renmeren.common.ACTION_ROSE_KEY_CODE";
    public static final String ACTION_ROSE_UDP_WARE = "com.renmeren.common.ACTION_ROSE_UDP_WARE";

    public static final String ACTION_ROSE_MENU_SHOW = "com.renmeren.common.ACTION_ROSE_MENU_SHOW";
    public static final String ACTION_ROSE_BYTE_COMMAND = "com.renmeren.common.ACTION_ROSE_BYTE_COMMAND";

    public static final String ACTION_ROSE_DUAL_WINDOW_SHOW = "com.renmeren.common.ACTION_ROSE_DUAL_WINDOW_SHOW";

    /**
     * Matched as literal text like the other actions, so the string must stay exactly as written,
     * spelling included, for senders and receivers to agree.
     */
    public static final String ACTION_ROSE_DUAL_DISPALY_INFO = "com.renmeren.common.ACTION_ROSE_DUAL_DISPALY_INFO";

    public static final String ACTION_DUAL_DISPLAY_SUSPEND = "com.renmeren.common.ACTION_DUAL_DISPLAY_SUSPEND";

    public static final String ACTION_BLUETOOTH_DISCONNECT = "com.renmeren.common.ACTION_BLUETOOTH_DISCONNECT";
}
