// Stand-in for the analytics SDK: each event (page, action, params) is logged to Logcat.
package analytics;

import android.content.Context;
import android.util.Log;

import events.Tracker;

public class Analytics {
    public static void logEvent(Context context, String page, String action, Tracker.TechParams params) {
        Log.i("Analytics", page + " " + action + " " + params);
    }

    public static void logEvent(Context context, String page, String action) {
        logEvent(context, page, action, null);
    }

    public static void logEvent(String page, String action, Tracker.TechParams params) {
        logEvent(null, page, action, params);
    }
}
