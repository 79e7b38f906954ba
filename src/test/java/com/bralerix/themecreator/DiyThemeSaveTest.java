/*
 * Tests DiyThemeSaveActivity: a reward from the general_rewarded ad unit saves the custom theme
 * into PackageChecker, apply makes it current either directly or after the keyboard setup screen,
 * and the page reacts to status changes, save errors, closing and sound packs. The ad unit and
 * checker are shared instances, reset around every test.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import adlistener.RewardAdListener;
import ads.AdManager;
import ads.AdUnit;
import audio.SoundPlayer;
import common.PrefHelper;
import databinding.DiyThemeSaveBinding;
import databinding.TryoutKeyboardBinding;
import diy.CustomTheme;
import diy.DiyTheme;
import diy.DiyThemeViewModel;
import diy.SaveStatus;
import sound.SoundPack;
import support.TestEnv;
import themes.PackageChecker;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveTest {
    final AdUnit ad = AdManager.getAd("general_rewarded");
    final PackageChecker checker = PackageChecker.Holder.INSTANCE;

    /**
     * Running before and after each test clears listeners left by any page and reloads the
     * checker's themes, so no test sees another's state.
     */
    @Before
    @After
    public void reset() {
        ad.listeners.clear();
        checker.reload();
    }

    DiyThemeSaveActivity open(CustomTheme theme) {
        // The theme travels in the custom_theme extra; setup() takes the page through create,
        // start and resume.
        return Robolectric.buildActivity(DiyThemeSaveActivity.class, new Intent(TestEnv.context(),
                DiyThemeSaveActivity.class).putExtra("custom_theme", theme)).setup().get();
    }

    void reward() {
        // Iterates over a copy, so a listener that removes itself on reward does not disturb the
        // loop; every registered listener gets the reward.
        for (RewardAdListener l : new ArrayList<>(ad.listeners)) l.onRewarded("general_rewarded");
        // Runs work posted to the main thread so the save and view updates are done before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }


    static long events(String prefix) {
        // Counts Analytics log lines whose message starts with the prefix, for example
        // theme_customized_save success.
        return ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    @Test
    public void unlockSaveApplyShowsInTryout() {
        // Keyboard already set up, so apply below changes the theme without a setup step.
        TestEnv.setUpKeyboard();
        CustomTheme theme = new CustomTheme();
        theme.background = 0xFF112233;
        int before = checker.customThemes.size();
        DiyThemeSaveActivity a = open(theme);
        DiyThemeSaveBinding b = a.getBinding();
        // Child 1 of the preview root is the board, whose background must carry the theme's
        // background colour.
        View board = ((ViewGroup) b.themePreview.getRoot()).getChildAt(1);
        assertEquals(0xFF112233, ((ColorDrawable) board.getBackground()).getColor());
        // Before any reward the page is locked: apply hidden, ad unlock shown.
        assertEquals(View.GONE, b.tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.VISIBLE, b.tvAdUnlock.getVisibility());
        b.tvAdUnlock.performClick();
        // The reward unlocks the page and saves the theme once: the list grows by one with the new
        // theme at index 0, and one save event is logged.
        reward();
        assertEquals(View.VISIBLE, b.tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.GONE, b.tvAdUnlock.getVisibility());
        assertEquals(before + 1, checker.customThemes.size());
        DiyTheme saved = (DiyTheme) checker.customThemes.get(0);
        assertEquals(0xFF112233, saved.theme.background);
        assertEquals(1, events("theme_customized_save success"));
        b.tvDiyThemeSaveApply.performClick();
        // Apply makes the saved theme current and logs apply_click once.
        assertEquals(saved.packageId, checker.currentTheme.packageId);
        assertEquals(1, events("diy_finish_page apply_click"));
        // The tryout page built for the current theme shows the saved theme's name in its toolbar.
        Intent tryout = TryoutKeyboardActivity.factory.createIntent(a, "diy", checker.currentTheme);
        TryoutKeyboardActivity t = Robolectric.buildActivity(TryoutKeyboardActivity.class, tryout).setup().get();
        assertEquals(saved.name, ((TryoutKeyboardBinding) t.getBinding()).toolBar.getThemeName());
    }

    @Test
    public void lockedClicksStatusCloseAndError() {
        DiyThemeSaveActivity a = open(new CustomTheme());
        DiyThemeSaveBinding b = a.getBinding();
        DiyThemeViewModel vm = new ViewModelProvider(a).get(DiyThemeViewModel.class);
        int before = checker.customThemes.size();
        // loaded is cleared so the click's effect shows: touching the ad background requests an ad
        // load.
        ad.loaded = false;
        b.bgAdView.performClick();
        assertTrue(ad.loaded);
        b.themePreviewLayout.performClick();
        // The preview layout click counts as a second unlock click.
        assertEquals(2, events("diy_finish_page unlock_click"));
        // Status is driven directly; APPLY hides the ad background and enables apply.
        vm.mutableSaveStatus.setValue(SaveStatus.APPLY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, b.bgAdView.getVisibility());
        assertTrue(b.tvDiyThemeSaveApply.isEnabled());
        ad.loaded = false;
        b.tvAdUnlock.performClick();
        // In APPLY the unlock view neither loads an ad nor logs a click, so the count stays at 2.
        assertFalse(ad.loaded);
        assertEquals(2, events("diy_finish_page unlock_click"));
        // PURCHASE restores the locked layout; no reward came, so no theme was saved.
        vm.mutableSaveStatus.setValue(SaveStatus.PURCHASE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, b.tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.VISIBLE, b.bgAdView.getVisibility());
        assertEquals(before, checker.customThemes.size());
        // A save error shows the network error toast; the close button then finishes the page.
        vm.saveError.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(com.ikeyboard.theme.pretty.anime.girl.R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
        b.ivDiyThemeSaveClose.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void applyWithSetupNeeded() {
        // No TestEnv.setUpKeyboard here, so apply first opens SetupKeyboardActivity for a result,
        // with source diy in extra_bundle.
        DiyThemeSaveActivity a = open(new CustomTheme());
        reward();
        String id = checker.customThemes.get(0).packageId;
        a.getBinding().tvDiyThemeSaveApply.performClick();
        Intent setup = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("diy", setup.getBundleExtra("extra_bundle").getString("source"));
        // The theme is not applied until setup returns OK: it stays unapplied after the launch and
        // after RESULT_CANCELED.
        assertNotEquals(id, checker.currentTheme.packageId);
        shadowOf(a).receiveResult(setup, Activity.RESULT_CANCELED, null);
        assertNotEquals(id, checker.currentTheme.packageId);
        // A second apply followed by RESULT_OK makes the saved theme current; back then finishes
        // the page.
        a.getBinding().tvDiyThemeSaveApply.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(id, checker.currentTheme.packageId);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void soundPackOfTheTheme() throws Exception {
        // Creates an empty file whose path becomes the theme's sound.
        File file = new File(TestEnv.context().getFilesDir(), "sound.zip");
        assertTrue(file.createNewFile());
        CustomTheme withSound = new CustomTheme();
        withSound.sound = file.getPath();
        open(withSound);
        reward();
        // With an existing file the reward sets a SoundPack at volume 0.5 and turns sound_enabled
        // on; the false default means only a stored true passes.
        assertEquals(0.5f, ((SoundPack) SoundPlayer.getInstance().soundPack).volume, 0f);
        assertTrue(PrefHelper.getBoolean("sound_enabled", false));
        // Listeners of the previous page are dropped so the next reward reaches only the newly
        // opened one.
        ad.listeners.clear();
        withSound.sound = file.getPath() + ".missing";
        open(withSound);
        reward();
        // A missing file clears the sound pack and stores sound_enabled false; the true default
        // makes the check prove the write.
        assertNull(SoundPlayer.getInstance().soundPack);
        assertFalse(PrefHelper.getBoolean("sound_enabled", true));
        ad.listeners.clear();
        SoundPlayer.getInstance().setSoundPack("kept");
        open(new CustomTheme());
        reward();
        // A theme without sound leaves the current sound pack as it was.
        assertEquals("kept", SoundPlayer.getInstance().soundPack);
    }
}
