/*
 * Binds one wallpaper detail item: a FrameLayout root holding a wallpaper image and a scene image.
 * getRoot returns rootView typed as FrameLayout, so callers need no cast.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WallpaperDetailItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView sceneIV;
    public final AppCompatImageView wallpaperIV;

    public WallpaperDetailItemBinding(FrameLayout rootView, AppCompatImageView sceneIV, AppCompatImageView wallpaperIV) {
        this.rootView = rootView;
        this.sceneIV = sceneIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
