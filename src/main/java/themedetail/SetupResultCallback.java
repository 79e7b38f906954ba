/*
 * When the launched setup screen returns, opens the tryout keyboard only if SetupChecker says
 * setup is no longer needed. The result code and data are ignored, so backing out counts the same
 * as finishing, as long as setup is complete.
 */
package themedetail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import setup.SetupChecker;

public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public SetupResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!SetupChecker.needsSetup(activity)) {
            activity.openTryoutKeyboard();
        }
    }
}
