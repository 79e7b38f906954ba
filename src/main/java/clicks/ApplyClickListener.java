/*
 * Click listener whose case 4 treats the owner as a one-argument function and calls it with true;
 * other case numbers do nothing.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ApplyClickListener implements View.OnClickListener {
    private final Object owner;
    private final int caseId;

    public ApplyClickListener(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 4:
                ((Function1) owner).invoke(Boolean.TRUE);
                return;
        }
    }
}
