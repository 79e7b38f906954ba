/*
 * Shows a short toast from a string resource using the application context, so no Activity is
 * needed.
 */
package util;

import android.widget.Toast;

import com.bralerix.plugin.manager.App;

public class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
