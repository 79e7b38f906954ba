/*
 * Exercises ThemeMenuHolder's three card rows (custom, own/installed, online) over the
 * PackageChecker singleton. A card click either applies a theme and closes the menu board, or
 * starts a screen with FLAG_ACTIVITY_NEW_TASK. The custom and "my" rows list at most ten themes
 * after a leading card, and they end with a "more" action once there are ten or more.
 */
package ui.panel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeActivity;
import board.BoardType;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.Item;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.ikeyboard.theme.pretty.anime.girl.R;
import diy.CustomTheme;
import manager.BoardManager;
import theme.list.ThemeStoreActivity;
import themes.PackageChecker;
import themes.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import support.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ThemeMenuHolderTest {
    PackageChecker pc = PackageChecker.Holder.INSTANCE;
    View root;

    ThemeMenuHolder open() {
        root = LayoutInflater.from(TestEnv.context()).inflate(R.layout.keyboard_theme_menu, null);
        ThemeMenuHolder h = new ThemeMenuHolder(TestEnv.context(), root, Robolectric.setupService(LatinIME.class));
        // Attaching the root to an activity and idling lets the RecyclerViews lay out, so
        // getChildAt finds the cards.
        Robolectric.setupActivity(Activity.class).setContentView(root);
        ShadowLooper.idleMainLooper();
        return h;
    }

    View card(int row, int i) {
        return ((RecyclerView) root.findViewById(row)).getChildAt(i);
    }

    void started(Class<?> screen) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // The screen is started from the application context, not an activity, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void rowsApplyAndCards() {
        // myThemes[1] is applied first; clicking card 1 of the my row ("Keyboard Theme") then
        // applies the theme with the app's own package id and closes the menu board.
        pc.applyTheme(pc.myThemes.get(1));
        open();
        View mine = card(R.id.myThemesRV, 1);
        assertEquals("Keyboard Theme", ((TextView) mine.findViewById(R.id.item_text)).getText());
        BoardManager.showBoard(BoardType.BOARD_MENU, null);
        mine.performClick();
        assertEquals(TestEnv.context().getPackageName(), pc.currentTheme.packageId);
        assertFalse(BoardManager.shown.contains(BoardType.BOARD_MENU));

        // Card 0 of each row is an entry card: custom opens DiyThemeSaveActivity, mine opens
        // HomeActivity, and online opens ThemeStoreActivity and also hides the menu board.
        card(R.id.customizedThemesRV, 0).performClick();
        started(DiyThemeSaveActivity.class);
        card(R.id.myThemesRV, 0).performClick();
        started(HomeActivity.class);
        BoardManager.showBoard(BoardType.BOARD_MENU, null);
        card(R.id.onlineThemesRV, 0).performClick();
        started(ThemeStoreActivity.class);
        assertFalse(BoardManager.shown.contains(BoardType.BOARD_MENU));

        UserInfo diy = pc.saveCustomTheme(new CustomTheme());
        // update(null) rebuilds the rows, and the idle rebinds them so the new custom theme shows
        // as card 1.
        pc.update(null);
        ShadowLooper.idleMainLooper();
        assertEquals(diy.name, ((TextView) card(R.id.customizedThemesRV, 1).findViewById(R.id.item_text)).getText());
    }

    static List<UserInfo> themes(List<Item> row) {
        List<UserInfo> out = new ArrayList<>();
        // The first item is skipped as the row's entry card, and only theme items are kept.
        for (Item i : row.subList(1, row.size())) if (i instanceof KeyboardThemeItem) out.add(((KeyboardThemeItem) i).theme);
        return out;
    }

    void check(List<UserInfo> all, List<Item> row) {
        // Example: 12 custom themes give the entry card, the first ten themes in order and a
        // "more" ActionItem, 12 items in all; nine themes would give the entry card and nine
        // themes with no "more" item.
        assertEquals(all.subList(0, Math.min(10, all.size())), themes(row));
        Item last = row.get(row.size() - 1);
        assertEquals(all.size() >= 10, last instanceof ActionItem && last.iconRes == R.drawable.ic_kb_menu_more);
        if (all.size() >= 10) {
            ((ActionItem) last).action.run();
            started(HomeActivity.class);
        }
    }

    void checkAll(ThemeMenuHolder h) {
        check(pc.customThemes, h.customItems);
        List<UserInfo> mine = new ArrayList<>(pc.myThemes);
        mine.addAll(pc.downloadedThemes);
        // The raw cast lets installed themes join the UserInfo list.
        mine.addAll((List) pc.getInstalledThemes());
        check(mine, h.myItems);
    }

    @Test
    public void tenItemCapsAndMore() {
        ThemeMenuHolder h = open();
        checkAll(h);
        while (pc.customThemes.size() < 12) pc.saveCustomTheme(new CustomTheme());
        // Twelve custom themes and ten added packages push both rows past the ten-item cap.
        for (int i = 0; i < 10; i++) {
            PackageInfo p = new PackageInfo();
            p.packageName = "com.ikeyboard.theme.pack" + i;
            p.applicationInfo = new ApplicationInfo();
            p.applicationInfo.packageName = p.packageName;
            shadowOf(TestEnv.context().getPackageManager()).installPackage(p);
        }
        pc.update(null);
        assertEquals(12, h.customItems.size());
        assertEquals(12, h.myItems.size());
        checkAll(h);
    }
}
