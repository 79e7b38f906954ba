package androidx.camera.core;

import app.home.HomeActivity;
import ui.panel.ThemeMenuHolder;

public final class b0_2 implements Runnable {
    private final Object owner;
    private final int caseId;

    public b0_2(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 4: // "more" after 10 custom themes
                a0.open((ThemeMenuHolder) owner, "more_custom", HomeActivity.class);
                break;
        }
    }
}
