/*
 * Takes its first XML child as the content and, in setup, adds an inflated empty view and a
 * centered ProgressBar on top of it, both hidden at first. The lifecycle must be set before setup,
 * because setup hands it the empty view for binding and every showEmpty(true) notifies it. Each
 * show method toggles only its own view and leaves the others as they are.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ikeyboard.theme.pretty.anime.girl.R;

// Wraps a content child and adds an empty view and a loading view, each shown on request.
public class EmptyLayout extends FrameLayout {
    /**
     * Receives the empty view once in setup, and a callback each time that view is shown.
     */
    private EmptyLifeCycle lifeCycle;
    private View contentView;
    private View emptyView;
    private View loadingView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(EmptyLifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    /**
     * Call once, after the children exist: getChildAt(0) needs the content child, and a second
     * call would add another empty view and another loading view.
     */
    public void setup() {
        contentView = getChildAt(0);
        // attachToRoot is false, so the inflated view is returned with its layout params and added
        // explicitly on the next line.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_view, this, false);
        addView(emptyView);
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        lifeCycle.bindEmptyView(emptyView);
    }

    public void showContent(boolean show) {
        contentView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showEmpty(boolean show) {
        emptyView.setVisibility(show ? VISIBLE : GONE);
        // Hiding does not call back; every showEmpty(true) triggers onEmptyShow, even when the
        // view is already visible.
        if (show) {
            lifeCycle.onEmptyShow();
        }
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    public interface EmptyLifeCycle {
        void onEmptyRetry();

        void onEmptyShow();

        void bindEmptyView(View view);
    }
}
