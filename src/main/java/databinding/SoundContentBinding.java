/*
 * Wraps a progress bar, its text and a finish view, and exposes setters that write progress
 * straight into those views.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// Binding of the sound download page (no route in this program reaches it).
public final class SoundContentBinding implements ViewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final TextView progressTV;
    public final View finishView;

    public SoundContentBinding(View root, ProgressBar progressBar, TextView progressTV, View finishView) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressTV = progressTV;
        this.finishView = finishView;
    }

    /**
     * The boxed Integer is unboxed for setProgress, so null throws NullPointerException; values
     * outside the bar's range are clamped by ProgressBar.
     */
    public void setProgress(Integer progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressText(String text) {
        progressTV.setText(text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
