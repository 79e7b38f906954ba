package androidx.core.widget;

import app.home.HomeActivity;
import ui.panel.ThemeMenuHolder;

public final class a_2 implements Runnable {
    private final Object owner;
    private final int caseId;

    public a_2(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 4: // "+" in the My row
                androidx.camera.core.a0.open((ThemeMenuHolder) owner, "add", HomeActivity.class);
                break;
        }
    }
}
