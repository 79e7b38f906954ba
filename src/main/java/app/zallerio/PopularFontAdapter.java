/*
 * Passes the tapped item's font to CoolFontManager.
 */
package app.zallerio;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioItem;

import java.util.List;

import adapters.MenuItemAdapter;
import shared.CoolFontManager;

// A row of font cards; a tap selects the font.
public class PopularFontAdapter extends MenuItemAdapter {
    public PopularFontAdapter(List<Item> items) {
        super(items);
    }

    @Override
    public void onItemClick(Item item) {
        // Every item without its own action must be a ZalleRioItem, or this cast throws.
        CoolFontManager.getInstance().select(((ZalleRioItem) item).font);
    }
}
