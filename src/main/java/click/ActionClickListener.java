/*
 * One click listener class serves several screens: the case number picks which owner type the
 * stored object is cast to and what the click does.
 */
package click;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import wallpaper.preview.PreviewItemViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    private final Object owner;
    private final int caseId;

    public ActionClickListener(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        // Case numbers not listed here do nothing.
        switch (caseId) {
            case 6:
                ((PreviewItemViewHolder) owner).onAction.invoke();
                return;
            case 10:
                ((ThemeDetailActivity) owner).finish();
                return;
        }
    }
}
