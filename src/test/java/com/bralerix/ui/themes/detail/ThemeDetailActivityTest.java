/*
 * Robolectric tests for ThemeDetailActivity, the page that shows one theme and downloads or
 * applies it. Intent extras decide which theme is shown, and the view model then holds
 * packageName, downloadUrl and downloadState, which the binding's views follow. A stub API server
 * is started and stopped around every test. PackThemeDownloadService is run by hand from the
 * intent the page starts, and its progress and status arrive as local broadcasts. Shared state
 * that tests touch includes the PendingDownloads singleton, the theme_packs folder in the files
 * directory, and ThemeStore's changeListener.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.download.DownloadProgressDialog;
import databinding.DownloadProgressDialogFragmentBinding;
import databinding.ThemeDetailBinding;
import server.StubApiServer;
import support.TestEnv;
import themestore.ThemeStore;
import tracking.PendingDownloads;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    private static final String NEON = "com.keyboard.skin.neon_night";
    /**
     * A fresh server per test; requestCount lets a test prove that a load made no request.
     */
    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup runs create, start and resume, but theme loading continues afterwards, so callers wait
     * for views or state with TestEnv.waitFor.
     */
    private static ThemeDetailActivity open(Intent i) {
        return Robolectric.buildActivity(ThemeDetailActivity.class, i).setup().get();
    }

    @Test
    public void cardThemeDownloadsWithProgressAndDialogAppliesIt() {
        ThemeDetailActivity a = open(ThemeDetailActivity.intentFactory.buildItemIntent(TestEnv.context(),
                new Item("theme_01", NEON), "Hot", "more_apps", 0, ""));
        ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
        // The download button only becomes visible once the details have loaded.
        TestEnv.waitFor(() -> b.tvDownload.getVisibility() == View.VISIBLE);
        assertEquals("Neon Night", b.nameTV.getText().toString());
        assertEquals("A neon night keyboard theme.", b.descTV.getText().toString());
        assertFalse(b.loadingBar.isShown());
        TestEnv.waitFor(() -> b.promotionIV.getDrawable() != null && b.iconIV.getDrawable() != null);
        b.tvDownload.performClick();
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("theme_detail_page download")));
        // Robolectric records startService without running it, so the test builds the service from
        // the captured intent and runs its start command itself.
        Intent service = shadowOf(a.getApplication()).getNextStartedService();
        Robolectric.buildService(PackThemeDownloadService.class, service).create().startCommand(0, 1);
        DownloadProgressDialog d = (DownloadProgressDialog) a.getSupportFragmentManager().findFragmentByTag("download_progress");
        // The dialog's binding is filled in only after its view is created, so the test waits for
        // it before reading it.
        TestEnv.waitFor(() -> d.binding != null && ((DownloadProgressDialogFragmentBinding) d.binding).tvAction.isShown());
        DownloadProgressDialogFragmentBinding db = (DownloadProgressDialogFragmentBinding) d.binding;
        assertEquals(100, db.pbDownloadPercent.getProgress());
        assertEquals(View.VISIBLE, db.ivDownloadComplete.getVisibility());
        assertEquals("100%", b.tvDownloadPercent.getText().toString());
        // A finished download leaves a non-empty pack at files/theme_packs/<package>.zip.
        assertTrue(new File(TestEnv.context().getFilesDir(), "theme_packs/" + NEON + ".zip").length() > 0);
        assertTrue(b.tvAction.isShown());
        db.tvAction.performClick();
        // Applying from the dialog finishes this page and opens tryout type 3 for the pack,
        // carrying the source "Hot" given when the intent was built.
        TestEnv.waitFor(a::isFinishing);
        Intent t = shadowOf(a).getNextStartedActivity();
        assertEquals(3, t.getIntExtra("key_tryout_type", 0));
        assertEquals(NEON, t.getStringExtra("key_package_name"));
        assertEquals("Hot", t.getStringExtra("key_source"));
    }

    /**
     * Waiting for either a download state or finishing covers both successful loads and pages that
     * close on a blank key or a failed request, so failure cases do not hang.
     */
    private static ThemeDetailActivity loaded(Intent i) {
        ThemeDetailActivity a = open(i);
        TestEnv.waitFor(() -> a.getDetailViewModel().downloadState.getValue() != null || a.isFinishing());
        return a;
    }

    private static Intent keyed(String key) {
        return new Intent(TestEnv.context(), ThemeDetailActivity.class).putExtra("key", key);
    }

    /**
     * Consumes the next started intent and checks that the detail page closed as it handed off to
     * tryout.
     */
    private static Intent tryout(Activity a) {
        Intent t = shadowOf(a).getNextStartedActivity();
        assertTrue(a.isFinishing());
        assertEquals(TryoutKeyboardActivity.class.getName(), t.getComponent().getClassName());
        return t;
    }

    @Test
    public void actionFollowsDownloadState() throws Exception {
        // Marking the package pending before the load makes the state DOWNLOADING. It is removed
        // right away so the later load in this test sees another state.
        PendingDownloads.getInstance().add(NEON);
        ThemeDetailActivity a = loaded(keyed("theme_01"));
        PendingDownloads.getInstance().remove(NEON);
        ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
        assertEquals("DOWNLOADING", a.getDetailViewModel().downloadState.getValue().name());
        assertTrue(b.pbDownloadPercent.isShown());
        b.tvDownload.performClick();
        b.tvAction.performClick();
        // While DOWNLOADING, neither the download nor the action button starts anything.
        assertNull(shadowOf(a.getApplication()).getNextStartedService());
        assertNull(shadowOf(a).getNextStartedActivity());
        b.closeIV.performClick();
        assertTrue(a.isFinishing());
        // An existing file, even an empty one, is enough for the next load to show the downloaded
        // state.
        File dir = new File(TestEnv.context().getFilesDir(), "theme_packs");
        dir.mkdirs();
        new File(dir, NEON + ".zip").createNewFile();
        // The "key_source" extra is passed through to the tryout intent.
        a = loaded(keyed("theme_01").putExtra("key_source", "home"));
        b = (ThemeDetailBinding) a.getBinding();
        assertTrue(b.tvAction.isShown() && b.ivDownloadComplete.isShown() && !b.tvDownload.isShown());
        b.tvAction.performClick();
        Intent t = tryout(a);
        assertEquals(3, t.getIntExtra("key_tryout_type", 0));
        assertEquals(NEON, t.getStringExtra("key_package_name"));
        assertEquals("home", t.getStringExtra("key_source"));
    }

    @Test
    public void intentPicksThemeThenItemThenKey() {
        Theme theme = new Theme();
        theme.key = "theme_02";
        theme.pkg_name = "com.keyboard.skin.ocean_blue";
        Item item = new Item("theme_01", NEON);
        // Precedence is "key_theme" over "key_item" over "key": with all three the Theme wins, and
        // without it the Item wins. With only "theme_03" the details are fetched, giving the
        // sakura_pink package.
        ThemeDetailActivity a = loaded(keyed("theme_03").putExtra("key_item", item).putExtra("key_theme", theme));
        assertEquals("Ocean Blue", ((ThemeDetailBinding) a.getBinding()).nameTV.getText().toString());
        assertEquals(theme.pkg_name, a.getDetailViewModel().packageName);
        a = loaded(keyed("theme_03").putExtra("key_item", item));
        assertEquals("Neon Night", ((ThemeDetailBinding) a.getBinding()).nameTV.getText().toString());
        a = loaded(keyed("theme_03"));
        assertEquals("com.keyboard.skin.sakura_pink", a.getDetailViewModel().packageName);
        int requests = server.requestCount();
        // A blank key sets urlEmptyLiveData and finishes without contacting the server, so the
        // request count is unchanged.
        a = loaded(keyed(" "));
        assertTrue(a.getDetailViewModel().urlEmptyLiveData.getValue() && a.isFinishing());
        assertEquals(requests, server.requestCount());
        // When the server fails, the page closes and shows the unavailable toast.
        server.setFailing(true);
        assertTrue(loaded(keyed("theme_03")).isFinishing());
        assertEquals("This theme is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receiverTakesOnlyThisThemesBroadcastsWhileStarted() {
        // The controller is kept so the test can stop and restart the activity.
        ActivityController<ThemeDetailActivity> c = Robolectric.buildActivity(ThemeDetailActivity.class, keyed("theme_01")).setup();
        ThemeDetailActivity a = c.get();
        TestEnv.waitFor(() -> a.getDetailViewModel().downloadUrl != null);
        ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
        String url = a.getDetailViewModel().downloadUrl;
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(a.getApplicationContext());
        String progress = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
        // A broadcast for another url is ignored. One sent while stopped is missed because the
        // receiver only listens while started, so progress is still 0 after resume.
        lbm.sendBroadcastSync(new Intent(progress).putExtra("url", url + "x").putExtra("progress", 30));
        c.pause().stop();
        lbm.sendBroadcastSync(new Intent(progress).putExtra("url", url).putExtra("progress", 40));
        c.start().resume();
        assertEquals(0, b.pbDownloadPercent.getProgress());
        lbm.sendBroadcastSync(new Intent(progress).putExtra("url", url).putExtra("progress", 50));
        assertEquals("50%", b.tvDownloadPercent.getText().toString());
        // A dialog is shown here so the failure status below can be seen to dismiss it.
        new DownloadProgressDialog().show(a.getSupportFragmentManager(), "d");
        TestEnv.waitFor(() -> true);
        int[] told = {0};
        // Status 1 notifies the ThemeStore listener exactly once. The listener is cleared straight
        // after so later broadcasts are not counted and the singleton does not keep the test's
        // lambda.
        ThemeStore.Holder.INSTANCE.changeListener = x -> told[0]++;
        Intent status = new Intent("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED").putExtra("url", url);
        lbm.sendBroadcastSync(status.putExtra("status", 1));
        ThemeStore.Holder.INSTANCE.changeListener = null;
        assertEquals(1, told[0]);
        // putExtra overwrites "status" on the same intent. Status 3 with show_tip dismisses the
        // dialog, sets tipLiveData and shows the failure toast.
        lbm.sendBroadcastSync(status.putExtra("status", 3).putExtra("show_tip", true));
        TestEnv.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("d") == null);
        assertTrue(a.getDetailViewModel().tipLiveData.getValue());
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setupModeGoesThroughSetupOnlyWhenKeyboardIsOff() {
        // A "theme_details_type" of 1 shows the app's own keyboard instead of a downloaded pack.
        Intent setupMode = new Intent(TestEnv.context(), ThemeDetailActivity.class).putExtra("theme_details_type", 1);
        ThemeDetailActivity a = open(setupMode);
        ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
        assertEquals("Keyboard Theme", b.nameTV.getText().toString());
        // With the keyboard off, download goes to the setup screen; only after its RESULT_OK does
        // tryout type 1 open for this app's package.
        b.tvDownload.performClick();
        Intent setup = shadowOf(a).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        TestEnv.setUpKeyboard();
        Activity wizard = Robolectric.buildActivity(SetupKeyboardActivity.class, setup).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        shadowOf(a).receiveResult(setup, Activity.RESULT_OK, null);
        Intent t = tryout(a);
        assertEquals(1, t.getIntExtra("key_tryout_type", 0));
        assertEquals(a.getPackageName(), t.getStringExtra("key_package_name"));
        // Once the keyboard is set up, both the download button and back press go straight to
        // tryout.
        a = open(setupMode);
        ((ThemeDetailBinding) a.getBinding()).tvDownload.performClick();
        tryout(a);
        a = open(setupMode);
        a.onBackPressed();
        tryout(a);
    }
}
