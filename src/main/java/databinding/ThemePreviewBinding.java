/*
 * Wraps an existing view as the theme preview root. bind casts it to LinearLayout, so a view of
 * another type throws ClassCastException and null yields a null root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ThemePreviewBinding implements ViewBinding {
    private final LinearLayout root;

    private ThemePreviewBinding(LinearLayout root) {
        this.root = root;
    }

    public static ThemePreviewBinding bind(View view) {
        return new ThemePreviewBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
