package com.google.android.exoplayer2.ui;

import android.view.View;

import app.home.KeyboardHomeFragment;
import com.bralerix.ui.settings.AppSettingsActivity;

import theme.list.ThemeListFragment;

// The app's click router (not ExoPlayer).
public final class h_2 implements View.OnClickListener {
    private final Object owner;
    private final int caseId;

    public h_2(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 4:
                AppSettingsActivity.navigator.start(((KeyboardHomeFragment) owner).requireContext());
                return;
            case 6:
                ((ThemeListFragment) owner).loadThemes();
                return;
        }
    }
}
