/*
 * Shows a home screen with a live keyboard preview, a collapsing app bar and a tabbed ViewPager2
 * of pages. The base class overrides build the view binding, wire clicks and observers in
 * setupListeners, and set up pages and tabs in setupViews. The binding field is shared by all of
 * them. Tapping the apply button or the preview runs openSetupOrPreview. It either starts the
 * setup activity through the launcher registered in the constructor or opens the tryout screen,
 * and logs an analytics event in both cases. A home-data fetch coroutine runs on the
 * fragment-scoped view model's scope, both during setup and on retry.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import analytics.Analytics;

import base.BaseFragment;

import click.PageClickListener;

import clicks.ClickListener;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import databinding.ThemeContentBinding;

import bundles.BundleFactory;

import images.ImageLoader;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.ViewClickListener;

import app.observers.ActivityObserver;
import observers.StateObserver;

import pager.HomePagerAdapter;

import setup.SetupChecker;

import state.LoadState;

import tabs.TabStyleListener;
import tabs.TabStyles;

import utils.LauncherUtils;

public final class KeyboardHomeFragment extends BaseFragment {
    public static final Companion companion = new Companion();
    /**
     * Created in setupViews and stays null until then; it supplies the pages that the tab mediator
     * titles.
     */
    public HomePagerAdapter homePagerAdapter;
    /**
     * Links tabLayout to viewPager; built and attached at the end of setupViews.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * This drawable and the two colours below are resolved from resources in setupViews, so before
     * that they hold null and 0.
     */
    public Drawable expandedTabDrawable;
    @ColorInt
    public int expandedTabColor;
    @ColorInt
    public int neonBgColor;
    public int pendingPosition;
    /**
     * Registered in the constructor because AndroidX only allows registerForActivityResult before
     * the fragment is created; setup results go to SetupResultHandler.
     */
    public final ActivityResultLauncher<Intent> activityLauncher;

    /**
     * The view model is stored in this fragment's own ViewModelStore, not the activity's, so it
     * lives as long as this fragment; the null factory argument selects the default factory.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(HomeViewModel.class),
            new StoreProvider(new OwnerProvider(this)),
            null);

    /**
     * Supplies the fragment itself as the ViewModelStoreOwner for the lazy view model.
     */
    final class OwnerProvider extends Lambda implements Function0 {
        private final KeyboardHomeFragment fragment;
        public OwnerProvider(KeyboardHomeFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Fetches the owner's ViewModelStore each time the lazy needs it; the cast holds because every
     * Fragment is a ViewModelStoreOwner.
     */
    final class StoreProvider extends Lambda implements Function0 {
        private final OwnerProvider ownerProvider;
        public StoreProvider(OwnerProvider ownerProvider) {
            super(0);
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        }
    }

    /**
     * Tap handler for the preview container; passing false makes the logged event "preview_click".
     * It returns Unit to satisfy the Kotlin function contract.
     */
    final class PreviewClickHandler extends Lambda implements Function1 {
        private final KeyboardHomeFragment fragment;
        public PreviewClickHandler(KeyboardHomeFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object view) {
            KeyboardHomeFragment.openSetupOrPreview(this.fragment, false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Tap handler for the apply button; passing true makes the logged event "apply_click".
     */
    final class ApplyClickHandler extends Lambda implements Function1 {
        private final KeyboardHomeFragment fragment;
        public ApplyClickHandler(KeyboardHomeFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object view) {
            KeyboardHomeFragment.openSetupOrPreview(this.fragment, true);
            return Unit.INSTANCE;
        }
    }

    /**
     * Retry from the status page. It launches a new FetchHomeDataTask on the view model's scope,
     * the same way setupListeners does, so the coroutine is cancelled when the view model is
     * cleared.
     */
    final class RetryHandler extends Lambda implements Function0 {
        private final KeyboardHomeFragment fragment;
        public RetryHandler(KeyboardHomeFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            HomeViewModel viewModel = this.fragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FetchHomeDataTask(viewModel, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts the tryout screen for this app's package, tagged "keyboard"; a null package name
     * becomes the empty string.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.factory;
        FragmentActivity activity = this.requireActivity();
        String packageName = this.requireContext().getPackageName();
        this.startActivity(factory.createForPreview(activity, packageName != null ? packageName : "", "keyboard"));
    }

    /**
     * Resumes or pauses the embedded keyboard preview; it reads binding, so it must only run while
     * the view exists.
     */
    @Override
    public final void setPreviewActive(boolean active) {
        if (active) {
            ((ThemeContentBinding) this.binding).keyboardContainer.resume();
        } else {
            ((ThemeContentBinding) this.binding).keyboardContainer.pause();
        }
    }

    // Opens the keyboard setup flow when it is needed, otherwise the tryout screen, and reports the click.
    public static final void openSetupOrPreview(KeyboardHomeFragment fragment, boolean apply) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run from a UI event while attached.
        if (SetupChecker.needsSetup(fragment.requireActivity())) {
            Bundle bundle = BundleFactory.createSetupBundle();
            FragmentActivity activity = fragment.requireActivity();
            // The setup bundle travels under "extra_bundle", and launching through
            // activityLauncher routes the result back to SetupResultHandler.
            Intent intent = new Intent(activity, SetupKeyboardActivity.class).putExtra("extra_bundle", bundle);
            LauncherUtils.launch(fragment.activityLauncher, intent);
        } else {
            fragment.openTryoutKeyboard();
        }

        // The event is logged whichever branch ran above; for example, apply=true with setup
        // needed still logs "apply_click".
        String eventName = (apply) ? "apply_click" : "preview_click";
        // getContext may return null here, while requireContext on the next line throws instead;
        // both come from the same attached fragment.
        Context context = fragment.getContext();
        Context appContext = fragment.requireContext();
        Analytics.logEvent(context, "keyboard_page", eventName, LauncherUtils.newTechParams(appContext));
    }

    /**
     * The launcher must be registered during construction, before any lifecycle state change,
     * which is why it is not deferred to setupViews.
     */
    public KeyboardHomeFragment() {
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SetupResultHandler(this));
        this.activityLauncher = launcher;
    }

    /**
     * The first call creates the view model or fetches it from the store; later calls return the
     * cached instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, because the fragment machinery attaches the returned
        // root itself.
        View root = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        // id_ always holds the ID currently being looked up, so when the chain stops it names the
        // first missing view.
        int id_ = R.id.KeyboardContainer;

        // Each lookup is nested inside the previous null check. For example, if app_more is
        // absent, the chain stops with id_ equal to R.id.app_more, and the exception names that
        // resource.
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(root, id_);
        if (keyboardContainer != null) {
            id_ = R.id.appActionBar;

            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(root, id_);
            if (appActionBar != null) {
                id_ = R.id.app_more;

                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(root, id_);
                if (appMore != null) {
                    id_ = R.id.applyV;

                    RippleTextView applyView = (RippleTextView) ViewBindings.findChildViewById(root, id_);
                    if (applyView != null) {
                        id_ = R.id.bgIV;

                        AppCompatImageView bgImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id_);
                        if (bgImage != null) {
                            id_ = R.id.categoryStatusView;

                            StatusPageView statusPage = ViewBindings.findChildViewById(root, id_);
                            if (statusPage != null) {
                                id_ = R.id.collapsingToolBar;

                                // collapsingToolbar, keyPopupTV, keyboardBackgroundIV,
                                // keyboardView, moreOption, splashInstallView and stickerIV must
                                // exist for the binding to be built, but they are only checked for
                                // presence and are not passed to ThemeContentBinding.
                                CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(root, id_);
                                if (collapsingToolbar != null) {
                                    id_ = R.id.diyFloatAction;

                                    AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings.findChildViewById(root, id_);
                                    if (diyFloatAction != null) {
                                        id_ = R.id.keyPopupTV;

                                        TextView keyPopupTV = (TextView) ViewBindings.findChildViewById(root, id_);
                                        if (keyPopupTV != null) {
                                            id_ = R.id.keyboardBackgroundIV;

                                            ImageView keyboardBackgroundIV = (ImageView) ViewBindings.findChildViewById(root, id_);
                                            if (keyboardBackgroundIV != null) {
                                                id_ = R.id.keyboardView;

                                                KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(root, id_);
                                                if (keyboardView != null) {
                                                    id_ = R.id.moreOptionIV;

                                                    ImageView moreOption = (ImageView) ViewBindings.findChildViewById(root, id_);
                                                    if (moreOption != null) {
                                                        id_ = R.id.splash_install_view;

                                                        RelativeLayout splashInstallView = (RelativeLayout) ViewBindings.findChildViewById(root, id_);
                                                        if (splashInstallView != null) {
                                                            id_ = R.id.stickerIV;

                                                            ImageView stickerIV = (ImageView) ViewBindings.findChildViewById(root, id_);
                                                            if (stickerIV != null) {
                                                                id_ = R.id.stripeView;

                                                                FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(root, id_);
                                                                if (stripeView != null) {
                                                                    id_ = R.id.tabLayout;

                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id_);
                                                                    if (tabLayout != null) {
                                                                        id_ = R.id.toolBar;

                                                                        FrameLayout toolBar = (FrameLayout) ViewBindings.findChildViewById(root, id_);
                                                                        if (toolBar != null) {
                                                                            id_ = R.id.viewPager2;

                                                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, id_);
                                                                            if (viewPager != null) {
                                                                                // The layout root must be a CoordinatorLayout,
                                                                                // otherwise this cast throws ClassCastException.
                                                                                return new ThemeContentBinding((CoordinatorLayout) root,
                                                                                        keyboardContainer,
                                                                                        appActionBar,
                                                                                        appMore,
                                                                                        applyView,
                                                                                        bgImage,
                                                                                        statusPage,
                                                                                        diyFloatAction,
                                                                                        stripeView,
                                                                                        tabLayout,
                                                                                        toolBar,
                                                                                        viewPager);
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
        // Reached only when some lookup returned null; the resource name turns the ID into a
        // readable message.
        String name = root.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void setupListeners() {
        ThemeContentBinding binding = (ThemeContentBinding) this.binding;
        // The preview is given this app's package name before its click listener is set, so a tap
        // never reaches an unconfigured preview.
        binding.keyboardContainer.set(this.requireContext().getPackageName());

        // Each Kotlin lambda handler is wrapped in ClickListener to adapt it to
        // View.OnClickListener.
        binding.applyView.setOnClickListener(new ClickListener(new ApplyClickHandler(this)));

        binding.keyboardContainer.setOnClickListener(new ClickListener(new PreviewClickHandler(this)));

        binding.categoryStatusView.setRetryListener(new RetryHandler(this));

        // Both observers use the fragment itself as lifecycle owner, so they stay registered until
        // the fragment is destroyed, not just its view.
        this.getViewModel().status.observe(this, new ActivityObserver(this, 3));
        this.getViewModel().homeData.observe(this, new StateObserver(this, 4));
        HomeViewModel homeViewModel = this.getViewModel();
        // Starts the first home-data fetch; RetryHandler repeats exactly this launch after a
        // failure.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchHomeDataTask(homeViewModel, null));
    }

    @Override
    public final void setupViews() {
        ThemeContentBinding binding = (ThemeContentBinding) this.binding;
        // The more button opens a page through PageClickListener, and the DIY floating button
        // below uses ViewClickListener.
        binding.appMore.setOnClickListener(new PageClickListener(this, 4));

        binding.diyFloatAction.setOnClickListener(new ViewClickListener(this, 7));

        Context context = this.requireContext();
        // These resources are resolved once a context is available; the app bar offset listener is
        // registered right after.
        this.expandedTabDrawable = ContextCompat.getDrawable(context, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedTabColor = ContextCompat.getColor(context, R.color.bg_home_expanded_color);
        this.neonBgColor = ContextCompat.getColor(context, R.color.neon_bg_color);
        binding.appActionBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        ImageLoader.loadBackground(this.requireActivity(), binding.bgImage);

        // HomeTabPosition.INSTANCE is handed to the adapter alongside the fragment that hosts its
        // pages.
        this.homePagerAdapter = new HomePagerAdapter(this, HomeTabPosition.INSTANCE);
        binding.viewPager.setAdapter(this.homePagerAdapter);
        this.tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new HomeTabTitles(this));
        // Applies the text colours from TabStyles to tabs as they are selected or unselected.
        TabStyleListener tabStyleListener = new TabStyleListener(binding.tabLayout, TabStyles.textColors());
        binding.tabLayout.addOnTabSelectedListener(tabStyleListener);
        // Must come after the adapter is set on viewPager, because TabLayoutMediator.attach throws
        // when the ViewPager2 has no adapter; attach then builds one tab per page.
        this.tabLayoutMediator.attach();
    }

    public static final class Companion {
    }

    // Maps LoadState ordinals to the branches of a Kotlin "when".
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the number of LoadState constants, so unset slots stay 0, which matches no
            // branch.
            int[] mapping = new int[LoadState.values().length];
            // The constant at ordinal 0 maps to branch 1 and the one at ordinal 2 to branch 2;
            // ordinal 1 keeps 0.
            mapping[0] = 1;
            mapping[2] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
