/*
 * Binds one theme page item: a RatioCardView root holding a RatioImageView preview, both of which
 * behave as their plain base classes.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.common.widgets.RatioImageView;

public final class ThemePageBinding implements ViewBinding {
    public final RatioCardView root;
    public final RatioImageView previewIV;

    public ThemePageBinding(RatioCardView root, RatioImageView previewIV) {
        this.root = root;
        this.previewIV = previewIV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
