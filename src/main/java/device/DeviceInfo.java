/*
 * Reports the display height for a given context and builds a multi-line text of maker, model,
 * Android release, API level and screen size from App's context.
 */
package device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.bralerix.plugin.manager.App;

public class DeviceInfo {
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String summary() {
        DisplayMetrics m = App.getContext().getResources().getDisplayMetrics();
        // Three lines result, the last like "Screen = 1080x2400"; the sizes come from the current
        // display metrics, with width first.
        return "Device = " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid = " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")\nScreen = " + m.widthPixels + "x" + m.heightPixels;
    }
}
