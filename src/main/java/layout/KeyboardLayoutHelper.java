/*
 * Checks the visible window bottom against displayHeight on every global layout pass of rootView.
 * Callers register in the public listeners list, and they hear only changes of state, never a
 * repeat of the same state.
 */
package layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

// Tells its listeners when the soft keyboard covers over a quarter of the display, and when it clears.
public final class KeyboardLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final List<Listener> listeners = new ArrayList<>();
    private final int displayHeight;
    private boolean shown;

    public KeyboardLayoutHelper(View rootView, int displayHeight) {
        this.rootView = rootView;
        this.displayHeight = displayHeight;
        // Registering in the constructor makes the helper live as soon as it is built.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The covered height is displayHeight minus the visible bottom. For example, 2000 - 1200 =
        // 800, which is above 2000 / 4 = 500, so the keyboard counts as shown.
        boolean s = displayHeight - r.bottom > displayHeight / 4;
        // shown starts false, so a first layout with the keyboard hidden notifies nobody.
        if (s == shown) {
            return;
        }
        shown = s;
        for (Listener l : listeners) {
            if (s) {
                l.onShown();
            } else {
                l.onHidden();
            }
        }
    }

    public interface Listener {
        void onShown();

        void onHidden();
    }
}
