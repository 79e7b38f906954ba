/*
 * Row model carrying a heading text, such as the more wallpapers heading.
 */
package com.bralerix.data.model;

public class TitleItem implements Item {
    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
