/*
 * Reacts to two LiveData streams chosen by caseId: 4 rebuilds the home pager from a tab list, and
 * 8 refreshes the tryout screen's activate bar. The raw Observer type lets one class take both
 * value types, and each case casts value itself.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.home.KeyboardHomeFragment;
import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.ThemeContentBinding;
import databinding.TryoutKeyboardBinding;
import java.util.List;
import setup.SetupChecker;

public final class StateObserver implements Observer {
    private final Object owner;
    private final int caseId;

    public StateObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 4:
                // home tabs arrived: one pager page each
                KeyboardHomeFragment fragment = (KeyboardHomeFragment) owner;
                // Clearing before addAll replaces the tabs rather than appending, so repeated
                // emissions never duplicate pages.
                fragment.homePagerAdapter.tabs.clear();
                fragment.homePagerAdapter.tabs.addAll((List<HomeTab>) value);
                // The notify comes before the jump, so the pager knows the new page count when it
                // moves to pendingPosition; false skips the smooth scroll.
                fragment.homePagerAdapter.notifyDataSetChanged();
                ((ThemeContentBinding) fragment.binding).viewPager.setCurrentItem(fragment.pendingPosition, false);
                return;
            case 8:
                // the activate bar shows while the keyboard is not set up
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                TryoutKeyboardBinding binding = (TryoutKeyboardBinding) activity.getBinding();
                // value is ignored here. Setup state is read fresh from system settings, and both
                // views share one visibility.
                int visibility = SetupChecker.needsSetup(activity) ? View.VISIBLE : View.GONE;
                binding.flActivate.setVisibility(visibility);
                binding.tvActivate.setVisibility(visibility);
                return;
        }
    }
}
