/*
 * Shows theme download progress on the detail screen when caseId is 9; owner is a
 * ThemeDetailActivity and value an Integer.
 */
package observers;

import util.ViewUtils;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

public final class StatusObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public StatusObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 9:
                ThemeDetailActivity a = (ThemeDetailActivity) owner;
                ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
                // Unboxing a null value throws NullPointerException.
                int progress = (Integer) value;
                // Negative values change nothing, so the bar and label keep their last state. For
                // example, 42 shows both views, fills the bar to 42 and sets the label to "42%".
                if (progress >= 0) {
                    ViewUtils.show(b.pbDownloadPercent);
                    ViewUtils.show(b.tvDownloadPercent);
                    b.pbDownloadPercent.setProgress(progress);
                    b.tvDownloadPercent.setText(progress + "%");
                }
                break;
        }
    }
}
