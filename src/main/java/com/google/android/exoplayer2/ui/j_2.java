package com.google.android.exoplayer2.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

// The app's click router (not ExoPlayer).
public final class j_2 implements View.OnClickListener {
    private final Object owner;
    private final int caseId;

    public j_2(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 4:
                ((Function1) owner).invoke(Boolean.TRUE);
                return;
        }
    }
}
