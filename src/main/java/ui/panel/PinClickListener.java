/*
 * Handles the pin button of a clipboard row. It flips the pinned state of the entry at the bound
 * position in the panel's shared clips list, stamps the current time, saves it through
 * clipRepository.update and sends targeted adapter notifications. Unpinning re-sorts the list.
 * Pinning moves the entry to index 0 and scrolls to the top, but is refused with a toast once five
 * entries are pinned. Every path ends by recording a user action and logging the click.
 */
package ui.panel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import core.AppContext;
import manager.BoardManager;

public final class PinClickListener implements View.OnClickListener {
    public final ClipboardPanel.ClipAdapter adapter;
    /**
     * Only its isTop() value picks the branch. The entry that is changed is re-read from clips at
     * position.
     */
    public final ClipBoardItem item;
    /**
     * Row index captured when the row was bound, and used as an index into clips.
     */
    public final int position;

    public PinClickListener(ClipboardPanel.ClipAdapter adapter, ClipBoardItem clipBoardItem, int position) {
        this.adapter = adapter;
        this.item = clipBoardItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardPanel panel = adapter.panel;
        if (item.isTop()) {
            // 取消置顶后重新排序
            if (position >= 0) {
                ArrayList<ClipBoardItem> clips = panel.clips;
                if (clips != null && position < clips.size()) {
                    ClipBoardItem target = panel.clips.get(position);
                    if (target != null && target.isValid() && panel.clipRepository != null) {
                        // The timestamp and flag are set before sorting, so the sort places the
                        // entry by its new values.
                        target.setTimestamp(System.currentTimeMillis());
                        target.setTop(false);
                        Collections.sort(panel.clips);
                        panel.clipRepository.update(target);
                        if (panel.clipAdapter != null) {
                            if (panel.clips.size() > 1) {
                                int newIndex = panel.clips.indexOf(target);
                                if (newIndex >= 0) {
                                    // Each move also refreshes every row between the old and new
                                    // index, inclusive. Moving from 1 to 4 notifies a move of 1 to
                                    // 4 and a change of 4 rows starting at 1, so shifted rows
                                    // rebind with their new positions.
                                    if (position > newIndex) {
                                        panel.clipAdapter.notifyItemMoved(position, newIndex);
                                        panel.clipAdapter.notifyItemRangeChanged(newIndex, position - newIndex + 1);
                                    } else if (position == newIndex) {
                                        panel.clipAdapter.notifyItemRangeChanged(newIndex, 1);
                                    } else {
                                        panel.clipAdapter.notifyItemMoved(position, newIndex);
                                        panel.clipAdapter.notifyItemRangeChanged(position, newIndex - position + 1);
                                    }
                                }
                            } else {
                                // With one entry there is nothing to move, so the whole list is
                                // refreshed.
                                panel.clipAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else {
            // 置顶条目数量上限为 5
            boolean limitReached = false;
            ArrayList<ClipBoardItem> clips = panel.clips;
            if (clips != null && !clips.isEmpty()) {
                // Counts non-null pinned entries. With 5 already pinned, pinning a sixth only
                // shows the toast.
                int pinnedCount = 0;
                for (ClipBoardItem clip : panel.clips) {
                    if (clip != null && clip.isTop()) {
                        pinnedCount++;
                    }
                }
                limitReached = pinnedCount >= 5;
            }
            if (limitReached) {
                BoardManager.showToast(R.string.clipboard_top_limited);
            } else if (position >= 0) {
                ArrayList<ClipBoardItem> currentClips = panel.clips;
                if (currentClips != null && position < currentClips.size()) {
                    ClipBoardItem target = panel.clips.get(position);
                    if (target != null && target.isValid() && panel.clipRepository != null) {
                        target.setTimestamp(System.currentTimeMillis());
                        target.setTop(true);
                        // Pinning moves the entry to the front instead of re-sorting. Pinning
                        // index 3 puts it at 0, rows 0 to 2 shift down one place, and the whole
                        // list is marked changed.
                        panel.clips.remove(position);
                        panel.clips.add(0, target);
                        panel.clipRepository.update(target);
                        if (panel.clipAdapter != null) {
                            if (panel.clips.size() > 1) {
                                panel.clipAdapter.notifyItemMoved(position, 0);
                                panel.clipAdapter.notifyItemRangeChanged(0, panel.clips.size());
                                LinearLayoutManager layoutManager = panel.layoutManager;
                                if (layoutManager != null) {
                                    // Scrolls to the top so the newly pinned row is in view.
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                }
                            } else {
                                panel.clipAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        // Runs on every path, including the limit toast and the cases where nothing changed.
        AppContext.getInstance().onUserAction();
        com.bralerix.event.app.EventTracker.logEvent("copy_paste_tip", "pin", "click", null, null);
    }
}
