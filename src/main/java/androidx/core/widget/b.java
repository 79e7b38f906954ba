package androidx.core.widget;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.plugin.view.KeyboardPreviewView;

import databinding.TryoutKeyboardBinding;
import theme.list.ThemeStoreActivity;
import ui.panel.ThemeMenuHolder;

// The app's runnable router (not AndroidX).
public final class b implements Runnable {
    private final Object owner;
    private final int caseId;

    public b(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 2:
                androidx.camera.core.a0.open((ThemeMenuHolder) owner, "store", ThemeStoreActivity.class);
                return;
            case 6:
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                KeyboardPreviewView preview = ((TryoutKeyboardBinding) activity.getBinding()).keyboardContainer;
                com.google.gson.internal.f.g0(preview);
                preview.set(activity.packageName);
                preview.resume();
                return;
        }
    }
}
