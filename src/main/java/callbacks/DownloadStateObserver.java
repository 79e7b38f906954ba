package callbacks;

import app.download.DownloadState;

import com.google.gson.internal.f;
import com.ikeyboard.theme.pretty.anime.girl.R;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

public final class DownloadStateObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public DownloadStateObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 5:
                ThemeDetailActivity a = (ThemeDetailActivity) owner;
                ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
                if (a.isSetupType()) {
                    return;
                }
                DownloadState state = (DownloadState) value;
                if (state == DownloadState.INSTALLED || state == DownloadState.DOWNLOADED) {
                    b.tvAction.setText(R.string.theme_apply);
                    f.g0(b.tvAction);
                    f.g0(b.ivDownloadComplete);
                    f.I(b.tvDownload);
                    a.hideProgressViews();
                } else if (state == DownloadState.NOT_DOWNLOADED || state == DownloadState.FAILED) {
                    f.g0(b.tvDownload);
                    a.hideProgressViews();
                } else {
                    f.g0(b.pbDownloadPercent);
                    f.g0(b.tvDownloadPercent);
                }
                break;
        }
    }
}
