/*
 * Immutable data for one theme thumbnail card, fixed at construction so a card can be rebound
 * without its values changing.
 */
package com.bralerix.ui.store.singlecategory.model;

public final class SingleCategoryThemeThumb {
    public final String imageUrl;
    public final String actionLabel;
    public final String pkgName;
    public final String key;
    public final String name;

    public SingleCategoryThemeThumb(String imageUrl, String actionLabel, String pkgName, String downloadUrl, String key,
            String name, boolean leftColumn) {
        this.imageUrl = imageUrl;
        this.actionLabel = actionLabel;
        this.pkgName = pkgName;
        this.key = key;
        this.name = name;
    }
}
