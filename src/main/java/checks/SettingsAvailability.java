/*
 * Reports whether the shared settings holder currently holds any loaded settings.
 */
package checks;

import state.SettingsHolder;

public class SettingsAvailability {
    // The keyboard settings page opens once the settings are loaded.
    public static boolean isAvailable() {
        return SettingsHolder.instance.current != null;
    }
}
