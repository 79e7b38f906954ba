/*
 * Menu card that runs a stored action; the constructor fills the inherited background and icon
 * fields and leaves text unset.
 */
package com.bralerix.menu.model;

public class ActionItem extends Item {
    public final Runnable action;

    // bgRes is a color resource when bgIsColor, otherwise a drawable.
    public ActionItem(int bgRes, boolean bgIsColor, int iconRes, Runnable action) {
        this.bgRes = bgRes;
        this.bgIsColor = bgIsColor;
        this.iconRes = iconRes;
        this.action = action;
    }
}
