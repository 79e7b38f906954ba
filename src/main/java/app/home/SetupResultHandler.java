/*
 * When the setup screen returns, opens the tryout keyboard only if SetupChecker no longer reports
 * setup needed; the result code is ignored, so that check alone decides.
 */
package app.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import setup.SetupChecker;

public class SetupResultHandler implements ActivityResultCallback<ActivityResult> {
    private final KeyboardHomeFragment fragment;

    public SetupResultHandler(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!SetupChecker.needsSetup(fragment.requireContext())) {
            fragment.openTryoutKeyboard();
        }
    }
}
