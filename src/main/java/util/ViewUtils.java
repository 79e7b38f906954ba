/*
 * Toggles between GONE and VISIBLE only; INVISIBLE is never used.
 */
package util;

import android.view.View;

// Shows and hides views (hidden views take no space).
public final class ViewUtils {
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
