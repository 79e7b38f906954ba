/*
 * Holds an owner and a case number but reads neither, so any click it receives ends with no
 * action.
 */
package click;

import android.view.View;

// (DownloadProgressDialog, 7): swallows taps on the blocking view.
public final class FragmentClickListener implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public FragmentClickListener(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
    }
}
