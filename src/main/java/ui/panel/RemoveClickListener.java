/*
 * Delete button of one clip row: removes the clip at its fixed position from the panel's list and
 * repository, then updates the adapter and the empty view.
 */
package ui.panel;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {
    public final ClipboardPanel.ClipAdapter adapter;
    public final int position;

    public RemoveClickListener(ClipboardPanel.ClipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardPanel panel = adapter.panel;
        // The position was fixed when the listener was made; if the list has since shrunk to it or
        // below, the tap is ignored.
        if (position >= panel.clips.size()) return;
        panel.clipRepository.remove(panel.clips.remove(position));
        adapter.notifyItemRemoved(position);
        // Example: 3 clips, remove 1 leaves 2, so 1 row from position 1 is marked changed and
        // bound again at its shifted position.
        adapter.notifyItemRangeChanged(position, panel.clips.size() - position);
        panel.updateEmptyView();
    }
}
