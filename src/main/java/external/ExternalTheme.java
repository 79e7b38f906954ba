/*
 * Adds nothing to UserInfo; it only passes the package id and name up.
 */
package external;

import themes.UserInfo;

// A theme living in another installed app.
public class ExternalTheme extends UserInfo {
    public ExternalTheme(String packageId, String name) {
        super(packageId, name);
    }
}
