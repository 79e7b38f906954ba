/*
 * CustomThemeAdapter under its own type for the My row; it adds no behaviour.
 */
package ui.panel;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.Item;

import java.util.List;

public final class MyThemeAdapter extends CustomThemeAdapter {
    public MyThemeAdapter(ThemeMenuHolder holder, List<Item> items, LatinIME ime) {
        super(holder, items, ime);
    }
}
