/*
 * Resets a row by setting its swipe view's translation to zero without animation; holders that are
 * not Swipeable are left alone.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback {
    // Puts the row back closed.
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof SwipeHelper.Swipeable) {
            ((SwipeHelper.Swipeable) holder).getSwipeView().setTranslationX(0);
        }
    }
}
