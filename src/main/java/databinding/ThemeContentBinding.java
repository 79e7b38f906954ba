/*
 * Holds the views of the theme content screen: an app bar with a more button, a background image,
 * a tab layout and a view pager, a category status overlay, a floating DIY action, and the
 * keyboard preview with its apply button.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ThemeContentBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final AppBarLayout appActionBar;
    public final AppCompatImageView appMore;
    public final RippleTextView applyView;
    public final AppCompatImageView bgImage;
    /**
     * A StatusPageView, so its loading pane, error pane and retry action are driven through that
     * class.
     */
    public final StatusPageView categoryStatusView;
    public final AppCompatImageView diyFloatAction;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * stripeView and toolBar are taken as parameters but not kept, so they can be reached only
     * through getRoot(); the other ten arguments are stored in order without checks. appMore,
     * bgImage and diyFloatAction share the AppCompatImageView type, so swapping any two of them
     * compiles but binds the wrong views.
     */
    public ThemeContentBinding(CoordinatorLayout root, KeyboardPreviewView keyboardContainer, AppBarLayout appActionBar,
            AppCompatImageView appMore, RippleTextView applyView, AppCompatImageView bgImage,
            StatusPageView categoryStatusView, AppCompatImageView diyFloatAction, FrameLayout stripeView,
            TabLayout tabLayout, FrameLayout toolBar, ViewPager2 viewPager) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyView = applyView;
        this.bgImage = bgImage;
        this.categoryStatusView = categoryStatusView;
        this.diyFloatAction = diyFloatAction;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
