/*
 * Two helpers: launch starts an activity-result launcher and only logs a warning when no activity
 * can handle the intent; newTechParams builds tracking params holding the package name and, when
 * found, its versionName.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import events.Tracker;

public class LauncherUtils {
    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("LauncherUtils", e);
        }
    }

    // Base event params: package and version.
    public static Tracker.TechParams newTechParams(Context context) {
        Tracker.TechParams params = new Tracker.TechParams();
        params.put("pkg", context.getPackageName());
        try {
            // If the lookup throws NameNotFoundException, the params go back with pkg alone.
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return params;
    }
}
