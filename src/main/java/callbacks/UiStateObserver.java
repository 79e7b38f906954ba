/*
 * For case 5, maps the home list's load state onto its status page.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import com.bralerix.ui.weiget.StatusPageView;
import databinding.ThemeHomeBinding;
import state.LoadState;

public final class UiStateObserver implements Observer {
    private final Object owner;
    private final int caseId;

    public UiStateObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 5:
                // The status page covers the list only while it is empty.
                ThemeHomeFragment fragment = (ThemeHomeFragment) owner;
                StatusPageView statusPage = ((ThemeHomeBinding) fragment.binding).statusPage;
                // Reads the adapter, not the view model, so rows already on screen decide.
                boolean empty = fragment.themeAdapter.items.isEmpty();
                // Example: no items and LOADING shows loading only; ten items and ERROR hides
                // both, keeping the loaded list visible.
                statusPage.setLoadingVisible(empty && value == LoadState.LOADING);
                statusPage.setErrorVisible(empty && value == LoadState.ERROR);
                return;
        }
    }
}
