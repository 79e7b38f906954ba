/*
 * Placeholder image id, delegated to WallpaperResources; the same id whatever Resources is passed.
 */
package util;

import android.content.res.Resources;

public final class ResourceResolver {
    public static int resolvePlaceholder(Resources resources) {
        return WallpaperResources.getDefaultWallpaperId(resources);
    }
}
