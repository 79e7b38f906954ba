/*
 * Opens the system share chooser for a clip's text when caseId is 1. It uses the context of the
 * clipboard panel that owns the adapter.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ui.panel.ClipboardPanel;

public final class ShareClickListener implements View.OnClickListener {
    private final Object owner;
    private final String text;
    private final int caseId;

    public ShareClickListener(Object owner, String text, int caseId) {
        this.owner = owner;
        this.text = text;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 1: {
                // Started from the keyboard, so it needs a new task.
                Context context = ((ClipboardPanel.ClipAdapter) owner).panel.context;
                // A plain-text ACTION_SEND carries the clip in EXTRA_TEXT. The null chooser title
                // leaves the system's default heading.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
        }
    }
}
