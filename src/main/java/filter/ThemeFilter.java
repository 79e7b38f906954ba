/*
 * Decides whether a theme package should be hidden by checking it against this app's own package
 * and then against installed packages.
 */
package filter;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ThemeFilter {
    // True when the theme's package is this app or already installed.
    public static boolean isFiltered(Context context, String pkgName) {
        if (context.getPackageName().equals(pkgName)) return true;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
