package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.tryout.TryToolBarLayout;

public final class l_2 implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public l_2(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 3:
                TryToolBarLayout bar = (TryToolBarLayout) owner;
                if (bar.getNavigationListener() != null) {
                    bar.getNavigationListener().invoke();
                }
                break;
        }
    }
}
