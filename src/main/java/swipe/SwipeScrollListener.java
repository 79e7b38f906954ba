/*
 * Calls SwipeHelper.close only when the user starts dragging the list. Settling and idle states
 * leave an open row as it is, so a programmatic scroll does not close it.
 */
package swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// Closes the open row menu when the list scrolls.
public final class SwipeScrollListener extends RecyclerView.OnScrollListener {
    private final SwipeHelper helper;

    public SwipeScrollListener(SwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) helper.close();
    }
}
