/*
 * Handles fragment results without looking at the request key. It calls openTryoutWithSource with
 * "dialog" only when the result's code is "apply_theme"; any other code, or no code, does nothing.
 */
package themedetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

// The download dialog's "apply" result opens the tryout keyboard.
public final class DownloadRequestListener implements FragmentResultListener {
    private final ThemeDetailActivity activity;

    public DownloadRequestListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Putting the constant first keeps a missing code, which returns null, from failing the
        // comparison.
        if ("apply_theme".equals(result.getString("result_code_result"))) {
            activity.openTryoutWithSource("dialog");
        }
    }
}
