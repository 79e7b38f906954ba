/*
 * For case 4, resets a ClipboardPanel row holder: the row goes back to zero translation and the
 * slide view takes the content text's height. Other caseId values do nothing.
 */
package tasks;

import ui.panel.ClipboardPanel;

public final class HolderRunnable implements Runnable {
    private final Object owner;
    private final int caseId;

    public HolderRunnable(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 4: {
                // A recycled row starts closed, and its menu buttons match the row's text height.
                ClipboardPanel.ClipItemHolder holder = (ClipboardPanel.ClipItemHolder) owner;
                holder.rowLayout.setTranslationX(0);
                // Reads getMeasuredHeight, so this must run after the text has been measured;
                // requestLayout makes the new height take effect.
                holder.slideView.getLayoutParams().height = holder.contentText.getMeasuredHeight();
                holder.slideView.requestLayout();
                break;
            }
        }
    }
}
