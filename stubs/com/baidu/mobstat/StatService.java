package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics service: it logs the event and sends nothing. */
public class StatService {

    public static void onEvent(Context context, String eventId, String label, int acc) {
        Log.i("StatService", eventId + " " + label + " " + acc);
    }
}
