/*
 * Tracks one touch gesture at a time through touchListener. On down it picks the Swipeable row
 * under the finger and closes any other open row. On move it decides whether the gesture is a
 * horizontal drag, and once it intercepts it translates the row and then settles it with a 150 ms
 * animation. The intercept and touch callbacks share active, open, the down position and
 * velocityTracker. recyclerView must be set before a child detaches, because the detach callback
 * reads it.
 */
package swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// Swipe-to-reveal for list rows: a sideways drag moves the row's swipe view by up to its menu
// width, then it snaps open or closed. One row is open at a time.
public class SwipeHelper extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {
    public RecyclerView recyclerView;
    public final SwipeCallback callback;
    public final List<RecoverAnimation> recoverAnimations = new ArrayList<>();
    public VelocityTracker velocityTracker;
    /**
     * Fling speed in pixels per second above which the fling's direction alone decides between
     * open and closed.
     */
    public float swipeEscapeVelocity;
    /**
     * Upper bound handed to computeCurrentVelocity, so very fast flings are capped before the
     * comparison.
     */
    public float maxSwipeVelocity;
    /**
     * Horizontal distance in pixels the finger must pass, and must exceed the vertical distance,
     * before a drag starts.
     */
    public int slop;
    public int swipeMode;
    /**
     * Row under the current gesture; null when there is no row there or the row is not Swipeable.
     */
    private RecyclerView.ViewHolder active;
    /**
     * Row left open by the last gesture; close() and detachment clear it.
     */
    private RecyclerView.ViewHolder open;
    private float downX, downY, startX;
    private boolean dragging;

    public final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                active = child == null ? null : rv.getChildViewHolder(child);
                if (!(active instanceof Swipeable)) active = null;
                // Touching anywhere except the open row closes it first, which keeps at most one
                // row open.
                if (open != null && open != active) close();
                downX = e.getX();
                downY = e.getY();
                // Starting from the row's current offset lets a drag on an already open row
                // continue from its open position.
                startX = active == null ? 0 : ((Swipeable) active).getSwipeView().getTranslationX();
                dragging = false;
                // Each gesture gets a fresh tracker, so velocities from earlier gestures never mix
                // in.
                if (velocityTracker != null) velocityTracker.recycle();
                velocityTracker = VelocityTracker.obtain();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && active != null && !dragging) {
                float dx = Math.abs(e.getX() - downX);
                // For example, with slop 8, a move of dx 12 and dy 5 starts a drag, while dx 12
                // and dy 15 does not, which leaves vertical scrolling to the list.
                dragging = dx > slop && dx > Math.abs(e.getY() - downY);
                if (dragging) rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (velocityTracker != null) velocityTracker.addMovement(e);
            // Returning true sends the rest of the gesture to onTouchEvent instead of the
            // children.
            return dragging;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // This runs only after interception, which needs a non-null active row, so the cast
            // below always has a row to work with.
            velocityTracker.addMovement(e);
            Swipeable row = (Swipeable) active;
            float width = row.getMenuWidth();
            // Clamps to [-width, 0]. With width 200 and startX 0, a 50 px leftward move gives -50,
            // a rightward move stays at 0, and a 300 px leftward move stops at -200.
            float x = Math.max(-width, Math.min(0, startX + e.getX() - downX));
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                row.getSwipeView().setTranslationX(x);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Velocity is in pixels per second (units of 1000 ms).
                velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                float vx = velocityTracker.getXVelocity();
                // A fast fling decides by direction, and leftward opens. Otherwise the row opens
                // past half the menu: with width 200, x = -120 opens and x = -80 closes.
                boolean toOpen = Math.abs(vx) > swipeEscapeVelocity ? vx < 0 : x < -width / 2;
                row.getSwipeView().animate().translationX(toOpen ? -width : 0).setDuration(150).start();
                open = toOpen ? active : null;
                dragging = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        }
    };

    public SwipeHelper(SwipeCallback callback) {
        this.callback = callback;
    }

    // Closes the open row, if any.
    public void close() {
        // Animates back over the same 150 ms as a swipe; open is cleared right away, not when the
        // animation ends.
        if (open != null) ((Swipeable) open).getSwipeView().animate().translationX(0).setDuration(150).start();
        open = null;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // When the open row scrolls off, it is reset directly without animation so the holder is
        // not reused in an open position.
        if (holder == open) {
            callback.clearView(holder);
            open = null;
        }
    }

    public static class RecoverAnimation {
        public RecyclerView.ViewHolder viewHolder;
    }

    /**
     * Implemented by rows that can swipe: the swipe view is moved between 0 and minus
     * getMenuWidth.
     */
    public interface Swipeable {
        View getSwipeView();

        View getContentView();

        float getMenuWidth();
    }
}
