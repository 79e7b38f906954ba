/*
 * Supplies the default wallpaper's drawable id, which ResourceResolver uses as its placeholder;
 * the Resources argument is not read.
 */
package util;

import android.content.res.Resources;

import com.ikeyboard.theme.pretty.anime.girl.R;

public final class WallpaperResources {
    // The bundled default wallpaper (a raster image, so BitmapFactory can decode it).
    public static int getDefaultWallpaperId(Resources resources) {
        return R.drawable.default_wallpaper;
    }
}
