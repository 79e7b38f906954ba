/*
 * Bound to one clip's row with that clip's text and its adapter, it forwards taps to the adapter's
 * panel.
 */
package ui.panel;

import android.view.View;

// Tap on a clip: hands its text to the panel, which sends it to the editor.
public final class ContentClickListener implements View.OnClickListener {
    public final ClipboardPanel.ClipAdapter adapter;
    public final String text;

    public ContentClickListener(ClipboardPanel.ClipAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // onClick receives only the View, so the text rides on its tag, set before the call and
        // replacing any earlier tag.
        v.setTag(text);
        adapter.panel.onClick(v);
    }
}
