/*
 * Switches the DownloadProgressDialog held as owner from its downloading look to its finished look
 * when status 1 arrives. It does this only for case 7, and it changes only visibility: it hides
 * the spinner, bar and percent text and shows the completion icon and the action text.
 */
package shared;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import util.ViewUtils;

import databinding.DownloadProgressDialogFragmentBinding;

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
            case 7:
                // status 1: the pack is installed, offer "Apply"
                if (Integer.valueOf(1).equals(value)) {
                    DownloadProgressDialogFragmentBinding b =
                            (DownloadProgressDialogFragmentBinding) ((DownloadProgressDialog) owner).binding;
                    ViewUtils.hide(b.loadingBar);
                    ViewUtils.hide(b.pbDownloadPercent);
                    ViewUtils.hide(b.tvDownloadPercent);
                    ViewUtils.show(b.ivDownloadComplete);
                    ViewUtils.show(b.tvAction);
                }
                break;
        }
    }
}
