/*
 * Switches the tab strip background on each app bar offset change, using colours held by
 * KeyboardHomeFragment.
 */
package app.home;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import databinding.ThemeContentBinding;

// Collapsed header: plain colour behind the tabs; expanded: the rounded tab background.
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final KeyboardHomeFragment fragment;

    public AppBarOffsetListener(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBar, int offset) {
        TabLayout tabs = ((ThemeContentBinding) fragment.binding).tabLayout;
        int range = appBar.getTotalScrollRange();
        // Offset runs from 0 expanded down to minus the scroll range collapsed; with range 300,
        // offset -300 counts as collapsed and -150 as expanded, while range > 0 keeps a bar that
        // cannot scroll from counting as collapsed.
        if (range > 0 && -offset >= range) {
            tabs.setBackgroundColor(fragment.neonBgColor);
        } else {
            tabs.setBackground(fragment.expandedTabDrawable);
        }
    }
}
