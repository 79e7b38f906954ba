/*
 * Inflates a status layout into itself, keeps its loading and error panes, and lets the host
 * switch each pane on or off and attach a retry action. The two flags are independent, so both
 * panes can be visible at once.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.pretty.anime.girl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Loading / error overlay; the error part has a retry button.
public class StatusPageView extends FrameLayout {
    private final View loadingView;
    private final View errorView;

    /**
     * Views are looked up right after inflation, so the layout must contain status_loading,
     * status_error and status_retry.
     */
    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.status_page_view, this);
        loadingView = findViewById(R.id.status_loading);
        errorView = findViewById(R.id.status_error);
    }

    /**
     * Each tap invokes the Kotlin function; a later call replaces the earlier listener.
     */
    public void setRetryListener(Function0<Unit> retry) {
        findViewById(R.id.status_retry).setOnClickListener(v -> retry.invoke());
    }

    /**
     * GONE rather than INVISIBLE, so a hidden pane takes no space.
     */
    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
    }
}
