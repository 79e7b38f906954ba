/*
 * Enables or disables the theme detail screen's action and download buttons from a LiveData flag
 * when caseId is 7; owner is a ThemeDetailActivity.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

public final class ButtonObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public ButtonObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 7:
                ThemeDetailActivity a = (ThemeDetailActivity) owner;
                ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
                // Only Boolean.TRUE disables the buttons. false or null leaves both enabled.
                boolean enabled = !Boolean.TRUE.equals(value);
                b.tvAction.setEnabled(enabled);
                b.tvDownload.setEnabled(enabled);
                break;
        }
    }
}
