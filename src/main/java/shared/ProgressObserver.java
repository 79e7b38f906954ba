/*
 * Mirrors a download percentage into the DownloadProgressDialog held as owner, updating both the
 * progress bar and the percent text. Only case 8 reacts; other caseId values ignore the value.
 */
package shared;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import databinding.DownloadProgressDialogFragmentBinding;

public final class ProgressObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public ProgressObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 8:
                int p = (Integer) value;
                // Values outside 0..100 are dropped and leave the views as they were: 42 sets the
                // bar to 42 and the text to "42%", while -1 or 120 change nothing.
                if (p >= 0 && p <= 100) {
                    DownloadProgressDialogFragmentBinding b =
                            (DownloadProgressDialogFragmentBinding) ((DownloadProgressDialog) owner).binding;
                    b.pbDownloadPercent.setProgress(p);
                    b.tvDownloadPercent.setText(p + "%");
                }
                break;
        }
    }
}
