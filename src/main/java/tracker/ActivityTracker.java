/*
 * Static helpers for the tryout page: a launch counter kept in the "activity_tracker" preferences,
 * and a visibility flag that callers set.
 */
package tracker;

import android.content.Context;
import android.content.SharedPreferences;

public final class ActivityTracker {
    public static boolean activityVisible;

    // Counts the tryout page's launches: each call is one launch.
    public static int getLaunchCount(Context context) {
        SharedPreferences p = context.getSharedPreferences("activity_tracker", Context.MODE_PRIVATE);
        // Reading the count also increments it: the first call returns 1 and the second returns 2.
        // apply writes the new value in the background.
        int n = p.getInt("launch_count", 0) + 1;
        p.edit().putInt("launch_count", n).apply();
        return n;
    }

    public static void setActivityVisible(boolean visible) {
        activityVisible = visible;
    }
}
