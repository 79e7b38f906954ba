/*
 * A Runnable that, for case 9, sets the AboutActivity owner's versionTapCount back to zero so tap
 * counting starts over. Other caseId values do nothing.
 */
package state;

import com.bralerix.ui.settings.AboutActivity;

public final class TimedAction implements Runnable {
    private final Object owner;
    private final int caseId;

    public TimedAction(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 9:
                ((AboutActivity) owner).versionTapCount = 0;
                break;
        }
    }
}
