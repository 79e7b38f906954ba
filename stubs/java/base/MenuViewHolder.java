// Stand-in for the keyboard engine's menu panel base: holds the panel's root view.
package base;

import android.view.View;

public abstract class MenuViewHolder {
    public final View rootView;

    public MenuViewHolder(View rootView) {
        this.rootView = rootView;
    }
}
