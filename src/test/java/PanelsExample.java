/*
 * Prints what each keyboard panel holds: the clipboard panel with two seeded clips, the layout
 * menu's active mode, the theme menu with the current theme's name, and the font menu once its
 * popular list has loaded, all against the stub API server.
 */
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.zallerio.ZalleRioMenu;
import clipboard.ClipboardStore;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pretty.anime.girl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubApiServer;
import support.TestEnv;
import themes.PackageChecker;
import ui.panel.ClipboardPanel;
import ui.panel.LayoutMenuHolder;
import ui.panel.ThemeMenuHolder;

/** Does the keyboard engine's part: inflates each panel, constructs it and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class PanelsExample {
    /**
     * Inflated with no parent, so the root's layout_ attributes are not applied; shown() supplies
     * a size instead.
     */
    static View inflate(int layout) {
        return LayoutInflater.from(TestEnv.context()).inflate(layout, null);
    }

    static String shown(View v) {
        // Forces an exact 3000 by 3000 pixel measure and layout, giving the detached tree real
        // sizes and positions before its texts are collected.
        v.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 3000, 3000);
        return String.valueOf(TestEnv.texts(v));
    }

    @Test
    public void panels() throws Exception {
        StubApiServer server = TestEnv.startServer();
        Context ctx = TestEnv.context();
        // setupService creates LatinIME and runs its onCreate; the theme menu takes it as a
        // constructor argument.
        LatinIME ime = Robolectric.setupService(LatinIME.class);
        // Clips go into the shared store before ClipboardPanel is built.
        ClipboardStore.getInstance().add("hello");
        ClipboardStore.getInstance().add("see you at 6");
        System.out.println("clipboard: " + shown(new ClipboardPanel(ctx, inflate(R.layout.keyboard_clipboard_panel)).rootView));
        LayoutMenuHolder layout = new LayoutMenuHolder(ctx, inflate(R.layout.keyboard_layout_menu));
        // The first activated container wins; when none of normal, split or one-hand is activated
        // the mode prints as float.
        System.out.println("layout mode: " + (layout.normalContainer.isActivated() ? "normal" : layout.splitContainer.isActivated() ? "split"
                : layout.oneHandContainer.isActivated() ? "one-hand" : "float"));
        ThemeMenuHolder themes = new ThemeMenuHolder(ctx, inflate(R.layout.keyboard_theme_menu), ime);
        System.out.println("themes: " + shown(themes.rootView) + ", current: " + PackageChecker.Holder.INSTANCE.currentTheme.name);
        ZalleRioMenu fonts = new ZalleRioMenu();
        View v = fonts.createView(ctx);
        // More than one popular item means the server's fonts arrived; after a failed load
        // ZalleRioMenuTest finds exactly one.
        TestEnv.waitFor(() -> fonts.popularAdapter.getItemCount() > 1);
        System.out.println("fonts: " + shown(v));
        server.stop();
    }
}
