/*
 * Wires LiveData values into six different screens through one Observer type, with caseId, fixed
 * at construction, choosing the handler that onChanged runs. Each case casts owner to its screen
 * type and the emitted value to that case's type, then updates that screen's views, ads or
 * navigation. Case 0 takes a progress Integer, case 1 a SaveStatus, case 2 any value as a
 * rewarded-ad trigger, case 3 a LoadState, case 4 a package-name String, and every other caseId a
 * loading Boolean. Pairing an owner or value of the wrong type with a caseId fails with
 * ClassCastException when onChanged first runs.
 */
package app.observers;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import ads.AdManager;
import ads.AdUnit;

import analytics.Analytics;

import app.home.KeyboardHomeFragment;

import databinding.DiyThemeSaveBinding;
import databinding.SoundContentBinding;
import databinding.ThemeContentBinding;
import databinding.ThemeDetailBinding;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import diy.SaveStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import state.LoadState;

import util.ViewUtils;

public final class ActivityObserver implements Observer {
    public final int caseId;
    public final Object owner;

    /**
     * The owner is only cast when a value arrives, so a wrong pairing of owner and caseId is not
     * caught here.
     */
    public ActivityObserver(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only case 2 reads this, as a 0/1 flag for whether the rewarded ad unit reported ready.
        int i = 0;
        switch (this.caseId) {
            case 0:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.owner;
                Integer num = (Integer) obj;
                // Throws if the observer was built with a null owner; every case starts with the
                // same check.
                Intrinsics.checkNotNullParameter(soundContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "progress");
                int intValue = num;
                // Only values from 0 to 100 inclusive reach the binding. For example, 42 sets the
                // bar to 42 and the text to "42%", while -5 or 150 leave both unchanged.
                if (intValue >= 0 && intValue < 101) {
                    ((SoundContentBinding) soundContentActivity.getBinding()).setProgress(num);
                    ((SoundContentBinding) soundContentActivity.getBinding()).setProgressText(num + "%");
                }
                // Exactly 100 reveals finishView. No branch here hides it again, so it stays
                // visible for later emissions.
                if (num.intValue() == 100) {
                    ((SoundContentBinding) soundContentActivity.getBinding()).finishView.setVisibility(0);
                    return;
                }
                return;
            case 1:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.owner;
                SaveStatus saveStatus = (SaveStatus) obj;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(saveStatus, "status");
                // APPLY shows the apply button and hides the ad backdrop, the unlock text and the
                // spinner. Any other status hides the apply button and spinner and shows the ad
                // backdrop and unlock text, so the two groups are never visible together.
                if (saveStatus == SaveStatus.APPLY) {
                    View appCompatTextView = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDiyThemeSaveApply");
                    appCompatTextView.setVisibility(0);
                    View view = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).bgAdView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.bgAdView");
                    ViewUtils.hide(view);
                    AppCompatTextView appCompatTextView2 = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvAdUnlock");
                    ViewUtils.hide(appCompatTextView2);
                    ProgressBar progressBar = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingIV");
                    ViewUtils.hide(progressBar);
                } else {
                    AppCompatTextView appCompatTextView3 = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvDiyThemeSaveApply");
                    ViewUtils.hide(appCompatTextView3);
                    ProgressBar progressBar3 = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.loadingIV");
                    ViewUtils.hide(progressBar3);
                    View view2 = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).bgAdView;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.bgAdView");
                    view2.setVisibility(0);
                    View appCompatTextView4 = ((DiyThemeSaveBinding) diyThemeSaveActivity.getBinding()).tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.tvAdUnlock");
                    appCompatTextView4.setVisibility(0);
                }
                return;

            case 2:
                WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity) this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(wallpaperDetailActivity, "this$0");
                // The Boolean value is never read, so any emission, including false, runs this
                // branch.
                AdManager adManager = AdManager.INSTANCE;
                AdUnit adUnit = adManager.getAd("general_rewarded");
                // A missing unit leaves i at 0 and is handled like an ad that is not ready.
                if (adUnit != null) {
                    i = adUnit.isReady(null) ? 1 : 0;
                }
                if (i != 0) {
                    // The unit is looked up again by key; if it vanished since the check, nothing
                    // is shown and the other branch does not run either.
                    AdUnit adUnit2 = adManager.getAd("general_rewarded");
                    if (adUnit2 != null) {
                        adUnit2.show(wallpaperDetailActivity);
                    }
                } else {
                    // When the ad is not ready, the view model records the request, a preload
                    // starts and adLoading is set to true so the screen can show it is waiting.
                    wallpaperDetailActivity.getWallpaperViewModel().rewardRequested = true;
                    adManager.preload(wallpaperDetailActivity, "general_rewarded", null);
                    wallpaperDetailActivity.getAdViewModel().adLoading.setValue(Boolean.TRUE);
                }
                // The click is logged in both branches, whether the ad was shown or only
                // requested.
                Analytics.logEvent(wallpaperDetailActivity.getApplicationContext(), "wallpaper_detail_page", "reward_click", wallpaperDetailActivity.getReportExtra());
                return;
            case 3:
                KeyboardHomeFragment keyboardHomeFragment = (KeyboardHomeFragment) this.owner;
                LoadState loadState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(keyboardHomeFragment, "this$0");
                ViewBinding viewBinding = keyboardHomeFragment.binding;
                // Throws if the fragment's binding has already been cleared, so values must not
                // arrive after its view is gone.
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeContentBinding) viewBinding).categoryStatusView.setErrorVisible(false);
                ViewBinding viewBinding2 = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((ThemeContentBinding) viewBinding2).categoryStatusView.setLoadingVisible(false);
                // Index 1 shows loading and index 2 shows the error view. Null maps to -1, which
                // like any other index leaves both hidden.
                int stateIndex = loadState == null ? -1 : KeyboardHomeFragment.WhenMappings.$EnumSwitchMapping$0[loadState.ordinal()];
                if (stateIndex != 1) {
                    if (stateIndex == 2) {
                        ViewBinding viewBinding3 = keyboardHomeFragment.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        ((ThemeContentBinding) viewBinding3).categoryStatusView.setErrorVisible(true);
                        return;
                    }
                    return;
                }
                ViewBinding viewBinding4 = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((ThemeContentBinding) viewBinding4).categoryStatusView.setLoadingVisible(true);
                return;
            case 4:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.owner;
                String packageName = (String) obj;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                // A null or blank package name is ignored and the activity stays open.
                if (packageName != null && !StringsKt.isBlank(packageName)) {
                    // The preview is marked locked only when the launching category extra equals
                    // the localized "for you" title; a missing extra gives false.
                    boolean locked = Intrinsics.areEqual(themeContentActivity.getIntent().getStringExtra("key_category_name"), themeContentActivity.getString(R.string.title_category_foryou));
                    Intent intent = TryoutKeyboardActivity.factory.createForPreview(themeContentActivity, packageName, "theme");
                    intent.putExtra("type", "theme");
                    intent.putExtra("name", packageName);
                    intent.putExtra("key_locked", locked);
                    // An index of -1 goes with this launch from a theme package rather than a
                    // position in a list.
                    intent.putExtra("index", -1);
                    themeContentActivity.startActivity(intent);
                    // The "apply" ad is shown after the preview activity is started, and this
                    // screen then finishes either way.
                    AdUnit adUnit3 = AdManager.INSTANCE.getAd("apply");
                    if (adUnit3 != null) {
                        adUnit3.show(themeContentActivity);
                    }
                    themeContentActivity.finish();
                    return;
                }
                return;
            // Every caseId other than 0 to 4 lands here, including negative values.
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.owner;
                Boolean visible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                View loadingBar = ((ThemeDetailBinding) themeDetailActivity.getBinding()).loadingBar;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // GONE frees the bar's layout space when false. A null value throws at the check
                // above.
                loadingBar.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
