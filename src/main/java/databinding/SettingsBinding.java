/*
 * Holds a settings screen's root LinearLayout, its list and its toolbar exactly as passed in;
 * getRoot returns the LinearLayout type, so no cast is needed.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerList1;
    public final Toolbar toolBar;

    public SettingsBinding(LinearLayout root, RecyclerView recyclerList1, Toolbar toolBar) {
        this.root = root;
        this.recyclerList1 = recyclerList1;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
