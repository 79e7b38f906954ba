/*
 * Gives each adapter position its column span from the view type of the fragment's themeAdapter.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ikeyboard.theme.pretty.anime.girl.R;

// Theme cards take one of the two columns; every other row takes both.
public class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ThemeHomeFragment fragment;

    public ThemeSpanSizeLookup(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // View types are layout ids; only more_apps_item_no_title gets span 1.
        return fragment.themeAdapter.getItemViewType(position) == R.layout.more_apps_item_no_title ? 1 : 2;
    }
}
