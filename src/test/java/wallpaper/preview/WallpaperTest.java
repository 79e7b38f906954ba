/*
 * Runs WallpaperDetailActivity against the StubApiServer. open() waits until the feed's first row
 * is a PreviewItemViewHolder, and setAs() taps its action text and waits for
 * SetAsWallpaperFragment in detailRoot. apply() taps one target button and returns the system and
 * lock bitmaps recorded by the shadow WallpaperManager. Other tests cover the feed's row types,
 * the locked path through the rewarded ad, and PreviewPagerAdapter's page texts.
 */
package wallpaper.preview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.AdUnit;
import adlistener.RewardAdListener;
import app.wallpaper.SetAsWallpaperFragment;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.ikeyboard.theme.pretty.anime.girl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;
import server.StubApiServer;
import support.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    StubApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server whose URL is written to the app preferences before any
        // screen opens.
        server = TestEnv.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    WallpaperDetailActivity open(Intent intent) {
        // setClass changes the intent passed in, so an intent captured from a started activity can
        // be reopened as it is.
        WallpaperDetailActivity a = Robolectric.buildActivity(WallpaperDetailActivity.class,
                intent.setClass(TestEnv.context(), WallpaperDetailActivity.class)).setup().get();
        // The first row may not be bound yet after setup(), so the call waits for it.
        TestEnv.waitFor(() -> holder(a, 0) instanceof PreviewItemViewHolder);
        return a;
    }

    static RecyclerView.ViewHolder holder(WallpaperDetailActivity a, int pos) {
        return ((RecyclerView) a.findViewById(R.id.wallpaperList)).findViewHolderForAdapterPosition(pos);
    }

    static TextView action(WallpaperDetailActivity a) {
        return holder(a, 0).itemView.findViewById(R.id.tvAction);
    }

    static Object scene(RecyclerView pages, int pos) {
        // This is null until the page's scene image has loaded.
        return ((ImageView) pages.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.sceneIV)).getDrawable();
    }

    static SetAsWallpaperFragment setAs(WallpaperDetailActivity a) {
        action(a).performClick();
        TestEnv.waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.detailRoot) != null);
        return (SetAsWallpaperFragment) a.getSupportFragmentManager().findFragmentById(R.id.detailRoot);
    }

    static Bitmap[] apply(SetAsWallpaperFragment f, int button) {
        // Both shadows are reset so that the returned bitmaps and the toast belong to this click
        // alone.
        ShadowWallpaperManager.reset();
        ShadowToast.reset();
        View b = f.requireView().findViewById(button);
        b.performClick();
        // While the wallpaper is being set, the tapped button is hidden and the progress bar
        // shown.
        assertEquals(View.INVISIBLE, b.getVisibility());
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.progressBar).getVisibility());
        // Any toast ends the wait, whether it reports success or failure.
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowWallpaperManager wm = shadowOf(WallpaperManager.getInstance(TestEnv.context()));
        return new Bitmap[] {wm.getBitmap(WallpaperManager.FLAG_SYSTEM), wm.getBitmap(WallpaperManager.FLAG_LOCK)};
    }

    @Test
    public void setsHomeLockAndBoth() {
        WallpaperDetailActivity a = open(new Intent().putExtra("key", "wallpaper_01"));
        int[] buttons = {R.id.setAsWallpaperTV, R.id.setAsLockscreenTV, R.id.setAsBothTV};
        // With i=0 (home only), set[0] is present and set[1] is null; i=1 (lock only) is the
        // reverse; i=2 (both) sets both. The 160-px height is read from whichever bitmap i must
        // have set.
        for (int i = 0; i < 3; i++) {
            Bitmap[] set = apply(setAs(a), buttons[i]);
            assertEquals(i != 1, set[0] != null);
            assertEquals(i != 0, set[1] != null);
            assertEquals(160, set[i == 1 ? 1 : 0].getHeight());
            assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void imageSourceOrder() {
        Wallpaper w = new Wallpaper();
        w.key = "wallpaper_03";
        w.thumb_url = server.baseUrl() + "files/images/thumb.png";
        WallpaperDetailActivity a = open(new Intent().putExtra("wallpaper", w));
        // The same screen gives a 160-px image while the server works and a 60-px one once it
        // fails, so the image that is set depends on which source answers.
        assertEquals(160, apply(setAs(a), R.id.setAsWallpaperTV)[0].getHeight());
        server.setFailing(true);
        assertEquals(60, apply(setAs(a), R.id.setAsWallpaperTV)[0].getHeight());
        SetAsWallpaperFragment bare = new SetAsWallpaperFragment();
        a.getSupportFragmentManager().beginTransaction().add(R.id.detailRoot, bare).commitNow();
        // A fragment added with no arguments falls back to the default_wallpaper drawable; the
        // wait holds until its both-button is visible.
        TestEnv.waitFor(() -> bare.requireView().findViewById(R.id.setAsBothTV).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.default_wallpaper, shadowOf(apply(bare, R.id.setAsBothTV)[1]).getCreatedFromResId());
    }

    @Test
    public void failedImageLoadShowsButtonsAgain() {
        Wallpaper w = new Wallpaper();
        w.key = "wallpaper_03";
        w.content.image_url = server.baseUrl() + "files/missing.png";
        SetAsWallpaperFragment f = setAs(open(new Intent().putExtra("wallpaper", w)));
        // A missing image sets nothing, shows the failure toast, and restores the buttons with the
        // progress bar gone.
        assertNull(apply(f, R.id.setAsWallpaperTV)[0]);
        assertEquals("Could not set the wallpaper", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.requireView().findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.setAsWallpaperTV).getVisibility());
    }

    @Test
    public void feedShowsPreviewAuthorAndMore() {
        WallpaperDetailActivity a = open(new Intent().putExtra("key", "wallpaper_01"));
        RecyclerView list = a.findViewById(R.id.wallpaperList);
        // Five rows: the preview, a title and three "more" items, matching the view types checked
        // below.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The preview row's visible texts are the author "@Mia" and the action "Apply".
        assertEquals("[@Mia, Apply]", TestEnv.texts(holder(a, 0).itemView).toString());
        RecyclerView pages = holder(a, 0).itemView.findViewById(R.id.previewRV);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Of the three preview pages, page 1 gets a scene image while page 0 keeps none.
        TestEnv.waitFor(() -> scene(pages, 1) != null);
        assertNull(scene(pages, 0));
        WallpaperListAdapter adapter = (WallpaperListAdapter) list.getAdapter();
        int[] types = {R.layout.wallpaper_preivew_item, R.layout.title_item, R.layout.more_wallpaper_item,
                R.layout.more_wallpaper_item, R.layout.more_wallpaper_item};
        for (int i = 0; i < 5; i++) assertEquals(types[i], adapter.getItemViewType(i));
        // These items are appended without notifying the adapter; only getItemViewType and
        // onCreateViewHolder are checked for them.
        adapter.items.add(new NativeAdItem(AdManager.getAd("native2")));
        adapter.items.add(new LoadingItem());
        assertTrue(adapter.onCreateViewHolder(list, adapter.getItemViewType(5)) instanceof NativeAdViewHolder);
        assertTrue(adapter.onCreateViewHolder(list, adapter.getItemViewType(6)) instanceof LoadingViewHolder);
        list.scrollToPosition(2);
        TestEnv.waitFor(() -> holder(a, 2) != null);
        // Row 2 shows "Locked" and row 3 shows no text.
        assertEquals("[Locked][]", TestEnv.texts(holder(a, 2).itemView) + "" + TestEnv.texts(holder(a, 3).itemView));
        holder(a, 2).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Clicking a "more" item passes its Wallpaper as the "wallpaper" extra; reopening that
        // intent shows "Unlock" for the locked wallpaper.
        assertEquals("wallpaper_02", ((Wallpaper) next.getParcelableExtra("wallpaper")).key);
        assertEquals("[Unlock]", TestEnv.texts(holder(open(next), 0).itemView).toString());
    }

    @Test
    public void lockedTakesRewardRoute() {
        WallpaperDetailActivity a = open(new Intent().putExtra("key", "wallpaper_04"));
        AdUnit ad = AdManager.getAd("general_rewarded");
        // Clearing loaded shows that the click requests the rewarded unit itself: the unit must be
        // loaded again, adLoading set, a reward_click analytics log written and no fragment
        // opened.
        ad.loaded = false;
        action(a).performClick();
        assertTrue(ad.loaded);
        assertFalse(a.getWallpaperViewModel().rewardRequested);
        assertEquals(Boolean.TRUE, a.getAdViewModel().adLoading.getValue());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("reward_click")));
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.detailRoot));
        // With adLoading cleared, a second click leaves it null.
        a.getAdViewModel().adLoading.setValue(null);
        action(a).performClick();
        assertNull(a.getAdViewModel().adLoading.getValue());
        // Firing onRewarded on every registered listener unlocks the wallpaper: the action turns
        // to "Apply" and setAs opens the fragment.
        for (RewardAdListener l : ad.listeners) l.onRewarded("general_rewarded");
        TestEnv.waitFor(() -> "Apply".contentEquals(action(a).getText()));
        assertNotNull(setAs(a));
    }

    @Test
    public void previewPagesRule() {
        app.wallpaper.PreviewPagerAdapter pager = new app.wallpaper.PreviewPagerAdapter();
        FrameLayout parent = new FrameLayout(TestEnv.context());
        assertEquals(300, pager.getCount());
        for (int i : new int[] {0, 1, 2, 3, 299}) pager.instantiateItem(parent, i);
        // At the pages checked, the text follows the index modulo 3 (WhatsApp, Telegram, All), so
        // page 3 is WhatsApp and page 299 (299 % 3 = 2) is All.
        assertEquals("[WhatsApp, Telegram, All, WhatsApp, All]", TestEnv.texts(parent).toString());
    }
}
