/*
 * Row model naming a keyboard theme package to preview; it holds nothing but that package name.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;

public class PreviewItem implements Item {
    private final String packageName;

    public PreviewItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
