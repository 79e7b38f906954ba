/*
 * Drives ThemeStoreActivity against the StubApiServer and throwaway MockWebServers, reading its
 * first fragment as a ThemeListFragment. The tests check the adapter items, whether recyclerView
 * or the empty view (titleView's parent) is visible, and the empty view's message. Each test
 * repoints "api_base_url" through url() before open(), because the fragment fetches as soon as the
 * activity is set up.
 */
package theme.list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.ikeyboard.theme.pretty.anime.girl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.StubApiServer;
import support.TestEnv;
import preset.PresetTheme;
import themes.PackageChecker;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    StubApiServer server;
    ActivityController<ThemeStoreActivity> store;
    /**
     * Added to the shared myThemes in one test and removed in stop(), so the other tests see that
     * list unchanged.
     */
    PresetTheme excluded = new PresetTheme("com.keyboard.skin.sakura_pink", "Sakura Pink");

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
        // PackageChecker is a singleton that outlives a single test, so it is reloaded before each
        // one.
        PackageChecker.Holder.INSTANCE.reload();
    }

    @After
    public void stop() {
        PackageChecker.Holder.INSTANCE.myThemes.remove(excluded);
        server.stop();
    }

    static void url(String u) {
        TestEnv.context().getSharedPreferences("app_config", 0).edit().putString("api_base_url", u).commit();
    }

    ThemeListFragment open() {
        store = Robolectric.buildActivity(ThemeStoreActivity.class).setup();
        // Only the first fragment is taken, so the activity must hold the list fragment at index
        // 0.
        return (ThemeListFragment) store.get().getSupportFragmentManager().getFragments().get(0);
    }

    static List<String> names(ThemeListFragment f) {
        List<String> out = new ArrayList<>();
        for (SingleCategoryThemeThumb t : f.adapter.items) {
            out.add(t.name);
        }
        return out;
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void storeShowsServerThemesAndOpensDetail() {
        ThemeListFragment f = open();
        // The StubApiServer list yields ten themes when none of them is installed or excluded.
        TestEnv.waitFor(() -> f.adapter.getItemCount() == 10);
        assertEquals("Neon Night", names(f).get(0));
        assertTrue(shown(f.recyclerView) && !shown((View) f.titleView.getParent()));
        // View holders are bound only after layout passes, so the test waits before clicking row
        // 0.
        TestEnv.waitFor(() -> f.recyclerView.findViewHolderForAdapterPosition(0) != null);
        f.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent i = shadowOf(store.get()).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("ThemeDetailActivity"));
        // Row 0 ("Neon Night") carries key "theme_01" into the detail screen.
        assertEquals("theme_01", i.getStringExtra("key"));
    }

    @Test
    public void installedAndExcludedThemesAreDropped() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.keyboard.skin.ocean_blue";
        // Registering ocean_blue with the shadow package manager makes it count as installed.
        shadowOf(TestEnv.context().getPackageManager()).installPackage(installed);
        PackageChecker.Holder.INSTANCE.myThemes.add(excluded);
        ThemeListFragment f = open();
        TestEnv.waitFor(() -> f.adapter.getItemCount() > 0);
        List<String> n = names(f);
        // Ten server themes minus Ocean Blue (installed) and Sakura Pink (in myThemes) leave 8,
        // with Forest Green second.
        assertEquals(8, n.size());
        assertEquals("Forest Green", n.get(1));
        assertFalse(n.contains("Ocean Blue") || n.contains("Sakura Pink"));
    }

    @Test
    public void errorsShowInEmptyViewAndReloadWorks() throws Exception {
        // Port 1 refuses connections, which must surface as the server_error_text message.
        url("http://127.0.0.1:1/");
        ThemeListFragment f = open();
        String network = f.getString(R.string.server_error_text);
        TestEnv.waitFor(() -> network.equals(f.titleView.getText().toString()));
        assertTrue(shown((View) f.titleView.getParent()) && !shown(f.recyclerView));
        url(server.baseUrl());
        // A failing server gives the literal "Server Error!" text, which differs from the
        // network-failure message.
        server.setFailing(true);
        f.buttonView.performClick();
        TestEnv.waitFor(() -> "Server Error!".equals(f.titleView.getText().toString()));
        MockWebServer empty = new MockWebServer();
        // A reply with errorCode 0 and no themeList must map to the empty_data message.
        empty.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"data\":{}}"));
        url(empty.url("/").toString());
        f.buttonView.performClick();
        TestEnv.waitFor(() -> f.getString(R.string.empty_data).equals(f.titleView.getText().toString()));
        empty.shutdown();
        // Once the server answers again, a reload must hide the empty view and show all ten rows.
        url(server.baseUrl());
        server.setFailing(false);
        f.buttonView.performClick();
        TestEnv.waitFor(() -> f.adapter.getItemCount() == 10);
        assertTrue(shown(f.recyclerView) && !shown((View) f.titleView.getParent()));
    }

    @Test
    public void shortListIsShown() throws Exception {
        MockWebServer two = new MockWebServer();
        two.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"data\":{\"themeList\":["
                + "{\"key\":\"a\",\"name\":\"Alpha\",\"pkg_name\":\"p.a\"},{\"key\":\"b\",\"name\":\"Beta\",\"pkg_name\":\"p.b\"}]}}"));
        url(two.url("/").toString());
        ThemeListFragment f = open();
        TestEnv.waitFor(() -> f.adapter.getItemCount() > 0);
        assertEquals("[Alpha, Beta]", names(f).toString());
        two.shutdown();
    }

    @Test
    public void lateAnswerAfterPageIsGoneIsIgnored() throws Exception {
        MockWebServer slow = new MockWebServer();
        // The headers arrive only after one second, so the answer lands after the activity is
        // destroyed.
        slow.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"data\":{}}").setHeadersDelay(1, TimeUnit.SECONDS));
        url(slow.url("/").toString());
        ThemeListFragment f = open();
        store.pause().stop().destroy();
        // Sleeping 1.5 s outlasts the 1 s delay; waitFor with a true condition then drains the
        // main looper once, so any UI update already posted runs before the check.
        Thread.sleep(1500);
        TestEnv.waitFor(() -> true);
        // The title staying empty shows that the late empty-data answer never reached the
        // destroyed page's views.
        assertEquals("", f.titleView.getText().toString());
        slow.shutdown();
    }
}
