/*
 * Passes the package id and display name straight to ExternalTheme.
 */
package packs;

import external.ExternalTheme;

// An installed theme-pack app.
public class ThemePack extends ExternalTheme {
    public ThemePack(String packageId, String name) {
        super(packageId, name);
    }
}
