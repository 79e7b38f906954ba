/*
 * For case 5, hides the home list's loading and error status views once a page loads.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import com.bralerix.ui.weiget.StatusPageView;
import databinding.ThemeHomeBinding;

public final class SuccessObserver implements Observer {
    private final Object owner;
    private final int caseId;

    public SuccessObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 5:
                // Only TRUE acts; false or null leaves the status page as it is, and
                // ThemeHomeViewModel only ever posts TRUE here.
                if (Boolean.TRUE.equals(value)) {
                    StatusPageView statusPage = ((ThemeHomeBinding) ((ThemeHomeFragment) owner).binding).statusPage;
                    statusPage.setLoadingVisible(false);
                    statusPage.setErrorVisible(false);
                }
                return;
        }
    }
}
