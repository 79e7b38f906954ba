/*
 * Shows one theme as a dimmed overlay page and drives its download or its tryout from a single
 * action. handleIntent copies the launch extras into ThemeDetailViewModel and starts loading the
 * theme. setupViews wires the LiveData observers, the local download broadcast receiver and the
 * click handlers, and both action buttons lead into onActionClick. Download progress and status
 * broadcasts are kept only when their url matches the view model's downloadUrl, and they are
 * written into both view models, whose observers redraw the page. The "theme_details_type" extra
 * switches the page into a keyboard setup mode, where the buttons and the back key lead to the
 * tryout keyboard instead of a download.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;
import ads.AdUnit;

import analytics.Analytics;

import events.EventMessage;
import events.Tracker;

import base.BindingActivity;

import bundles.BundleFactory;

import callbacks.DownloadStateObserver;
import callbacks.PageObserver;

import click.ActionClickListener;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import core.AppContext;

import databinding.ThemeDetailBinding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import livedata.ThemeObserver;
import app.observers.ActivityObserver;

import observers.ButtonObserver;
import observers.PreviewObserver;
import observers.StatusObserver;

import org.greenrobot.eventbus.EventBus;

import setup.SetupChecker;

import themedetail.DownloadRequestListener;
import app.download.DownloadState;
import themedetail.LoadThemeJob;
import themedetail.SetupResultCallback;
import app.download.ThemeDetailViewModel;
import app.download.ThemeDownloadViewModel;

import themestore.ThemeChangeListener;
import themestore.ThemeStore;

import tracking.PendingDownloads;

import util.ViewUtils;
import utils.LauncherUtils;

import clicks.ClickListener;

public final class ThemeDetailActivity extends BindingActivity {

    /**
     * Both view models are created on the first getValue, from this activity's own ViewModelStore
     * and default factory, so they are scoped to the activity and survive configuration changes.
     */
    public final ViewModelLazy detailViewModel;
    public final ViewModelLazy downloadViewModel;
    /**
     * Registered during construction, before the activity reaches STARTED, which the Activity
     * Result API requires. The setup screen's result is handed to SetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Registered in setupViews and unregistered in onDestroy, both through the application
     * context's LocalBroadcastManager.
     */
    public final BroadcastReceiver downloadReceiver;

    /**
     * Set from the "theme_details_type" extra, defaulting to 0. Only the value 1 selects setup
     * mode (see isSetupType).
     */
    public int type;
    public static final ThemeDetailActivity.IntentFactory intentFactory = new ThemeDetailActivity.IntentFactory();

    public ThemeDetailActivity() {
        detailViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        downloadViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new SetupResultCallback(this));
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                // While the stopped flag is set, broadcasts are dropped rather than queued, so
                // progress sent during that time is never replayed into the view models.
                if (activity.stopped) {
                    return;
                }
                ThemeDetailViewModel vm = activity.getDetailViewModel();
                if (intent != null) {
                    String action = intent.getAction();
                    // only events for the theme shown on this page are handled
                    if (TextUtils.equals(intent.getStringExtra("url"), vm.downloadUrl)) {
                        if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                            // A broadcast without a progress extra yields -1, and that -1 is still
                            // written to both view models.
                            int progress = intent.getIntExtra("progress", -1);
                            vm.progressLiveData.setValue(progress);
                            activity.getDownloadViewModel().downloadProgress.setValue(progress);
                        } else if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                            // A missing status extra gives -1, which falls through both branches
                            // below but still reaches downloadStatus and refreshDownloadState.
                            int status = intent.getIntExtra("status", -1);
                            activity.getDownloadViewModel().downloadStatus.setValue(status);
                            boolean showTip = intent.getBooleanExtra("show_tip", false);
                            // Status 1 notifies ThemeStore's change listener with null (if one is
                            // set) and posts EventBus event 46. Status 3 raises the tip flag only
                            // when show_tip was true; for example, status 3 without show_tip
                            // changes only downloadStatus.
                            if (status == 1) {
                                ThemeChangeListener listener = ThemeStore.Holder.INSTANCE.changeListener;
                                if (listener != null) {
                                    listener.onChanged(null);
                                }
                                EventBus.getDefault().post(new EventMessage(46, null));
                            } else if (status == 3 && showTip) {
                                vm.tipLiveData.setValue(Boolean.TRUE);
                            }
                            // Runs after every status broadcast for this url, whatever its value,
                            // so the download state is re-derived each time.
                            vm.refreshDownloadState();
                        }
                    }
                }
            }
        };
    }

    /**
     * Static, with the activity passed in; the tvAction and tvDownload click listeners both call
     * it. In setup mode it never looks at the download state: a keyboard that still needs setup is
     * sent to SetupKeyboardActivity through resultLauncher, and otherwise the tryout keyboard
     * opens. Outside setup mode the step taken depends on the current downloadState, and a null
     * state (nothing loaded yet) makes the click do nothing.
     */
    public static final void onActionClick(ThemeDetailActivity activity) {
        if (activity.isSetupType()) {
            if (SetupChecker.needsSetup(activity)) {
                Bundle bundle = BundleFactory.createSetupBundle();
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                LauncherUtils.launch(activity.resultLauncher, intent);
            } else {
                activity.openTryoutKeyboard();
            }
            return;
        }
        DownloadState state = (DownloadState) activity.getDetailViewModel().downloadState.getValue();
        if (state == null) {
            return;
        }
        int ordinal = state.ordinal();
        // ordinals 0 and 1 open the tryout keyboard, 2 and 5 start the download
        if (ordinal == 0 || ordinal == 1) {
            activity.openTryoutWithSource("dialog");
            return;
        }
        // Any other ordinal ignores the click.
        if (ordinal != 2 && ordinal != 5) {
            return;
        }
        if (activity.isSetupType()) {
            activity.openTryoutKeyboard();
            return;
        }
        ThemeDetailViewModel vm = activity.getDetailViewModel();
        String downloadUrl = vm.downloadUrl;
        // The download starts only with a non-null, non-blank url and a non-blank package name;
        // otherwise the click is ignored with no feedback.
        if (downloadUrl != null && !StringsKt.isBlank(downloadUrl) && !StringsKt.isBlank(vm.packageName)) {
            // The downloading flag is set and the package is recorded in PendingDownloads before
            // the service is asked to start.
            vm.downloadingLiveData.setValue(Boolean.TRUE);
            PendingDownloads.getInstance().add(vm.packageName);
            Context context = AppContext.getInstance().getContext();
            Theme theme = (Theme) vm.themeLiveData.getValue();
            String name = theme != null ? theme.name : null;
            String url = vm.downloadUrl;
            Objects.requireNonNull(url);
            // A missing theme or theme name is passed to the service as an empty string.
            PackThemeDownloadService.startDownload(context, name == null ? "" : name, url, vm.packageName);
            // Clearing downloadStatus to null means a value left from an earlier broadcast is no
            // longer held when the progress dialog appears.
            activity.getDownloadViewModel().downloadStatus.setValue(null);
            new app.download.DownloadProgressDialog().show(activity.getSupportFragmentManager(), "download_progress");
            AppContext.getInstance().getContext();
            Context appContext = App.getContext();
            // The analytics "key" parameter carries the theme's pkg_name, not its key. Name and
            // key become empty strings when there is no theme, and source is the page's launch
            // source.
            Tracker.TechParams params = LauncherUtils.newTechParams(appContext);
            Theme currentTheme = (Theme) vm.themeLiveData.getValue();
            String themeName = currentTheme != null ? currentTheme.name : null;
            params.put("name", themeName == null ? "" : themeName);
            String themePackage = currentTheme != null ? currentTheme.pkg_name : null;
            params.put("key", themePackage != null ? themePackage : "");
            params.put("source", vm.source);
            Analytics.logEvent("theme_detail_page", "download", params);
        }
    }

    /**
     * The Theme is stored under "key_theme", which handleIntent checks before "key_item" and
     * before the plain key extras.
     */
    public static final Intent newThemeIntent(Context context, Theme theme, String source) {
        Intent intent = intentFactory.buildSourceIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    public final boolean isSetupType() {
        return this.type == 1;
    }

    public final ThemeDownloadViewModel getDownloadViewModel() {
        return (ThemeDownloadViewModel) this.downloadViewModel.getValue();
    }

    public final ThemeDetailViewModel getDetailViewModel() {
        return (ThemeDetailViewModel) this.detailViewModel.getValue();
    }

    @Override
    public final String getTag() {
        return "ThemeDetailActivity";
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        // Views are looked up in a fixed order, and id is reassigned before each lookup, so when a
        // lookup returns null, id still names that view.
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            id = R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
            if (closeIV != null) {
                id = R.id.contentLayout;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    id = R.id.descTV;
                    AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.descTV);
                    if (descTV != null) {
                        id = R.id.iconIV;
                        AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconIV);
                        if (iconIV != null) {
                            id = R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                id = R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                                if (loadingBar != null) {
                                    id = R.id.nameTV;
                                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                                    if (nameTV != null) {
                                        id = R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view,
                                                R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            id = R.id.promotionIV;
                                            AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.promotionIV);
                                            if (promotionIV != null) {
                                                id = R.id.tvAction;
                                                AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvAction);
                                                if (tvAction != null) {
                                                    id = R.id.tvDownload;
                                                    AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                            R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        id = R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) view, adContainer, closeIV,
                                                                    descTV, iconIV, ivDownloadComplete, loadingBar, nameTV,
                                                                    pbDownloadPercent, promotionIV, tvAction, tvDownload,
                                                                    tvDownloadPercent);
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
        // Reached only after a failed lookup. The exception text names the first missing view, and
        // inflation stops there.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // The type is read first, because isSetupType below depends on it.
            this.type = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel vm = this.getDetailViewModel();
            boolean setupType = this.isSetupType();
            String sourceExtra = intent.getStringExtra("key_source");
            vm.source = sourceExtra == null ? "" : sourceExtra;
            String key;
            String pkgName;

            // Sources are tried in order: key_theme, then key_item, then the plain "key" and
            // "package_name" extras. Any null field becomes an empty string. Example: a key_item
            // with a null key and no key_theme gives key "", which outside setup mode sets
            // urlEmptyLiveData.
            Item item = (Item) intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            if (theme != null) {
                key = theme.key;
                if (key == null) {
                    key = "";
                }

                pkgName = theme.pkg_name;
                if (pkgName == null) {
                    pkgName = "";
                }
            } else if (item != null) {
                key = item.key;
                if (key == null) {
                    key = "";
                }

                pkgName = item.pkgName;
                if (pkgName == null) {
                    pkgName = "";
                }
            } else {
                key = intent.getStringExtra("key");
                if (key == null) {
                    key = "";
                }

                pkgName = intent.getStringExtra("package_name");
                if (pkgName == null) {
                    pkgName = "";
                }
            }

            vm.packageName = pkgName;
            vm.forVip = intent.getBooleanExtra("key_for_vip", false);
            Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            // Setup mode ignores the key and calls loadTheme(null). A blank key flags an empty
            // url. Otherwise LoadThemeJob runs in viewModelScope, so it is cancelled when the view
            // model is cleared.
            if (setupType) {
                vm.loadTheme(null);
            } else if (StringsKt.isBlank(key)) {
                vm.urlEmptyLiveData.setValue(Boolean.TRUE);
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadThemeJob(vm, key, item, null));
            }
        }

        // launchFrom becomes 0, and the splash ad is shown, only when the page is not in setup
        // mode and its source is not "push". Example: source "push" keeps 1 and skips the ad, and
        // setup mode keeps 1 whatever the source. If the intent was null, the source is whatever
        // the view model already held.
        byte launchFrom = 1;
        boolean isFromPush = Objects.equals(this.getDetailViewModel().source, "push");
        if (!this.isSetupType() && !isFromPush) {
            launchFrom = 0;
        }

        if (launchFrom == 0) {
            // getAdUnit may return null, in which case no ad is shown.
            AdUnit adUnit = AdManager.instance.getAdUnit("splash");
            if (adUnit != null) {
                adUnit.show(this);
            }
        }

        ((ThemeDetailBinding) this.getBinding()).pbDownloadPercent.setProgress(0);
        ((ThemeDetailBinding) this.getBinding()).tvDownloadPercent.setText("0%");
        // Each handleIntent call resets the progress bar to 0 and the text to "0%", and hides the
        // percent label.
        AppCompatTextView percentView = ((ThemeDetailBinding) this.getBinding()).tvDownloadPercent;
        ViewUtils.hide(percentView);
    }

    @Override
    public final void setupViews() {
        // The filter covers exactly the two actions that downloadReceiver handles. The application
        // context is used here and in onDestroy so that both calls reach the same
        // LocalBroadcastManager instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(this.downloadReceiver, filter);
        // Tied to this activity as lifecycle owner, so results for "request_code_download" are
        // delivered to DownloadRequestListener only while the activity is at least started.
        this.getSupportFragmentManager().setFragmentResultListener("request_code_download", this,
                new DownloadRequestListener(this));
        FrameLayout adContainer = ((ThemeDetailBinding) this.getBinding()).adContainer;
        AdManager adManager = AdManager.instance;
        // The native banner is loaded into adContainer and then shown from the same placement
        // name.
        adManager.loadBanner(adContainer, "native_banner", null, this);
        adManager.showAd(this, "native_banner", null);

        // Each observer uses this activity as lifecycle owner, so it receives values only while
        // the activity is started and is removed on destroy.
        this.getDetailViewModel().visibleLiveData.observe(this, new ActivityObserver(this, 5));
        this.getDetailViewModel().themeLiveData.observe(this, new ThemeObserver(this, 6));
        this.getDetailViewModel().pageLiveData.observe(this, new PageObserver(this, 4));
        this.getDetailViewModel().downloadState.observe(this, new DownloadStateObserver(this, 5));
        this.getDetailViewModel().buttonLiveData.observe(this, new ButtonObserver(this, 7));
        this.getDetailViewModel().statusLiveData.observe(this, new StatusObserver(this, 9));
        this.getDetailViewModel().previewLiveData.observe(this, new PreviewObserver(this, 9));
        ((ThemeDetailBinding) this.getBinding()).closeIV.setOnClickListener(
                new ActionClickListener(this, 10));
        View actionView = ((ThemeDetailBinding) this.getBinding()).tvAction;
        // tvAction and tvDownload share one handler, so the path a click takes depends on the mode
        // and the download state, not on which button was pressed.
        actionView.setOnClickListener(new ClickListener(it -> {
            ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }));
        View downloadView = ((ThemeDetailBinding) this.getBinding()).tvDownload;
        downloadView.setOnClickListener(new ClickListener(it -> {
            ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }));

        // Setup mode replaces the theme content with fixed drawables and the app and IME names. It
        // shows tvDownload, hides tvAction and both progress views, and leaves tvDownload as the
        // only action button.
        if (this.isSetupType()) {
            ((ThemeDetailBinding) this.getBinding()).iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            ((ThemeDetailBinding) this.getBinding()).promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            ((ThemeDetailBinding) this.getBinding()).nameTV.setText(this.getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView descView = ((ThemeDetailBinding) this.getBinding()).descTV;
            descView.setText(this.getString(R.string.kb_setup_title_theme_name, this.getString(R.string.ime_name)));
            descView.setVisibility(View.VISIBLE);
            ((ThemeDetailBinding) this.getBinding()).tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            View downloadButton = ((ThemeDetailBinding) this.getBinding()).tvDownload;
            downloadButton.setVisibility(View.VISIBLE);
            AppCompatTextView actionButton = ((ThemeDetailBinding) this.getBinding()).tvAction;
            ViewUtils.hide(actionButton);
            this.hideProgressViews();
        }
    }

    /**
     * Hides both the percent bar and its text label together.
     */
    public final void hideProgressViews() {
        ProgressBar progressBar = ((ThemeDetailBinding) this.getBinding()).pbDownloadPercent;
        ViewUtils.hide(progressBar);
        AppCompatTextView percentView = ((ThemeDetailBinding) this.getBinding()).tvDownloadPercent;
        ViewUtils.hide(percentView);
    }

    @Override
    public final void onBackPressed() {
        // In setup mode Back opens the tryout keyboard, and that also finishes this page, so Back
        // never simply returns to the previous screen.
        if (this.isSetupType()) {
            this.openTryoutKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        // The semi-transparent background colour is applied to the window before super.onCreate
        // sets up the content.
        window.setBackgroundDrawableResource(R.color.transparent_50);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set together with the status bar color, before
        // super.onCreate inflates the content.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        // Portrait is requested only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        View decorView = window.getDecorView();

        // The decor view's background is the window background (the dim set above), so colour 0
        // goes on its content frame: only the dim shows behind the page.
        decorView.findViewById(android.R.id.content).setBackgroundColor(0);
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy. The LocalBroadcastManager is process-wide, so a
        // receiver left registered would keep this activity reachable after it is destroyed.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, so the "native" placement is requested
        // each time the page returns to the foreground.
        AdManager.instance.showAd(this, "native", null);
    }

    /**
     * Opens tryout type 1 with this app's own package name and source "keyboard", and records the
     * tryout under the "dialog" label. finish then removes the detail page from the back stack.
     */
    public final void openTryoutKeyboard() {
        String packageName = this.getPackageName();
        if (packageName == null) {
            packageName = "";
        }

        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1).putExtra("key_source", "keyboard").putExtra("key_package_name", packageName);
        this.startActivity(intent);
        ThemeDetailViewModel vm = this.getDetailViewModel();
        Context applicationContext = this.getApplicationContext();

        vm.trackTryout(applicationContext, "dialog", this.isSetupType());
        this.finish();
    }

    /**
     * Opens tryout type 3 with the theme's package name and the page's launch source. Only the
     * tracking label comes from the parameter, and onActionClick passes "dialog". The page then
     * finishes.
     */
    public final void openTryoutWithSource(String source) {
        String themePackageName = this.getDetailViewModel().packageName;
        String srcStr = this.getDetailViewModel().source;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3).putExtra("key_package_name", themePackageName).putExtra("key_source", srcStr);
        this.startActivity(intent);

        ThemeDetailViewModel vm = this.getDetailViewModel();
        Context applicationContext = this.getApplicationContext();
        vm.trackTryout(applicationContext, source, this.isSetupType());
        this.finish();
    }


    /**
     * Both builders go through buildSourceIntent, so every intent they make targets this activity
     * and carries "key_source".
     */
    public static final class IntentFactory {
        /**
         * The Item is stored under "key_item", which handleIntent uses only when no "key_theme"
         * extra is present.
         */
        public final Intent buildItemIntent(Context context, Item item, String source, String categoryName, int position, String previewHint) {
            Intent intent = this.buildSourceIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", categoryName);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", previewHint);
            return intent;
        }

        public final Intent buildSourceIntent(Context context, String source) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
