/*
 * Tests ZalleRioMenu, the font menu, against StubApiServer using the shared CoolFontManager; each
 * test starts with Plain selected and no saved fonts. open builds a fresh menu, attaches it to an
 * activity, waits for the popular row to load and returns that row; names and mine turn a row into
 * labels (font text, action or more) for comparison.
 */
package app.zallerio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.pretty.anime.girl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubApiServer;
import shared.CoolFontManager;
import support.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ZalleRioMenuTest {
    CoolFontManager fonts = CoolFontManager.getInstance();
    StubApiServer server;
    ZalleRioMenu menu;
    View root;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        // CoolFontManager is a singleton, so selection and saved fonts from an earlier test would
        // leak without this reset.
        fonts.select(font("Plain"));
        fonts.getMyFonts().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static ZalleRioResouce font(String name) {
        ZalleRioResouce f = new ZalleRioResouce();
        f.mPreview = name;
        return f;
    }

    List<Item> open() {
        menu = new ZalleRioMenu();
        root = menu.createView(TestEnv.context());
        // Attaching to an activity window lets the lists lay out child views, which
        // popularAndSelect clicks.
        Robolectric.setupActivity(Activity.class).setContentView(root);
        TestEnv.waitFor(() -> menu.popularAdapter.getItemCount() > 1);
        return menu.popularAdapter.items;
    }

    static List<String> names(List<Item> row) {
        List<String> out = new ArrayList<>();
        // Anything not a ZalleRioItem is taken as an ActionItem; it reads more only with the more
        // icon.
        for (Item i : row) out.add(i instanceof ZalleRioItem ? i.text : ((ActionItem) i).iconRes == R.drawable.ic_kb_menu_more ? "more" : "action");
        return out;
    }

    List<String> mine() {
        return names(((MyFontAdapter) menu.myFontList.getAdapter()).items);
    }

    @Test
    public void popularAndSelect() {
        open();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) root.findViewById(R.id.rvPopular)).getChildAt(1).performClick();
        assertEquals("Bold Serif", fonts.findFont("").mPreview);
        open();
        // A new menu lists the selected font first, then the earlier Plain, after the action item.
        assertEquals(Arrays.asList("action", "Bold Serif", "Plain"), mine());
    }

    @Test
    public void capsAndWithoutMyFonts() {
        for (String f : new String[]{"Bubble", "Script"}) fonts.getMyFonts().add(font(f));
        // The popular row caps at ten fonts between the action item and more: 1 + 10 + 1 = 12
        // entries.
        assertEquals(Arrays.asList("action", "Bold Serif", "Small Caps", "Outline", "Double Struck", "Monospace", "Fraktur",
                "Wide", "Circled", "Squared", "Upside", "more"), names(open()));
        // My row: action, the selected Plain, then saved fonts in insertion order, with no more
        // item while the list is short.
        assertEquals(Arrays.asList("action", "Plain", "Bubble", "Script"), mine());
        for (int i = 0; i < 12; i++) fonts.getMyFonts().add(font("f" + i));
        open();
        // With 14 saved fonts plus Plain the row again stops at ten fonts, Plain through f6, then
        // more.
        assertEquals(Arrays.asList("action", "Plain", "Bubble", "Script", "f0", "f1", "f2", "f3", "f4", "f5", "f6", "more"), mine());
    }

    @Test
    public void networkFailureToast() {
        // Stopping the server first makes loading fail; the menu shows the network error toast and
        // keeps one item in the popular row.
        server.stop();
        menu = new ZalleRioMenu();
        menu.createView(TestEnv.context());
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(TestEnv.context().getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
        assertEquals(1, menu.popularAdapter.getItemCount());
    }
}
