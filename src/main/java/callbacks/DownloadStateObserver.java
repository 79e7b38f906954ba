/*
 * For case 5, maps a theme's DownloadState onto the detail screen's action, download and progress
 * views; other caseId values do nothing.
 */
package callbacks;

import app.download.DownloadState;

import util.ViewUtils;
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
                // owner must be a ThemeDetailActivity.
                ThemeDetailActivity a = (ThemeDetailActivity) owner;
                ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
                // Setup-mode screens keep their views as they are whatever the state.
                if (a.isSetupType()) {
                    return;
                }
                DownloadState state = (DownloadState) value;
                if (state == DownloadState.INSTALLED || state == DownloadState.DOWNLOADED) {
                    b.tvAction.setText(R.string.theme_apply);
                    ViewUtils.show(b.tvAction);
                    ViewUtils.show(b.ivDownloadComplete);
                    ViewUtils.hide(b.tvDownload);
                    a.hideProgressViews();
                } else if (state == DownloadState.NOT_DOWNLOADED || state == DownloadState.FAILED) {
                    ViewUtils.show(b.tvDownload);
                    a.hideProgressViews();
                } else {
                    // DOWNLOADING and PENDING land here, and so would null, showing the progress
                    // bar and percent text.
                    ViewUtils.show(b.pbDownloadPercent);
                    ViewUtils.show(b.tvDownloadPercent);
                }
                break;
        }
    }
}
