/*
 * Marker interface with no members, implemented by list row models such as loading, title and
 * wallpaper rows.
 */
package com.bralerix.data.model;

public interface Item {
}
