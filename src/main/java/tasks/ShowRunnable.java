/*
 * Runs deferred UI actions chosen by caseId. Case 2 opens the theme store from a ThemeMenuHolder
 * through ThemeMenuAction with the source "store". Case 6 shows the tryout activity's keyboard
 * preview, loads the activity's packageName into it and resumes it. owner must be the type each
 * case casts to, and other caseId values do nothing.
 */
package tasks;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.plugin.view.KeyboardPreviewView;

import databinding.TryoutKeyboardBinding;
import theme.list.ThemeStoreActivity;
import ui.panel.ThemeMenuAction;
import ui.panel.ThemeMenuHolder;
import util.ViewUtils;

public final class ShowRunnable implements Runnable {
    private final Object owner;
    private final int caseId;

    public ShowRunnable(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 2:
                ThemeMenuAction.open((ThemeMenuHolder) owner, "store", ThemeStoreActivity.class);
                return;
            case 6:
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                KeyboardPreviewView preview = ((TryoutKeyboardBinding) activity.getBinding()).keyboardContainer;
                ViewUtils.show(preview);
                preview.set(activity.packageName);
                preview.resume();
                return;
        }
    }
}
