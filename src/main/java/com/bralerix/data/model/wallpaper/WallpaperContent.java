/*
 * Holds a wallpaper's full image URL, which is empty rather than null by default.
 */
package com.bralerix.data.model.wallpaper;

public final class WallpaperContent {
    public String image_url = "";

    public String getImageUrl() {
        return image_url;
    }
}
