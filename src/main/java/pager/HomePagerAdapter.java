/*
 * Turns the tabs list, which its owner fills, into pager pages. createFragment builds each
 * ThemeHomeFragment with that tab's request key and title as arguments.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomeTabPosition;
import app.home.ThemeHomeFragment;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.ArrayList;
import java.util.List;

// One ThemeHomeFragment per home tab.
public class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * The page count is read from this list, so after editing it the owner must call
     * notifyDataSetChanged.
     */
    public final List<HomeTab> tabs = new ArrayList<>();

    public HomePagerAdapter(Fragment fragment, HomeTabPosition tabPosition) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions below getItemCount, so this index stays in range while
        // tabs is unchanged.
        HomeTab tab = tabs.get(position);
        Bundle args = new Bundle();
        args.putString("request_api_key", tab.request_api_key);
        args.putString("tab_name", tab.title);
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
