/*
 * Row model for one wallpaper in a grid; the detail page gives each of these rows one of three
 * columns.
 */
package com.bralerix.data.model;

import com.bralerix.data.model.wallpaper.Wallpaper;

public final class WallpaperItem implements Item {
    private final Wallpaper wallpaper;

    public WallpaperItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
