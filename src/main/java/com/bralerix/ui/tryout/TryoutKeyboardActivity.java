/*
 * An activity where the user tries a keyboard, optionally with a theme applied, above a chat-like
 * list and an ad banner. Intents from IntentFactory carry a tryout type, package name, source and
 * target, which initData reads into fields with "" in place of missing strings. setupViews seeds
 * the view model's item list, attaches a KeyboardLayoutHelper whose onShown callback drives a rate
 * prompt, and observes the view model's title, state and event data. initData binds the list,
 * loads the toolbar theme, then either applies the theme through checkInstalledTheme or raises the
 * keyboard or preview, and logs an analytics event. Lifecycle methods forward pause and resume to
 * the preview container only for theme tryouts, and they load, show and release ad units.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import helper.ActivityHelper;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import setup.SetupChecker;

import analytics.Analytics;

import ads.AdManager;
import ads.AdUnit;

import device.DeviceInfo;
import device.DeviceUtils;

import diy.DiyTheme;

import external.ExternalTheme;

import utils.LauncherUtils;

import layout.KeyboardLayoutHelper;

import listeners.ViewClickListener;

import online.OnlineTheme;

import preset.PresetTheme;

import rate.RatePrefs;

import result.ResultCallback;

import tasks.ShowRunnable;

import util.ViewUtils;

import databinding.TryoutKeyboardBinding;

import observers.StateObserver;
import observer.TitleObserver;

import events.EventMessage;
import events.Tracker;

import themes.PackageChecker;
import themes.UserInfo;

import tracker.ActivityTracker;

import tryoutscreen.TryoutAdapter;
import tryoutscreen.TryoutItemsCollector;
import tryoutscreen.TryoutObservers;
import tryoutscreen.TryoutViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;

public final class TryoutKeyboardActivity extends BindingActivity
{
    /**
     * Shared IntentFactory, created in the static initializer; newIntent and outside callers build
     * launch intents through it.
     */
    public static final IntentFactory factory;
    /**
     * Registered in the constructor because AndroidX only allows registerForActivityResult before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Resolved lazily by getViewModel, so the view model is only created on first access.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Defaults to 1 when the intent has no type. The factory produces 1 (package), 3 (preview), 4
     * (preset), 5 (external) and 15 (no theme); isThemeTryout treats only 1 and 3 as theme
     * tryouts.
     */
    public int tryoutType;
    /**
     * Like source and target, never null: initData replaces missing extras with "".
     */
    public String packageName;
    public String source;
    public String target;
    public final TryoutAdapter adapter;
    /**
     * Stays null until setupViews assigns it, which is why onDestroy checks it before
     * unregistering.
     */
    public KeyboardLayoutHelper layoutHelper;
    /**
     * Posted by showPreview with a 200 ms delay on the input field.
     */
    public final ShowRunnable showPreviewRunnable;
    public final TryoutKeyboardActivity$ActivityListener activityListener;
    /**
     * Registered with layoutHelper in setupViews. Its onShown counts keyboard showings toward the
     * rate dialog.
     */
    public final KeyboardLayoutHelper.Listener previewCallback;
    
    public TryoutKeyboardActivity() {
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class), new TryoutKeyboardActivity$StoreProducer(this), new TryoutKeyboardActivity$FactoryProducer(this));
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.adapter = new TryoutAdapter();
        this.showPreviewRunnable = new ShowRunnable(this, 6);
        this.activityListener = new TryoutKeyboardActivity$ActivityListener();
        this.previewCallback = new KeyboardLayoutHelper.Listener() {
            @Override
            public void onShown() {
                // The count is kept in preferences and only advances while it is below 2 and
                // rating is enabled. Trace: a stored 0 becomes 1. The next showing turns 1 into 2,
                // shows the dialog, sets the flag and logs the event, then stores 2. After that,
                // count < 2 fails and nothing more happens.
                final TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
                final RatePrefs ratePrefs = new RatePrefs(activity);
                final boolean rateEnabled = ratePrefs.isRateEnabled();
                final int count = ratePrefs.prefs.getInt("setup_keyboard_complete_count", 0);
                if (count < 2 && rateEnabled) {
                    final int n = count + 1;
                    if (n == 2) {
                        ratePrefs.showRateDialog(activity, null);
                        ratePrefs.prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                        Analytics.logEvent(activity, "theme_rate_dialog", "rate_dialog_show");
                    }
                    ratePrefs.prefs.edit().putInt("setup_keyboard_complete_count", n).apply();
                }
            }
            
            @Override
            public void onHidden() {
            }
        };
    }
    
    /**
     * Looks up every required child by id, in order. i always holds the id of the view being
     * looked up, so a missing view falls through to the exception below with that view's name.
     * Some views are found only to prove they exist and are not passed to the binding. The root is
     * cast to ConstraintLayout and passed as both the binding's root and its rootLayout.
     */
    @Override
    public final ViewBinding inflateBinding() {
        final View inflate = this.getLayoutInflater().inflate(com.ikeyboard.theme.pretty.anime.girl.R.layout.tryout_keyboard_activity, null, false);
        int i = com.ikeyboard.theme.pretty.anime.girl.R.id.KeyboardContainer;
        final KeyboardPreviewView keyboardPreviewView = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.KeyboardContainer);
        if (keyboardPreviewView != null) {
            i = com.ikeyboard.theme.pretty.anime.girl.R.id.adContainer;
            final FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.adContainer);
            if (frameLayout != null) {
                i = com.ikeyboard.theme.pretty.anime.girl.R.id.bgIV;
                final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.bgIV);
                if (appCompatImageView != null) {
                    i = com.ikeyboard.theme.pretty.anime.girl.R.id.et_keyboard_try;
                    final AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.et_keyboard_try);
                    if (appCompatEditText != null) {
                        i = com.ikeyboard.theme.pretty.anime.girl.R.id.flActivate;
                        final FrameLayout frameLayout2 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.flActivate);
                        if (frameLayout2 != null) {
                            i = com.ikeyboard.theme.pretty.anime.girl.R.id.flPreview;
                            final FrameLayout frameLayout3 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.flPreview);
                            if (frameLayout3 != null) {
                                i = com.ikeyboard.theme.pretty.anime.girl.R.id.inputView;
                                final View view = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.inputView);
                                if (view != null) {
                                    i = com.ikeyboard.theme.pretty.anime.girl.R.id.ivEmojiAction;
                                    final AppCompatImageView view2 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.ivEmojiAction);
                                    if (view2 != null) {
                                        i = com.ikeyboard.theme.pretty.anime.girl.R.id.keyPopupTV;
                                        final TextView view3 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.keyPopupTV);
                                        if (view3 != null) {
                                            i = com.ikeyboard.theme.pretty.anime.girl.R.id.keyboardBackgroundIV;
                                            final ImageView imageView = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.keyboardBackgroundIV);
                                            if (imageView != null) {
                                                i = com.ikeyboard.theme.pretty.anime.girl.R.id.keyboardParent;
                                                final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.keyboardParent);
                                                if (constraintLayout != null) {
                                                    i = com.ikeyboard.theme.pretty.anime.girl.R.id.keyboardView;
                                                    final KeyboardView view4 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.keyboardView);
                                                    if (view4 != null) {
                                                        i = com.ikeyboard.theme.pretty.anime.girl.R.id.moreOptionIV;
                                                        final ImageView view5 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.moreOptionIV);
                                                        if (view5 != null) {
                                                            i = com.ikeyboard.theme.pretty.anime.girl.R.id.recyclerList;
                                                            final RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.recyclerList);
                                                            if (recyclerView != null) {
                                                                final ConstraintLayout constraintLayout2 = (ConstraintLayout)inflate;
                                                                i = com.ikeyboard.theme.pretty.anime.girl.R.id.stickerIV;
                                                                final ImageView view6 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.stickerIV);
                                                                if (view6 != null) {
                                                                    i = com.ikeyboard.theme.pretty.anime.girl.R.id.stripeView;
                                                                    final FrameLayout frameLayout4 = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.stripeView);
                                                                    if (frameLayout4 != null) {
                                                                        i = com.ikeyboard.theme.pretty.anime.girl.R.id.toolBar;
                                                                        final TryToolBarLayout tryToolBarLayout = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.toolBar);
                                                                        if (tryToolBarLayout != null) {
                                                                            i = com.ikeyboard.theme.pretty.anime.girl.R.id.tvActivate;
                                                                            final AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.pretty.anime.girl.R.id.tvActivate);
                                                                            if (appCompatTextView != null) {
                                                                                return new TryoutKeyboardBinding(constraintLayout2, keyboardPreviewView, frameLayout, appCompatImageView, appCompatEditText, frameLayout2, frameLayout3, view, recyclerView, constraintLayout2, frameLayout4, tryToolBarLayout, appCompatTextView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id of the first missing view into its resource name for the error
        // message.
        final String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void setupViews() {
        // Fills the list with a single TryoutKeyboardTitle item stamped with the current time,
        // then wires the layout helper, observers and banner.
        final TryoutViewModel viewModel = this.getViewModel();
        SetupChecker.needsSetup(this);
        Objects.requireNonNull(viewModel);
        final ArrayList<Multiple> list = new ArrayList<>(2);
        // The 24-hour pattern uses the default locale and time zone, so 2:05 pm shows as "14:05".
        final String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(currentTime, "currentTime");
        list.add(new TryoutKeyboardTitle(0, currentTime));
        viewModel.items.setValue(list);
        final ConstraintLayout rootLayout = ((TryoutKeyboardBinding)this.getBinding()).rootLayout;
        final int displayHeight = DeviceInfo.getDisplayHeight(this);
        // The helper watches rootLayout with the display height as reference, and it is kept in a
        // field so onDestroy can detach it.
        final KeyboardLayoutHelper layoutHelper = this.layoutHelper = new KeyboardLayoutHelper(rootLayout, displayHeight);
        // Without this registration, onShown never runs and the rate-dialog counter never
        // advances.
        layoutHelper.listeners.add(this.previewCallback);
        this.getViewModel().title.observe(this, new TitleObserver(this, 10));
        this.getViewModel().state.observe(this, new StateObserver(this, 8));
        this.getViewModel().event.observe(this, TryoutObservers.DEFAULT);
        final FrameLayout adContainer = ((TryoutKeyboardBinding)this.getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        final AdManager instance = AdManager.instance;
        // The same "max_banner" unit is shown into adContainer and then loaded, both with this
        // activity as context.
        instance.showBanner(adContainer, "max_banner", null, this);
        instance.loadAd(this, "max_banner", null);
    }
    
    @Override
    public final void initData() {
        // A null intent keeps the constructor defaults: type 1 and empty strings.
        final Intent intent = this.getIntent();
        if (intent != null) {
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String packageName;
            if ((packageName = intent.getStringExtra("key_package_name")) == null) {
                packageName = "";
            }
            this.packageName = packageName;
            String source;
            if ((source = intent.getStringExtra("key_source")) == null) {
                source = "";
            }
            this.source = source;
            String target;
            if ((target = intent.getStringExtra("key_target")) == null) {
                target = "";
            }
            this.target = target;
        }
        // Only types 1 and 3 give the preview container the package name; other types never call
        // set, resume or pause on it.
        if (this.isThemeTryout()) {
            ((TryoutKeyboardBinding)this.getBinding()).keyboardContainer.set(this.packageName);
        }
        final RecyclerView recyclerList = ((TryoutKeyboardBinding)this.getBinding()).recyclerList;
        recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerList.setAdapter(this.adapter);
        // The collector runs in the lifecycle scope, which cancels it when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TryoutItemsCollector(this, null));
        ((TryoutKeyboardBinding)this.getBinding()).toolBar.loadTheme(this.packageName);
        // With no package name, the preview is shown directly. With a package name and setup
        // complete, a theme that is not current gets applied, while the current theme is
        // previewed. While setup is needed, neither step runs here: the setup result does both.
        if (this.packageName.length() != 0) {
            // needsSetup is checked only inside the non-empty branch. For example, package "p"
            // with setup done and p not current goes to checkInstalledTheme; with p already
            // current it goes to checkAndShowPreview.
            final boolean setupComplete = !SetupChecker.needsSetup(this);
            final boolean currentTheme = PackageChecker.Companion.instance.isCurrentTheme(this.packageName);
            if (setupComplete) {
                if (!currentTheme) {
                    this.checkInstalledTheme();
                }
                else {
                    this.checkAndShowPreview();
                }
            }
        }
        else {
            this.checkAndShowPreview();
        }
        ((TryoutKeyboardBinding)this.getBinding()).toolBar.setNavigationListener(() -> {
            // Hides the soft keyboard before finishing, and finish in turn may show the "apply"
            // ad.
            DeviceUtils.hideSoftInput(this);
            this.finish();
            return Unit.INSTANCE;
        });
        ((TryoutKeyboardBinding)this.getBinding()).tvActivate.setOnClickListener(new ViewClickListener(this, 8));
        // Type 15 is what the factory produces when no theme is given. That page logs a separate
        // event without the name and key parameters.
        if (this.tryoutType == 15) {
            final Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            final Tracker.TechParams params = LauncherUtils.newTechParams(context);
            Analytics.logEvent("check_out_activity_layout", "check_out_activity_layout_kb_open", params);
        }
        else {
            final Context context2 = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext()");
            final Tracker.TechParams params2 = LauncherUtils.newTechParams(context2);
            // getTryoutName may read the toolbar title, which the loadTheme call above has already
            // filled.
            params2.put("name", this.getTryoutName());
            params2.put("key", this.getTryoutKey());
            params2.put("n", String.valueOf(ActivityTracker.getLaunchCount(this)));
            params2.put("source", this.source);
            Analytics.logEvent("theme_apply_page", "show", params2);
        }
    }
    
    /**
     * Resolves the package to a theme in the order DIY, online, then findTheme, and applies the
     * first match. themeApplied is set to TRUE after applyTheme, or to FALSE when no source knows
     * the package.
     */
    public final void checkInstalledTheme() {
        final TryoutViewModel viewModel = this.getViewModel();
        final String packageName = this.packageName;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        final PackageChecker instance = PackageChecker.Companion.instance;
        UserInfo userInfo = instance.getDiyTheme(packageName);
        if (userInfo == null) {
            userInfo = instance.getOnlineTheme(packageName);
        }
        if (userInfo == null) {
            // Walks the preset themes; a match is not kept here.
            final Iterator<PresetTheme> iterator = instance.getPresetThemes().iterator();
            while (iterator.hasNext() && !Intrinsics.areEqual(iterator.next().packageId, packageName)) {}
        }
        if (userInfo == null) {
            userInfo = PackageChecker.Companion.instance.findTheme(packageName);
        }
        if (userInfo == null) {
            viewModel.themeApplied.setValue(Boolean.FALSE);
            return;
        }
        // Applying comes before themeApplied changes, so observers see TRUE only after applyTheme
        // has returned.
        PackageChecker.Companion.instance.applyTheme(userInfo);
        viewModel.themeApplied.setValue(Boolean.TRUE);
    }
    
    @Override
    public final void finish() {
        // Shows the "apply" ad first when AdManager has one, so the ad appears as the page closes;
        // super.finish still runs when there is none.
        final AdUnit adUnit = AdManager.instance.getAd("apply");
        if (adUnit != null) {
            adUnit.show(this);
        }
        super.finish();
    }
    
    @Override
    public final void onDestroy() {
        // Detaches this activity's listener from the "native4" unit, which onResume loads.
        final TryoutKeyboardActivity$ActivityListener activityListener = this.activityListener;
        Intrinsics.checkNotNullParameter(activityListener, "listener");
        final AdUnit adUnit = AdManager.instance.getAd("native4");
        if (adUnit != null) {
            adUnit.removeListener(activityListener);
        }
        final KeyboardLayoutHelper layoutHelper = this.layoutHelper;
        if (layoutHelper != null) {
            // layoutHelper is itself the global layout listener. Removing it stops the view tree
            // from calling back into this destroyed activity.
            layoutHelper.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutHelper);
        }
        // Broadcasts EventMessage 23 on the default EventBus before the framework tears the
        // activity down.
        EventBus.getDefault().post(new EventMessage(23, null));
        super.onDestroy();
    }
    
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Once setup is complete, each resume tries to raise the soft keyboard on the input
        // field. If that fails, the preview is shown instead.
        if (!SetupChecker.needsSetup(this)) {
            if (!DeviceUtils.showSoftInput(this, ((TryoutKeyboardBinding)this.getBinding()).etKeyboardTry)) {
                this.showPreview();
            }
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Reloads both units on every resume, so "apply" can be ready by the time finish looks for
        // it.
        AdManager.instance.loadAd(this, "native4", null);
        AdManager.instance.loadAd(this, "apply", null);
        if (this.isThemeTryout()) {
            ((TryoutKeyboardBinding)this.getBinding()).keyboardContainer.resume();
        }
    }
    
    /**
     * An empty source and a null theme fall through to the factory's last branch: type 15 with an
     * empty package name.
     */
    public static final Intent newIntent(final Context context) {
        return factory.createIntent(context, "", null);
    }
    
    @Override
    public final String getTag() {
        return "TryoutKeyboardActivity";
    }
    
    /**
     * True only for types 1 and 3, the package and preview intents; preset (4), external (5) and
     * no-theme (15) tryouts return false.
     */
    public final boolean isThemeTryout() {
        return this.tryoutType == 1 || this.tryoutType == 3;
    }
    
    /**
     * Case labels are the hash values of the three sources, and each equals check confirms the
     * match. A colliding string that fails equals falls through the later checks to the
     * packageName fallback. Examples: "more_keyboard" returns target, "diy" returns "diy", and ""
     * or any other source returns packageName.
     */
    public final String getTryoutKey() {
        final String source = this.source;
        switch (source.hashCode()) {
            case -1240639087: {
                if (source.equals("more_keyboard")) {
                    return this.target;
                }
            }
            case 503739367: {
                if (source.equals("keyboard")) {
                    return "keyboard";
                }
            }
            case 99476: {
                if (source.equals("diy")) {
                    return "diy";
                }
                break;
            }
        }
        return this.packageName;
    }
    
    /**
     * Uses the same mapping as getTryoutKey, but the fallback is the toolbar's title text. It
     * therefore depends on the toolbar having loaded a theme, and it yields "" when the title was
     * null or no theme was found.
     */
    public final String getTryoutName() {
        final String source = this.source;
        switch (source.hashCode()) {
            case -1240639087: {
                if (source.equals("more_keyboard")) {
                    return this.target;
                }
            }
            case 503739367: {
                if (source.equals("keyboard")) {
                    return "keyboard";
                }
            }
            case 99476: {
                if (source.equals("diy")) {
                    return "diy";
                }
                break;
            }
        }
        return ((TryoutKeyboardBinding)this.getBinding()).toolBar.getThemeName();
    }
    
    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel)this.viewModel$delegate.getValue();
    }
    
    /**
     * Hides the preview frame and the activate button at once, then defers showPreviewRunnable by
     * 200 ms on the input field. Each call posts another run, because postDelayed does not merge
     * repeated posts.
     */
    public final void showPreview() {
        final FrameLayout flPreview = ((TryoutKeyboardBinding)this.getBinding()).flPreview;
        Intrinsics.checkNotNullExpressionValue(flPreview, "binding.flPreview");
        ViewUtils.hide(flPreview);
        final AppCompatTextView tvActivate = ((TryoutKeyboardBinding)this.getBinding()).tvActivate;
        Intrinsics.checkNotNullExpressionValue(tvActivate, "binding.tvActivate");
        ViewUtils.hide(tvActivate);
        ((TryoutKeyboardBinding)this.getBinding()).etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }
    
    /**
     * Tries the soft keyboard first and falls back to the preview. Unlike onPostResume, it does
     * not check setup.
     */
    public final void checkAndShowPreview() {
        if (!DeviceUtils.showSoftInput(this, ((TryoutKeyboardBinding)this.getBinding()).etKeyboardTry)) {
            this.showPreview();
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the preview container only for theme tryouts, matching the set and resume calls.
        if (this.isThemeTryout()) {
            ((TryoutKeyboardBinding)this.getBinding()).keyboardContainer.pause();
        }
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // With onStop, this brackets visibility so ActivityTracker sees true exactly between start
        // and stop.
        ActivityTracker.setActivityVisible(true);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        ActivityTracker.setActivityVisible(false);
    }
    
    @Override
    public final void onUiReady() {
        super.onUiReady();
        // Status bar setup runs after the base class reports the UI ready.
        ActivityHelper.setupStatusBar(this);
    }
    
    static {
        factory = new IntentFactory();
    }
    
    /**
     * Maps the kind of theme to the tryout type and package key the activity reads in initData.
     * Preset and external themes pass packageId, while DIY and online themes pass their
     * packageName field. None of these methods sets key_target, so the activity's target stays "".
     */
    public static final class IntentFactory
    {
        /**
         * Checks run in this order: preset gives type 4, DIY goes through createForPackage (type
         * 1), online through createForPreview (type 3), and external gives type 5. Anything else,
         * including null, gives type 15 with an empty package name.
         */
        public final Intent createIntent(final Context context, final String source, final UserInfo userInfo) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (userInfo instanceof PresetTheme) {
                final Intent withType = this.createWithType(context, 4, source);
                withType.putExtra("key_package_name", userInfo.packageId);
                return withType;
            }
            if (userInfo instanceof DiyTheme) {
                final String packageName = ((DiyTheme)userInfo).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return this.createForPackage(context, packageName, source);
            }
            if (userInfo instanceof OnlineTheme) {
                final String packageName = ((OnlineTheme)userInfo).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return this.createForPreview(context, packageName, source);
            }
            if (userInfo instanceof ExternalTheme) {
                final Intent withType2 = this.createWithType(context, 5, source);
                withType2.putExtra("key_package_name", userInfo.packageId);
                return withType2;
            }
            final Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 15);
            intent.putExtra("key_package_name", "");
            return intent.putExtra("key_source", source);
        }
        
        public final Intent createForPackage(final Context context, final String packageName, final String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            final Intent withType = this.createWithType(context, 1, source);
            withType.putExtra("key_package_name", packageName);
            return withType;
        }
        
        /**
         * Builds the same three extras directly, with type 3.
         */
        public final Intent createForPreview(final Context context, final String packageName, final String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            final Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
        
        /**
         * Adds only type and source; callers that need a package must put key_package_name
         * themselves.
         */
        public final Intent createWithType(final Context context, final int type, final String source) {
            final Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
