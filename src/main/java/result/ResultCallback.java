/*
 * Handles the result of an activity started from the tryout screen; caseId 1 expects a
 * TryoutKeyboardActivity owner.
 */
package result;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;
import setup.SetupChecker;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object owner;
    private final int caseId;

    public ResultCallback(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (caseId) {
            case 1: {
                // back from keyboard setup
                TryoutKeyboardActivity a = (TryoutKeyboardActivity) owner;
                // The result code is not read. Setup is checked again from system settings, so
                // backing out still counts once setup is complete. While setup is still needed,
                // the screen stays as it is.
                if (!SetupChecker.needsSetup(a)) {
                    TryoutKeyboardBinding b = (TryoutKeyboardBinding) a.getBinding();
                    b.flActivate.setVisibility(View.GONE);
                    b.tvActivate.setVisibility(View.GONE);
                    a.checkInstalledTheme();
                    a.checkAndShowPreview();
                }
                break;
            }
        }
    }
}
