/*
 * Keeps the ThemeMenuHolder so clicks are logged against it; MyThemeAdapter and OnlineThemeAdapter
 * extend it without changing this click handling.
 */
package ui.panel;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.Item;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.List;

import adapters.MenuItemAdapter;
import board.BoardType;
import manager.BoardManager;
import themes.PackageChecker;

// A row of theme cards; a tap applies the theme and closes the menu.
public class CustomThemeAdapter extends MenuItemAdapter {
    public final ThemeMenuHolder holder;

    public CustomThemeAdapter(ThemeMenuHolder holder, List<Item> items, LatinIME ime) {
        super(items);
        this.holder = holder;
    }

    @Override
    public void onItemClick(Item item) {
        // Clicked items must be KeyboardThemeItem; the theme is applied through the shared
        // PackageChecker before the board closes.
        PackageChecker.Holder.INSTANCE.applyTheme(((KeyboardThemeItem) item).theme);
        ThemeMenuHolder.reportClick(holder, "theme");
        BoardManager.closeBoard(BoardType.BOARD_MENU);
    }
}
