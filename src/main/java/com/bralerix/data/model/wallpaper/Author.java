/*
 * Gson model of a wallpaper author; only the name is read or parcelled.
 */
package com.bralerix.data.model.wallpaper;

public final class Author {
    public String name;

    public String getName() {
        return name;
    }
}
