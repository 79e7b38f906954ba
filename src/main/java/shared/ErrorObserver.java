/*
 * Shows a download-failed toast and closes the DownloadProgressDialog held as owner when the
 * observed value is true. Only case 8 does anything; any other caseId ignores every value.
 */
package shared;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import com.ikeyboard.theme.pretty.anime.girl.R;

public final class ErrorObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public ErrorObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 8:
                // Boolean.TRUE.equals means null and false both do nothing, so only an explicit
                // true counts as a failure.
                if (Boolean.TRUE.equals(value)) {
                    DownloadProgressDialog dialog = (DownloadProgressDialog) owner;
                    Toast.makeText(dialog.requireContext(), R.string.theme_download_failed, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                break;
        }
    }
}
