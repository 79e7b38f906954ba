/*
 * Pairs an IO step that reloads PackageChecker's registry with a callback that makes
 * ThemeMenuHolder rebuild its rows once the step finishes.
 */
package callbacks;

import com.kika.modulesystem.workman.WorkMan;

import themes.PackageChecker;
import ui.panel.ThemeMenuHolder;

// After the theme lists reload, the theme menu rebuilds its rows (on the UI thread).
public final class ThemeLoadCallback implements WorkMan.ResultCallback {
    // IO step: reloads the theme registry's lists.
    public static final WorkMan.Step RELOAD_STEP = input -> {
        PackageChecker.Holder.INSTANCE.reload();
        return null;
    };

    private final ThemeMenuHolder holder;

    public ThemeLoadCallback(ThemeMenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object result) {
        holder.refreshItems();
    }
}
