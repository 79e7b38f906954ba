/*
 * Binds one wallpaper preview row: an author name, an action label and a preview list.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class WallpaperPreviewItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A HorizontalRecyclerView, so mostly horizontal swipes through the previews keep the gesture
     * away from a vertically scrolling parent, while mostly vertical drags still reach it.
     */
    public final HorizontalRecyclerView previewRV;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvAuthorName;

    public WallpaperPreviewItemBinding(ConstraintLayout rootView, HorizontalRecyclerView previewRV, AppCompatTextView tvAction,
            AppCompatTextView tvAuthorName) {
        this.rootView = rootView;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
