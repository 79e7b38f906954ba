/*
 * Runnable for the more card after the custom themes: caseId 4 opens HomeActivity through
 * ThemeMenuAction.open with the more_custom event; owner must then be a ThemeMenuHolder, other ids
 * do nothing.
 */
package ui.panel;

import app.home.HomeActivity;

public final class MoreCustomAction implements Runnable {
    private final Object owner;
    private final int caseId;

    public MoreCustomAction(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 4: // "more" after 10 custom themes
                ThemeMenuAction.open((ThemeMenuHolder) owner, "more_custom", HomeActivity.class);
                break;
        }
    }
}
