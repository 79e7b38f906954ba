/*
 * Reads and writes keyboard preference flags by key through PrefHelper, and reports from the
 * current configuration whether the keyboard is wide. One-hand mode and width checks are static;
 * the other settings need an instance.
 */
package settings;

import android.content.res.Configuration;

import com.bralerix.plugin.manager.App;

import common.PrefHelper;

// Keyboard preferences, kept in the app's default SharedPreferences.
public class SettingService {
    private static void put(String key, boolean value) {
        // apply writes in the background, so a new value can be read at once but may not be on
        // disk yet.
        PrefHelper.prefs().edit().putBoolean(key, value).apply();
    }

    // Wide keyboards: tablets and landscape.
    public static boolean hasWideMargin() {
        Configuration c = App.getContext().getResources().getConfiguration();
        // For example, a 411dp-wide phone counts as wide only in landscape, while a 600dp tablet
        // counts in either orientation.
        return c.smallestScreenWidthDp >= 600 || c.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isOneHandMode() {
        return PrefHelper.getBoolean("one_hand_mode", false);
    }

    public static void setOneHandMode(boolean on) {
        put("one_hand_mode", on);
    }

    public boolean isSplitMode() {
        return PrefHelper.getBoolean("split_mode", false);
    }

    public void setSplitMode(boolean on) {
        put("split_mode", on);
    }

    public float getSoundVolume() {
        // 0.5 is returned when no volume has been saved.
        return PrefHelper.prefs().getFloat("sound_volume", 0.5f);
    }

    public void setSoundEnabled(boolean on) {
        put("sound_enabled", on);
    }
}
