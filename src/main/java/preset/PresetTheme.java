/*
 * Passes the package id and display name straight to UserInfo.
 */
package preset;

import themes.UserInfo;

// A theme that comes with this app.
public class PresetTheme extends UserInfo {
    public PresetTheme(String packageId, String name) {
        super(packageId, name);
    }
}
