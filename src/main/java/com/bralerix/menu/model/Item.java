/*
 * Plain mutable fields that each card subclass fills in its constructor.
 */
package com.bralerix.menu.model;

// A card in a keyboard menu row: a background, an icon and/or a text.
public abstract class Item {
    public int bgRes;
    public boolean bgIsColor;
    public int iconRes;
    public String text;
}
