package com.chartboost.sdk;

import app.home.HomeActivity;
import ui.panel.ThemeMenuHolder;

public final class h_2 implements Runnable {
    private final Object owner;
    private final int caseId;

    public h_2(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 7: // "more" in the My row
                androidx.camera.core.a0.open((ThemeMenuHolder) owner, "more_mine", HomeActivity.class);
                break;
        }
    }
}
