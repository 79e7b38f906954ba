/*
 * For case 9, wires the set-as panel's touch view so a tap pops the fragment back stack.
 */
package callbacks;

import android.view.View;

import app.wallpaper.SetAsWallpaperFragment;

import bindings.WallpaperSetAsBinding;

public final class ViewRunnable implements Runnable {
    private final Object owner;
    private final int caseId;

    public ViewRunnable(Object owner, View view, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 9:
                // Set-as panel laid out: a tap outside it closes the panel.
                SetAsWallpaperFragment f = (SetAsWallpaperFragment) owner;
                // The runnable may run after the fragment left or its view was destroyed, so both
                // are checked.
                if (f.isAdded() && f.binding != null) {
                    ((WallpaperSetAsBinding) f.binding).touchView.setOnClickListener(v -> {
                        // Checked again at tap time, as the fragment can be detached by then.
                        if (f.isAdded()) f.getParentFragmentManager().popBackStack();
                    });
                }
                break;
        }
    }
}
