/*
 * CustomThemeAdapter under its own type for the online row; it adds no behaviour.
 */
package ui.panel;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.Item;

import java.util.List;

public final class OnlineThemeAdapter extends CustomThemeAdapter {
    public OnlineThemeAdapter(ThemeMenuHolder holder, List<Item> items, LatinIME ime) {
        super(holder, items, ime);
    }
}
