/*
 * Supplies the fixed settings menu as LiveData holding seven entries, each pairing a type code
 * with a string resource and a platform icon.
 */
package menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.pretty.anime.girl.R;

import java.util.Arrays;
import java.util.List;

public class MenuViewModel extends ViewModel {
    /**
     * The value is set once, at construction. The type codes are not contiguous, so code keyed on
     * them must use the exact values, such as 9 and 11. Arrays.asList gives a fixed-size list, so
     * adding to it or removing from it throws.
     */
    public final LiveData<List<MenuEntry>> menuItems = new MutableLiveData<>(Arrays.asList(
            new MenuEntry(1, R.string.menu_dictionary, android.R.drawable.ic_menu_edit),
            new MenuEntry(3, R.string.menu_language, android.R.drawable.ic_menu_sort_alphabetically),
            new MenuEntry(5, R.string.menu_settings, android.R.drawable.ic_menu_preferences),
            new MenuEntry(6, R.string.title_feedback, android.R.drawable.ic_dialog_email),
            new MenuEntry(7, R.string.title_faq, android.R.drawable.ic_menu_help),
            new MenuEntry(9, R.string.title_about, android.R.drawable.ic_menu_info_details),
            new MenuEntry(11, R.string.menu_share, android.R.drawable.ic_menu_share)));
}
