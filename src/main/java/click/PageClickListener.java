/*
 * Click listener chosen by case number: case 4 opens the app settings screen from the home
 * fragment, and case 6 asks the theme list fragment to load its themes.
 */
package click;

import android.view.View;

import app.home.KeyboardHomeFragment;
import com.bralerix.ui.settings.AppSettingsActivity;

import theme.list.ThemeListFragment;

public final class PageClickListener implements View.OnClickListener {
    private final Object owner;
    private final int caseId;

    public PageClickListener(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 4:
                // requireContext throws if the fragment is no longer attached when the tap
                // arrives.
                AppSettingsActivity.navigator.start(((KeyboardHomeFragment) owner).requireContext());
                return;
            case 6:
                ((ThemeListFragment) owner).loadThemes();
                return;
        }
    }
}
