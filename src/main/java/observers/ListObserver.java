/*
 * Pushes each new menu list into the settings screen's adapter when caseId is 5; owner must be an
 * AppSettingsActivity.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.List;

import menu.MenuEntry;

public final class ListObserver implements Observer<Object> {
    private final Object owner;
    private final int caseId;

    public ListObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            // The list cast is unchecked, so elements of another type fail only later, in
            // MenuAdapter's bind.
            case 5:
                ((AppSettingsActivity) owner).adapter.submit((List<MenuEntry>) value);
                break;
        }
    }
}
