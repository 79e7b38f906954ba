/*
 * Reads from the app's default SharedPreferences, which are resolved from App's context on every
 * call. getBoolean returns def when the key is absent.
 */
package common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

public class PrefHelper {
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }
}
