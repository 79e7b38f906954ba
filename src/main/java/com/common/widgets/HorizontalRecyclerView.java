/*
 * Records where a gesture starts and, on every move, compares the total horizontal and vertical
 * travel since that point. While horizontal travel is the greater, the parent is told not to
 * intercept; otherwise it may intercept again.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// A horizontal list inside a vertical one: keeps horizontal drags from the parent.
public class HorizontalRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: down at (100,200) and a move to (130,210) gives dx 30 > dy 10, so the
            // parent cannot take the gesture; a later move to (105,260) gives dx 5 < dy 60 and
            // releases it. Ties go to the parent.
            getParent().requestDisallowInterceptTouchEvent(Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY));
        }
        return super.dispatchTouchEvent(e);
    }
}
