/*
 * Builds an action card whose background, icon and click action are fixed at construction; the
 * action looks up the shared context only when clicked.
 */
package com.bralerix.zallerio.model;

import android.content.Context;
import android.content.Intent;

import com.bralerix.menu.model.ActionItem;

import app.home.HomeActivity;
import core.AppContext;

// A font-row action card; "popular" and "nomal" (sic) both open the app's home screen.
public final class ZalleRioActionItem extends ActionItem {
    public ZalleRioActionItem(int bgRes, boolean bgIsColor, int iconRes, String from) {
        super(bgRes, bgIsColor, iconRes, () -> {
            Context context = AppContext.getInstance().getContext();
            // The context comes from the AppContext singleton rather than from an activity, so the
            // new-task flag is added for the start.
            context.startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
    }
}
