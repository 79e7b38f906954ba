/*
 * Click listener whose case 3 forwards a toolbar tap to the TryToolBarLayout's navigation callback
 * when one is set; with no callback, or any other case, the tap does nothing.
 */
package com.bralerix.ui.tryout;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public NavigationClickListener(Object owner, int caseId) {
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
