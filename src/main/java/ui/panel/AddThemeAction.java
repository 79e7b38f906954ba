/*
 * Runnable for the theme menu's add card: only caseId 4 acts, opening HomeActivity through
 * ThemeMenuAction.open with the add event; owner must then be a ThemeMenuHolder, and other ids do
 * nothing.
 */
package ui.panel;

import app.home.HomeActivity;

public final class AddThemeAction implements Runnable {
    private final Object owner;
    private final int caseId;

    public AddThemeAction(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 4: // "+" in the My row
                ThemeMenuAction.open((ThemeMenuHolder) owner, "add", HomeActivity.class);
                break;
        }
    }
}
