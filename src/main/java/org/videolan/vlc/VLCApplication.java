/*
 * Stores the running Application in a static field during onCreate, so static accessors can share
 * the cached channel list JSON.
 */
package org.videolan.vlc;

import android.app.Application;

import org.json.JSONArray;

public class VLCApplication extends Application {
    private static VLCApplication instance;
    private JSONArray appjson;//节目单列表

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static JSONArray getAppjson() {
        // Fails with NullPointerException if called before onCreate has set instance.
        return instance.appjson;
    }

    public static void setAppjson(JSONArray json) {
        instance.appjson = json;
    }
}
