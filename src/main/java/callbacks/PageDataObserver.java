/*
 * For case 6, replaces the home theme adapter's items with the posted list and redraws all rows.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import com.bralerix.data.model.Item;
import java.util.List;
import ui.ThemeAdapter;

public final class PageDataObserver implements Observer {
    private final Object owner;
    private final int caseId;

    public PageDataObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 6:
                ThemeAdapter adapter = ((ThemeHomeFragment) owner).themeAdapter;
                // The posted list is the whole accumulated set, so clearing first avoids duplicate
                // rows.
                adapter.items.clear();
                adapter.items.addAll((List<Item>) value);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
