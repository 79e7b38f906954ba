/*
 * Decides whether keyboard setup is still needed by reading the default and enabled input methods
 * from secure settings.
 */
package setup;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class SetupChecker {
    // True unless this app's keyboard is enabled and is the default input method.
    public static boolean needsSetup(Context context) {
        // The keyboard is named by this app's package plus a fixed class name, and both settings
        // values are compared against that one component.
        ComponentName ime = new ComponentName(context.getPackageName(), "com.android.inputmethod.latin.LatinIME");
        ContentResolver r = context.getContentResolver();
        String current = Settings.Secure.getString(r, Settings.Secure.DEFAULT_INPUT_METHOD);
        String enabled = Settings.Secure.getString(r, Settings.Secure.ENABLED_INPUT_METHODS);
        // unflattenFromString returns null for a malformed value, and equals(null) is false, so an
        // unreadable default means setup is needed.
        if (current == null || enabled == null || !ime.equals(ComponentName.unflattenFromString(current))) {
            return true;
        }
        // Entries are "component;subtype;..." joined by ':'.
        for (String s : enabled.split(":")) {
            // Only the part before the first ';' names the component. A subtype suffix is cut off
            // before comparing.
            if (ime.equals(ComponentName.unflattenFromString(s.split(";")[0]))) return false;
        }
        return true;
    }
}
