/*
 * Null-tolerant lock check: a missing wallpaper counts as unlocked.
 */
package com.bralerix.data.model.wallpaper;

public final class WallpaperKt {
    public static boolean isLocked(Wallpaper wallpaper) {
        return wallpaper != null && wallpaper.locked;
    }
}
