/*
 * Menu card for a user theme: a fixed card background, the theme's name as text, and the icon left
 * at zero.
 */
package com.bralerix.menu.model;

import com.ikeyboard.theme.pretty.anime.girl.R;

import themes.UserInfo;

public final class KeyboardThemeItem extends Item {
    public final UserInfo theme;

    public KeyboardThemeItem(UserInfo theme) {
        this.theme = theme;
        this.bgRes = R.drawable.img_card_bg;
        this.text = theme.name;
    }
}
