/*
 * Shows or hides the soft keyboard through the InputMethodManager system service.
 */
package device;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class DeviceUtils {
    public static void hideSoftInput(Activity a) {
        // Uses the decor view's window token, so it hides the keyboard for whichever field in that
        // activity has focus.
        imm(a).hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean showSoftInput(Activity a, EditText et) {
        // Focus is requested first because showSoftInput acts on the focused view; the return
        // value reports whether the request was accepted.
        et.requestFocus();
        return imm(a).showSoftInput(et, 0);
    }

    private static InputMethodManager imm(Activity a) {
        return (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
