// Stand-in for the app's event tracker (analytics): events are logged to Logcat.
package com.bralerix.event.app;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    private static void log(String page, String action, String type) {
        Log.i("Analytics", page + " " + action + " " + type);
    }

    public static void track(Context context, String page, String action, String type) {
        log(page, action, type);
    }

    public static void logWithContext(Context context, String page, String action, String type) {
        log(page, action, type);
    }

    public static void trackWithExtras(String page, String action, String type, Object extra, Object extra2) {
        log(page, action, type);
    }

    public static void logEvent(String page, String action, String type, Object extra, Object extra2) {
        log(page, action, type);
    }

    public static void logSourceEvent(String source, String action, String type, Object extra) {
        log(source, action, type);
    }
}
