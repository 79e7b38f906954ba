/*
 * Does the set-as-wallpaper work for SetAsWallpaperFragment. In case 1, arg1 is the bitmap and
 * arg2 is the target flag; WallpaperManager applies the bitmap on the calling thread, and the
 * result is then posted to the main looper. There the fragment's progress is hidden, its buttons
 * are shown again, and it either shows a failure toast or reports the target to its listener.
 * restore can also be called on its own, and it does nothing once the fragment is detached or its
 * binding is gone.
 */
package tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.wallpaper.SetAsWallpaperFragment;

import bindings.WallpaperSetAsBinding;

import com.ikeyboard.theme.pretty.anime.girl.R;

import core.AppContext;

import java.io.IOException;

public final class ArgsRunnable implements Runnable {
    private final Object owner;
    private final Object arg1;
    private final Object arg2;
    private final int caseId;

    public ArgsRunnable(Object owner, Object arg1, Object arg2, int caseId) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.caseId = caseId;
    }

    // Hides the progress and shows the set-as buttons again.
    public static void restore(SetAsWallpaperFragment f) {
        // Guards against a fragment that is detached or has lost its view binding, since the views
        // below belong to that binding.
        if (!f.isAdded() || f.binding == null) return;
        ((WallpaperSetAsBinding) f.binding).progressBar.setVisibility(View.GONE);
        for (View v : f.adViews) v.setVisibility(View.VISIBLE);
    }

    @Override
    public void run() {
        switch (caseId) {
            case 1:
                // Worker thread: apply the bitmap to the home (1), lock (2) or both (null) screens.
                SetAsWallpaperFragment f = (SetAsWallpaperFragment) owner;
                Integer target = (Integer) arg2;
                boolean ok = true;
                try {
                    WallpaperManager wm = WallpaperManager.getInstance(AppContext.getInstance().getContext());
                    // The setBitmap overload that takes a target needs API 24; below that, or with
                    // a null target, the plain overload sets the default wallpaper.
                    if (Build.VERSION.SDK_INT >= 24 && target != null) {
                        wm.setBitmap((Bitmap) arg1, null, true, target);
                    } else {
                        wm.setBitmap((Bitmap) arg1);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                // Copied into an effectively final local so the posted lambda can capture it.
                boolean done = ok;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The fragment may have been detached while the bitmap was being set, so all
                    // UI work is skipped in that case.
                    if (!f.isAdded()) return;
                    restore(f);
                    if (!done) {
                        Toast.makeText(f.requireContext(), R.string.set_wallpaper_failed, Toast.LENGTH_SHORT).show();
                    } else if (f.listener != null) {
                        // target is handed back exactly as it came in, so null still means both
                        // screens.
                        f.listener.onResult(target);
                    }
                });
                break;
        }
    }
}
