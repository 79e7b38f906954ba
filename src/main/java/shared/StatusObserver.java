package shared;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import com.google.gson.internal.f;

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
                    f.I(b.loadingBar);
                    f.I(b.pbDownloadPercent);
                    f.I(b.tvDownloadPercent);
                    f.g0(b.ivDownloadComplete);
                    f.g0(b.tvAction);
                }
                break;
        }
    }
}
