/*
 * Robolectric tests of the theme home screen against StubApiServer, started before and stopped
 * after each test: KeyboardHomeFragment inside HomeActivity with its server-driven tabs, menu
 * buttons, apply and preview flows and load status, and single ThemeHomeFragment tabs with paging,
 * missing arguments, retry and adapter view types. Helpers switch the API base URL in preferences,
 * build the fragments and read started intents.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.Item;
import com.ikeyboard.theme.pretty.anime.girl.R;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import databinding.ThemeContentBinding;
import databinding.ThemeHomeBinding;
import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;
import holders.TitleViewHolder;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import server.StubApiServer;
import state.LoadState;
import support.TestEnv;
import theme.PreviewViewHolder;
import theme.ThemePageViewHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    StubApiServer server;
    /**
     * Set by home() and tab(); next() reads it, so call one of those first.
     */
    Activity act;

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    static void url(String u) {
        // commit() writes synchronously, so the base URL is stored before the next activity, tab
        // or retry starts a load.
        TestEnv.context().getSharedPreferences("app_config", 0).edit().putString("api_base_url", u).commit();
    }

    KeyboardHomeFragment home() {
        // setupActivity runs the whole start-up; the first fragment in the manager must be the
        // KeyboardHomeFragment or the cast throws.
        act = Robolectric.setupActivity(HomeActivity.class);
        return (KeyboardHomeFragment) ((AppCompatActivity) act).getSupportFragmentManager().getFragments().get(0);
    }

    ThemeHomeFragment tab(Bundle args) {
        AppCompatActivity a = Robolectric.setupActivity(AppCompatActivity.class);
        act = a;
        ThemeHomeFragment f = new ThemeHomeFragment();
        f.setArguments(args);
        // commitNow attaches the fragment and creates its view before returning, so callers can
        // read its binding at once; args may be null.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    static Bundle args(String key, String name) {
        Bundle b = new Bundle();
        // The keys under which the tab gets its API key and its title.
        b.putString("request_api_key", key);
        b.putString("tab_name", name);
        return b;
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    String next() {
        // getNextStartedActivity takes the oldest unread intent off the shadow's queue, so calls
        // return intents in start order; with none left it returns null and this throws.
        return shadowOf(act).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void homeShowsServerTabsMenuAndDiy() {
        ThemeContentBinding b = (ThemeContentBinding) home().binding;
        // The three tabs come from the stub server; wait for them before reading titles.
        TestEnv.waitFor(() -> b.tabLayout.getTabCount() == 3);
        assertEquals(Arrays.asList("Hot", "New", "Anime"), TestEnv.texts(b.tabLayout));
        assertEquals(act.getPackageName(), b.keyboardContainer.packageName);
        // Once the tabs are in, the category loading view is hidden.
        assertFalse(shown(b.categoryStatusView.findViewById(R.id.status_loading)));
        // Each click queues one intent, checked in click order by next().
        b.appMore.performClick();
        assertTrue(next().endsWith("AppSettingsActivity"));
        b.diyFloatAction.performClick();
        assertTrue(next().endsWith("DiyThemeSaveActivity"));
    }

    @Test
    public void applyOpensSetupThenTryoutAndPreviewOpensTryout() {
        ThemeContentBinding b = (ThemeContentBinding) home().binding;
        // Before TestEnv.setUpKeyboard, apply goes to setup first, carrying an extra_bundle.
        b.applyView.performClick();
        Intent setup = shadowOf(act).getNextStartedActivity();
        assertTrue(setup.getComponent().getClassName().endsWith("SetupKeyboardActivity"));
        assertNotNull(setup.getBundleExtra("extra_bundle"));
        TestEnv.setUpKeyboard();
        // Setting up the keyboard and returning RESULT_OK makes the screen start the tryout page;
        // the preview click then starts it again, hence two tryout intents in the loop, both with
        // the app package and source keyboard.
        shadowOf(act).receiveResult(setup, Activity.RESULT_OK, null);
        b.keyboardContainer.performClick();
        for (int i = 0; i < 2; i++) {
            Intent t = shadowOf(act).getNextStartedActivity();
            assertTrue(t.getComponent().getClassName().endsWith("TryoutKeyboardActivity"));
            assertEquals(act.getPackageName(), t.getStringExtra("key_package_name"));
            assertEquals("keyboard", t.getStringExtra("key_source"));
        }
        // Both clicks must leave their Analytics log events.
        String log = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(log.contains("apply_click") && log.contains("preview_click"));
    }

    @Test
    public void stoppedServerShowsErrorAndRetryLoads() {
        // Points the API at an address where loading is expected to fail, so the error view
        // appears.
        url("http://127.0.0.1:1/");
        KeyboardHomeFragment h = home();
        ThemeContentBinding b = (ThemeContentBinding) h.binding;
        View error = b.categoryStatusView.findViewById(R.id.status_error);
        View loading = b.categoryStatusView.findViewById(R.id.status_loading);
        TestEnv.waitFor(() -> shown(error));
        assertFalse(shown(loading));
        // From here status is set on the view model directly: LOADING shows only the loading view,
        // null hides both, and ERROR is set again before the retry.
        h.getViewModel().status.setValue(LoadState.LOADING);
        assertTrue(shown(loading) && !shown(error));
        h.getViewModel().status.setValue(null);
        assertFalse(shown(loading) || shown(error));
        h.getViewModel().status.setValue(LoadState.ERROR);
        // Restores the stub server's URL so the retry below succeeds, ending with three tabs and
        // no status view shown.
        url(server.baseUrl());
        b.categoryStatusView.findViewById(R.id.status_retry).performClick();
        TestEnv.waitFor(() -> b.tabLayout.getTabCount() == 3);
        assertFalse(shown(loading) || shown(error));
    }

    @Test
    public void tabsShowTheirThemesAndCardOpensDetail() {
        KeyboardHomeFragment h = home();
        ThemeContentBinding b = (ThemeContentBinding) h.binding;
        TestEnv.waitFor(() -> b.tabLayout.getTabCount() == 3);
        b.tabLayout.getTabAt(1).select();
        // The second tab's child fragment is found under tag f1; wait until it exists and its
        // adapter holds five items.
        TestEnv.waitFor(() -> h.getChildFragmentManager().findFragmentByTag("f1") != null
                && ((ThemeHomeFragment) h.getChildFragmentManager().findFragmentByTag("f1")).themeAdapter.getItemCount() == 5);
        ThemeHomeFragment f = (ThemeHomeFragment) h.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView list = ((ThemeHomeBinding) f.binding).recyclerList;
        // Row 0 must be laid out before its preview image can be clicked.
        TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.previewIV).performClick();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("ThemeDetailActivity"));
        // The detail page gets the first card's item, key theme_06, and the tab name New as its
        // source.
        assertEquals("theme_06", ((Item) i.getParcelableExtra("key_item")).key);
        assertEquals("New", i.getStringExtra("key_source"));
        String log = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(log.contains("card_click") && log.contains("tab_show"));
    }

    @Test
    public void tabPagesOnScrollOnceEachUntilAnEmptyPage() {
        // Hosts the Hot tab alone, with API key hot.
        ThemeHomeFragment f = tab(args("hot", "Hot"));
        f.getViewModel().loadData();
        TestEnv.waitFor(() -> f.themeAdapter.getItemCount() == 10);
        // Each poll asks for another page; the wait ends once loadingStatus reads false, and the
        // count staying at 10 shows the further pages added nothing.
        TestEnv.waitFor(() -> {
            f.getViewModel().loadData();
            return !f.getViewModel().loadingStatus.getValue();
        });
        assertEquals(10, f.themeAdapter.getItemCount());
    }

    @Test
    public void tabWithoutArgumentsLoadsEmptyAndErrorRetries() {
        // With null arguments the tab falls back to an empty name and key, loads successfully and
        // shows no items.
        ThemeHomeFragment f = tab(null);
        TestEnv.waitFor(() -> f.getViewModel().uiState.getValue() == LoadState.SUCCESS);
        assertEquals("", f.tabName);
        assertEquals("", f.getViewModel().apiKey);
        assertEquals(0, f.themeAdapter.getItemCount());
        // Second part: a New tab whose first load fails, then a retry against the stub server
        // yields five items and hides the error.
        url("http://127.0.0.1:1/");
        ThemeHomeFragment g = tab(args("new", "New"));
        View error = ((ThemeHomeBinding) g.binding).statusPage.findViewById(R.id.status_error);
        TestEnv.waitFor(() -> shown(error));
        url(server.baseUrl());
        error.findViewById(R.id.status_retry).performClick();
        TestEnv.waitFor(() -> g.themeAdapter.getItemCount() == 5);
        assertFalse(shown(error));
    }

    @Test
    public void adapterViewTypesAndSpanSizes() {
        // The fragment is never attached; its adapter is filled directly with one item of each row
        // kind, at indexes 0 to 5.
        ThemeHomeFragment f = new ThemeHomeFragment();
        PageItem p = new PageItem();
        // A thumbnail served by the stub server, for binding the theme card.
        p.thumb_url = server.baseUrl() + "files/images/thumb.png";
        f.themeAdapter.items.addAll(Arrays.asList(new PreviewItem("pkg"), new TitleItem("T"), new LoadingItem(),
                new NativeAdItem(null), new ThemePageItem(p), new com.bralerix.data.model.Item() {}));
        // HomeActivity only supplies a context for the holders' parent.
        ViewGroup parent = new FrameLayout(Robolectric.setupActivity(HomeActivity.class));
        Class<?>[] holders = {PreviewViewHolder.class, TitleViewHolder.class, LoadingViewHolder.class,
                NativeAdViewHolder.class, ThemePageViewHolder.class, RecyclerView.ViewHolder.class};
        ThemeSpanSizeLookup spans = new ThemeSpanSizeLookup(f);
        // For each index: its view type creates the expected holder class, binding succeeds, and
        // the span is 1 for the theme card at index 4 and 2 for every other row.
        for (int i = 0; i < holders.length; i++) {
            RecyclerView.ViewHolder h = f.themeAdapter.createViewHolder(parent, f.themeAdapter.getItemViewType(i));
            f.themeAdapter.bindViewHolder(h, i);
            assertTrue(holders[i].isInstance(h));
            assertEquals(i == 4 ? 1 : 2, spans.getSpanSize(i));
        }
        // The plain Item subclass gets the ad placeholder layout as its view type.
        assertEquals(R.layout.ad_placeholder_item, f.themeAdapter.getItemViewType(5));
    }
}
