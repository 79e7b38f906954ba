/*
 * Window helpers: a transparent status bar, hiding the keyboard through DeviceUtils, and inset
 * padding on an activity's root layout.
 */
package helper;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bralerix.ui.BaseActivity;

import device.DeviceUtils;

public class ActivityHelper {
    public static void setupStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void hideInputMethod(Activity activity) {
        DeviceUtils.hideSoftInput(activity);
    }

    // Pads the root layout for the system bars.
    public static void applyWindowInsets(BaseActivity activity) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.getRootLayout(), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding is replaced on each inset pass rather than added, so repeated dispatches do
            // not stack, and any XML padding on the root is overwritten. Returning the insets
            // unconsumed lets child views see them too.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
