package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import wallpaper.preview.PreviewItemViewHolder;

// The app's click router (not ExoPlayer).
public final class g_2 implements View.OnClickListener {
    private final Object owner;
    private final int caseId;

    public g_2(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 6:
                ((PreviewItemViewHolder) owner).onAction.invoke();
                return;
            case 10:
                ((ThemeDetailActivity) owner).finish();
                return;
        }
    }
}
