/*
 * Runnable for the more card in the My row: caseId 7 opens HomeActivity through
 * ThemeMenuAction.open with the more_mine event; owner must be a ThemeMenuHolder, other ids do
 * nothing.
 */
package ui.panel;

import app.home.HomeActivity;

public final class MoreMineAction implements Runnable {
    private final Object owner;
    private final int caseId;

    public MoreMineAction(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 7: // "more" in the My row
                ThemeMenuAction.open((ThemeMenuHolder) owner, "more_mine", HomeActivity.class);
                break;
        }
    }
}
