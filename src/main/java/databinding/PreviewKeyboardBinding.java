/*
 * Holds the root, the keyboard preview container and the apply button of a keyboard preview
 * layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class PreviewKeyboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyV;

    /**
     * stripeView is accepted but not stored, so code that needs that view must find it from
     * getRoot().
     */
    public PreviewKeyboardBinding(ConstraintLayout root, KeyboardPreviewView keyboardContainer, RippleTextView applyV,
            FrameLayout stripeView) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
