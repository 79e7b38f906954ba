/*
 * Pairs a package id and name with a CustomTheme; the id goes to UserInfo and is also kept in
 * packageName.
 */
package diy;

import themes.UserInfo;

// A saved custom theme; persisted as JSON by PackageChecker.
public class DiyTheme extends UserInfo {
    public String packageName;
    public CustomTheme theme;

    public DiyTheme(String packageId, String name, CustomTheme theme) {
        super(packageId, name);
        packageName = packageId;
        this.theme = theme;
    }
}
