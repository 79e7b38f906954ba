/*
 * Each tab takes the title of the entry at its position in homePagerAdapter.tabs; that list must
 * hold an entry for every position the mediator asks about.
 */
package app.home;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

// Tab titles of the home pager.
public final class HomeTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public HomeTabTitles(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(fragment.homePagerAdapter.tabs.get(position).title);
    }
}
