/*
 * For caseId 2, passes the bound item to the ThemePageViewHolder's onClick callback; other caseId
 * values ignore the click.
 */
package actions;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import theme.ThemePageViewHolder;

public final class ThemeItemClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast at click time, so a wrong type fails only on tap.
     */
    private final Object holder;
    private final Object item;
    private final int caseId;

    public ThemeItemClickListener(Object holder, Object item, int caseId) {
        this.holder = holder;
        this.item = item;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 2:
                ((ThemePageViewHolder) holder).onClick.invoke((ThemePageItem) item);
                return;
        }
    }
}
