/*
 * One saved clipboard text with its copy time and a pinned flag; its natural order lets a list be
 * sorted directly.
 */
package com.bralerix.model.app;

import android.text.TextUtils;

public class ClipBoardItem implements Comparable<ClipBoardItem> {
    public String content;
    public long timestamp;
    public boolean top;

    public String getContent() {
        return content;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(content);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // Pinned first, then newest first.
    @Override
    public int compareTo(ClipBoardItem o) {
        // Example: a pinned item from yesterday sorts before an unpinned one from now.
        if (top != o.top) return top ? -1 : 1;
        return Long.compare(o.timestamp, timestamp);
    }
}
