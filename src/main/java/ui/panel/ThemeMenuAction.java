/*
 * Holds the case-10 action for the Customize card, opening DiyThemeSaveActivity, and the static
 * open helper that AddThemeAction, MoreCustomAction and MoreMineAction also call.
 */
package ui.panel;

import android.content.Intent;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import board.BoardType;
import manager.BoardManager;

public final class ThemeMenuAction implements Runnable {
    private final Object owner;
    private final int caseId;

    public ThemeMenuAction(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 10: // Customize: a new custom theme
                open((ThemeMenuHolder) owner, "customize", DiyThemeSaveActivity.class);
                break;
        }
    }

    // A theme-menu card: log it, open the app screen from the keyboard and close the menu.
    public static void open(ThemeMenuHolder holder, String event, Class<?> screen) {
        ThemeMenuHolder.reportClick(holder, event);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, and
        // holder.context is whatever context the panel was built with. If startActivity throws,
        // closeBoard is never reached and the menu stays open.
        holder.context.startActivity(new Intent(holder.context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        BoardManager.closeBoard(BoardType.BOARD_MENU);
    }
}
