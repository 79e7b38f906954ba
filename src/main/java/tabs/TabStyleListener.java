/*
 * Sets the TabLayout's text colours once, in the constructor. TabLayout then switches the colour
 * for the selected tab itself, so the selection callbacks have nothing to do.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

// Selected tab in the first colour, the others in the second.
public class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public TabStyleListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        // setTabTextColors takes the normal colour first and the selected colour second, so the
        // pair is passed in reverse.
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
