// Stand-in for the analytics event reporter: events are logged to Logcat.
package com.bralerix.event.app;

import android.os.Bundle;
import android.util.Log;

public class EventReporter {
    public static class Extra {
        public final Bundle bundle = new Bundle();
    }

    public static void report(String page, String action, String type, Extra extra) {
        Log.i("Analytics", page + " " + action + " " + type + " " + extra.bundle);
    }
}
