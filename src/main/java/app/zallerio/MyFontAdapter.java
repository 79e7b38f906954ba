/*
 * Same tap-to-select font row as PopularFontAdapter, unchanged.
 */
package app.zallerio;

import com.bralerix.menu.model.Item;

import java.util.List;

public final class MyFontAdapter extends PopularFontAdapter {
    public MyFontAdapter(List<Item> items) {
        super(items);
    }
}
