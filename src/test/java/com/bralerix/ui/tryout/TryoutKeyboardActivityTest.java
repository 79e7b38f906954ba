/*
 * Robolectric tests for TryoutKeyboardActivity. IntentFactory maps each theme kind to a
 * "key_tryout_type" number and package extra. The activity then applies the theme through the
 * shared PackageChecker, names it in the toolbar, and routes through the setup screen when the
 * keyboard is not set up. Tests read the applied theme from the same checker singleton, which is
 * reloaded before each test.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import databinding.ThemeDetailBinding;
import databinding.TryoutKeyboardBinding;
import diy.CustomTheme;
import diy.DiyTheme;
import external.ExternalTheme;
import layout.KeyboardLayoutHelper;
import online.OnlineTheme;
import preset.PresetTheme;
import server.StubApiServer;
import support.TestEnv;
import themes.PackageChecker;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    private static final String NEON = "com.keyboard.skin.neon_night";
    /**
     * The shared singleton that the activity applies themes to; the tests compare against it after
     * each launch.
     */
    private final PackageChecker checker = PackageChecker.Holder.INSTANCE;

    @Before
    public void setUp() {
        // Reloaded before every test so current-theme checks are not affected by a theme an
        // earlier test applied.
        checker.reload();
    }

    private static TryoutKeyboardActivity start(Intent i) {
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, i).setup().get();
    }

    private static TryoutKeyboardBinding b(TryoutKeyboardActivity t) {
        return (TryoutKeyboardBinding) t.getBinding();
    }

    private static String title(TryoutKeyboardActivity t) {
        return b(t).toolBar.getThemeName();
    }

    @Test
    public void downloadedThemeFromDetailIsAppliedAndNamed() throws Exception {
        StubApiServer server = TestEnv.startServer();
        ThemeDetailActivity d = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(TestEnv.context(), ThemeDetailActivity.class).putExtra("key", "theme_01")).setup().get();
        TestEnv.waitFor(() -> d.getDetailViewModel().downloadUrl != null);
        PackThemeDownloadService.startDownload(d, "Neon Night", d.getDetailViewModel().downloadUrl, NEON);
        Robolectric.buildService(PackThemeDownloadService.class,
                shadowOf(d.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        ThemeDetailBinding db = (ThemeDetailBinding) d.getBinding();
        TestEnv.waitFor(db.tvAction::isShown);
        server.stop();
        db.tvAction.performClick();
        // The keyboard is set up before tryout starts so the theme can be applied at once.
        TestEnv.setUpKeyboard();
        TryoutKeyboardActivity t = start(shadowOf(d).getNextStartedActivity());
        assertEquals("Neon Night", title(t));
        assertNotNull(b(t).toolBar.logoView.getDrawable());
        assertTrue(checker.isCurrentTheme(NEON) && t.getViewModel().themeApplied.getValue());
        assertEquals(NEON, b(t).keyboardContainer.packageName);
        // The list ends up with one row showing a two-digit:two-digit time.
        TestEnv.waitFor(() -> b(t).recyclerList.getChildCount() == 1);
        assertTrue(((TextView) b(t).recyclerList.getChildAt(0)).getText().toString().matches("\\d\\d:\\d\\d"));
        // The show event carries both the theme name and its package.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("theme_apply_page show")
                && l.msg.contains("Neon Night") && l.msg.contains(NEON)));
    }

    @Test
    public void ownPackageShowsAppNameAndActivateGoesThroughSetup() {
        Context c = TestEnv.context();
        // For this app's own package, the name is the app's and the theme is not applied yet. The
        // activate button shows and the soft keyboard stays hidden until setup.
        TryoutKeyboardActivity t = start(TryoutKeyboardActivity.factory.createForPackage(c, c.getPackageName(), "keyboard"));
        assertEquals("Keyboard Theme", title(t));
        assertFalse(checker.isCurrentTheme(c.getPackageName()));
        assertEquals("keyboard", t.getTryoutKey());
        assertTrue(b(t).tvActivate.isShown());
        assertFalse(shadowOf((InputMethodManager) t.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        b(t).tvActivate.performClick();
        Intent setup = shadowOf(t).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        TestEnv.setUpKeyboard();
        Activity wizard = Robolectric.buildActivity(SetupKeyboardActivity.class, setup).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        // After the setup screen returns RESULT_OK, both activate views hide and the app's package
        // becomes the current theme.
        shadowOf(t).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(View.GONE, b(t).flActivate.getVisibility());
        assertEquals(View.GONE, b(t).tvActivate.getVisibility());
        assertTrue(checker.isCurrentTheme(c.getPackageName()));
        b(t).toolBar.backButton.performClick();
        assertTrue(t.isFinishing());
    }

    @Test
    public void factoryTypeByThemeKind() {
        Context c = TestEnv.context();
        TryoutKeyboardActivity.IntentFactory f = TryoutKeyboardActivity.factory;
        Theme online = new Theme();
        online.pkg_name = "o";
        // Type numbers by kind: preset 4, DIY 1, online 3 with the Theme's pkg_name, external 5
        // with its id. newIntent gives 15 with an empty package.
        assertEquals(4, f.createIntent(c, "s", new PresetTheme("p", "P")).getIntExtra("key_tryout_type", 0));
        assertEquals(1, f.createIntent(c, "s", new DiyTheme("d", "D", null)).getIntExtra("key_tryout_type", 0));
        Intent i = f.createIntent(c, "s", new OnlineTheme(online, new File("o.zip")));
        assertEquals(3, i.getIntExtra("key_tryout_type", 0));
        assertEquals("o", i.getStringExtra("key_package_name"));
        i = f.createIntent(c, "s", new ExternalTheme("e", "E"));
        assertEquals(5, i.getIntExtra("key_tryout_type", 0));
        assertEquals("e", i.getStringExtra("key_package_name"));
        i = TryoutKeyboardActivity.newIntent(c);
        assertEquals(15, i.getIntExtra("key_tryout_type", 0));
        assertEquals("", i.getStringExtra("key_package_name"));
    }

    @Test
    public void keyAndNameBySourceAndToolbarFallbacks() {
        Context c = TestEnv.context();
        TestEnv.setUpKeyboard();
        // An unknown package with source "more_keyboard" takes key and name from "key_target". The
        // theme is not applied, the default latin theme stays current, and the title is empty.
        Intent i = TryoutKeyboardActivity.factory.createForPackage(c, "no.such.theme", "more_keyboard").putExtra("key_target", "T");
        TryoutKeyboardActivity t = start(i);
        assertEquals("T", t.getTryoutKey());
        assertEquals("T", t.getTryoutName());
        assertFalse(t.getViewModel().themeApplied.getValue());
        assertTrue(checker.isCurrentTheme("com.android.inputmethod.latin"));
        assertEquals("", title(t));
        // A saved custom theme gets a packageId that tryout can apply by, titled "Custom theme 1".
        String diy = checker.saveCustomTheme(new CustomTheme()).packageId;
        t = start(TryoutKeyboardActivity.factory.createForPackage(c, diy, "diy"));
        assertEquals("diy", t.getTryoutKey());
        assertEquals("Custom theme 1", title(t));
        assertTrue(checker.isCurrentTheme(diy));
        // The same intent still carries "key_target" T, yet with source "home" the key comes from
        // the package and the name becomes "Default".
        t = start(i.putExtra("key_source", "home").putExtra("key_package_name", "com.android.inputmethod.latin"));
        assertEquals("com.android.inputmethod.latin", t.getTryoutKey());
        assertEquals("Default", t.getTryoutName());
        // Logs are cleared so only events from the newIntent launch are checked: it logs the
        // layout event but no apply-page event.
        ShadowLog.clear();
        t = start(TryoutKeyboardActivity.newIntent(c));
        assertEquals("Default", title(t));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("check_out_activity_layout ")));
        assertFalse(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("theme_apply_page")));
    }

    @Test
    public void rateDialogOnSecondKeyboardShowOnly() {
        TryoutKeyboardActivity t = start(TryoutKeyboardActivity.newIntent(TestEnv.context()));
        KeyboardLayoutHelper h = new KeyboardLayoutHelper(b(t).rootLayout, 100000);
        h.listeners.add(t.previewCallback);
        // The layout callback alone shows no dialog.
        h.onGlobalLayout();
        assertNull(ShadowDialog.getLatestDialog());
        // The first onShown shows the rate dialog; after dismissal a second onShown does not show
        // it again, and only one rate event is logged.
        t.previewCallback.onShown();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        t.previewCallback.onShown();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.startsWith("theme_rate_dialog")).count());
    }
}
