package callbacks;

import com.kika.modulesystem.workman.WorkMan;

import ui.panel.ThemeMenuHolder;

// After the theme lists reload, the theme menu rebuilds its rows (on the UI thread).
public final class ThemeLoadCallback implements WorkMan.ResultCallback {
    private final ThemeMenuHolder holder;

    public ThemeLoadCallback(ThemeMenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object result) {
        holder.refreshItems();
    }
}
