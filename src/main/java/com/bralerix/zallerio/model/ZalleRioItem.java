/*
 * Adapts a font resource into a menu Item with a fixed background drawable and the font's preview
 * text as its label.
 */
package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;
import com.ikeyboard.theme.pretty.anime.girl.R;

public final class ZalleRioItem extends Item {
    public final ZalleRioResouce font;

    public ZalleRioItem(ZalleRioResouce font) {
        this.font = font;
        this.bgRes = R.drawable.img_menu_zallerio_action_bg;
        this.text = font.mPreview;
    }
}
