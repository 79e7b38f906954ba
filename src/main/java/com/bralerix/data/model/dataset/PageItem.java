/*
 * Theme card fields are filled by Gson from the tab themes response. toItem keeps only the key and
 * the package name, which is all the parcelable Item carries.
 */
package com.bralerix.data.model.dataset;

import com.bralerix.model.app.Item;

// Gson model of a theme card in a tab page.
public class PageItem {
    public String key;
    public String title;
    public String pkg_name;
    public String thumb_url;
    public String thumb_url_gif;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumb_url;
    }

    public String getThumbUrlGif() {
        return thumb_url_gif;
    }

    public Item toItem() {
        return new Item(key, pkg_name);
    }
}
