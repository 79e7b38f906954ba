/*
 * Holds the views of the set-as-wallpaper panel, with the RelativeLayout as root; callers reach
 * the views through these final fields, and ViewRunnable installs the tap that closes the panel on
 * touchView.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class WallpaperSetAsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView adFrame;
    /**
     * A FrameLayout, not a ProgressBar widget.
     */
    public final FrameLayout progressBar;
    public final View setAsBothDivider;
    public final TextView setAsBothTV;
    public final View setAsLockscreenDivider;
    public final TextView setAsLockscreenTV;
    public final TextView setAsWallpaperTV;
    /**
     * Gets a click listener once the panel is laid out; a tap pops the back stack while the
     * fragment is added.
     */
    public final View touchView;

    public WallpaperSetAsBinding(RelativeLayout rootView, CardView adFrame, FrameLayout progressBar, View setAsBothDivider,
            TextView setAsBothTV, View setAsLockscreenDivider, TextView setAsLockscreenTV, TextView setAsWallpaperTV,
            View touchView) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.progressBar = progressBar;
        this.setAsBothDivider = setAsBothDivider;
        this.setAsBothTV = setAsBothTV;
        this.setAsLockscreenDivider = setAsLockscreenDivider;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
        this.touchView = touchView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
