/*
 * Shows a two-column grid of theme cards for one tab, backed by a view model scoped to this
 * fragment. setupViews reads the "request_api_key" and "tab_name" arguments, passes the key to the
 * view model, starts loadData and configures the grid. setupListeners observes the view model's
 * LiveData through the view lifecycle and wires card taps and retry. tabName is shared by the
 * detail intent, card click tracking and the tab_show event logged on every resume.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.Analytics;

import base.BaseFragment;

import callbacks.PageDataObserver;
import callbacks.SuccessObserver;
import callbacks.UiStateObserver;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import databinding.ThemeHomeBinding;

import events.Tracker;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.ThemeAdapter;

import utils.LauncherUtils;

public final class ThemeHomeFragment extends BaseFragment {
    public static final Companion companion = new Companion();

    /**
     * The view model lives in this fragment's own ViewModelStore, and the null factory argument
     * selects the default factory.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ThemeHomeViewModel.class),
            new StoreProvider(new OwnerProvider(this)),
            null);

    /**
     * Supplies this fragment as the ViewModelStoreOwner for the lazy view model.
     */
    final class OwnerProvider extends Lambda implements Function0 {
        private final ThemeHomeFragment fragment;
        public OwnerProvider(ThemeHomeFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Returns the owner's store when the lazy first resolves the view model.
     */
    final class StoreProvider extends Lambda implements Function0 {
        private final OwnerProvider ownerProvider;
        public StoreProvider(OwnerProvider ownerProvider) {
            super(0);
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
            return store;
        }
    }

    public final ThemeHomeViewModel getViewModel() {
        return (ThemeHomeViewModel) this.viewModel.getValue();
    }

    /**
     * Starts as the empty string and is replaced in setupViews; a missing argument also yields the
     * empty string, so it is never null.
     */
    public String tabName = "";
    /**
     * Created together with the fragment; setupViews attaches it to the grid and setupListeners
     * sets its click listener.
     */
    public final ThemeAdapter themeAdapter = new ThemeAdapter();

    /**
     * Clears loadingStatus to false before calling loadData again, in that order.
     */
    final class RetryHandler extends Lambda implements Function0 {
        private final ThemeHomeFragment fragment;
        public RetryHandler(ThemeHomeFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ThemeHomeViewModel viewModel = this.fragment.getViewModel();
            viewModel.loadingStatus.setValue(Boolean.FALSE);
            viewModel.loadData();
            return Unit.INSTANCE;
        }
    }

    /**
     * Tap handler for one theme card; returns Unit to satisfy the Kotlin function contract.
     */
    final class ThemeClickHandler extends Lambda implements Function1 {
        private final ThemeHomeFragment fragment;
        public ThemeClickHandler(ThemeHomeFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        // Opens the theme detail page and reports the card click.
        @Override
        public final Object invoke(Object item) {
            // Items from the adapter must be ThemePageItem, otherwise this cast throws
            // ClassCastException.
            ThemePageItem themeItem = (ThemePageItem) item;
            ThemeHomeFragment fragment = this.fragment;
            PageItem pageItem = themeItem.getPageItem();
            ThemeDetailActivity.IntentFactory detailFactory = ThemeDetailActivity.intentFactory;
            FragmentActivity activity = fragment.requireActivity();
            // The current tabName goes into the detail intent along with the fixed source
            // "more_apps", the value 0 and an empty string.
            Intent intent = detailFactory.buildItemIntent(activity, pageItem.toItem(), fragment.tabName, "more_apps", 0, "");
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing detail activity in the task and closes
            // the activities above it, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.requireActivity().startActivity(intent);
            Context context = fragment.requireContext();
            Tracker.TechParams techParams = LauncherUtils.newTechParams(context);
            String title = pageItem.getTitle();
            // A null title is logged as the empty string, so the name parameter is always present.
            techParams.put("name", title == null ? "" : title);
            techParams.put("key", "");
            techParams.put("tab", fragment.tabName);
            Analytics.logEvent(fragment.requireActivity(), "keyboard_page", "card_click", techParams);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_theme_home, container, false);
        // viewId holds the ID being looked up, so the exception below names whichever view is
        // missing first.
        int viewId = R.id.recyclerList;
        RecyclerView recycler = ViewBindings.findChildViewById(root, viewId);
        if (recycler != null) {
            viewId = R.id.statusPage;
            StatusPageView statusPage = ViewBindings.findChildViewById(root, viewId);
            if (statusPage != null) {
                // The layout root must be a FrameLayout, otherwise this cast throws
                // ClassCastException.
                FrameLayout layout = (FrameLayout) root;
                return new ThemeHomeBinding(layout, recycler, statusPage);
            }
        }
        String viewName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }

    @Override
    public final void setupListeners() {
        // These observers use the view lifecycle, so they are removed when the view is destroyed;
        // getViewLifecycleOwner throws if no view exists yet.
        this.getViewModel().success.observe(
                this.getViewLifecycleOwner(),
                new SuccessObserver(this, 5));
        this.getViewModel().uiState.observe(
                this.getViewLifecycleOwner(),
                new UiStateObserver(this, 5));
        this.getViewModel().pageData.observe(
                this.getViewLifecycleOwner(),
                new PageDataObserver(this, 6));
        // Setting the handler here replaces any earlier listener, because the adapter holds only
        // one.
        this.themeAdapter.onItemClickListener = new ThemeClickHandler(this);
        ViewBinding binding = this.binding;
        ((ThemeHomeBinding) binding).statusPage.setRetryListener(new RetryHandler(this));
    }

    @Override
    public final void setupViews() {
        String query = "request_api_key";
        String requestApiKey = "";
        Bundle arguments;
        // Arguments may be null and the key may be absent. Both cases end as the empty string; for
        // example, a fragment with no arguments gets requestApiKey "" and tabName "".
        if (null != (arguments = this.getArguments())) {
            requestApiKey = arguments.getString(query);
        }
        if (requestApiKey == null) {
            requestApiKey = "";
        }

        Bundle tabArguments;
        String tabNameArgument;
        if (null != (tabArguments = this.getArguments())) {
            tabNameArgument = tabArguments.getString("tab_name");
        } else {
            tabNameArgument = null;
        }
        this.tabName = tabNameArgument != null ? tabNameArgument : "";

        ThemeHomeViewModel viewModel = this.getViewModel();
        // The key must be set before loadData, which runs right after.
        viewModel.apiKey = requestApiKey;
        viewModel.loadData();

        ViewBinding recyclerBinding = this.binding;
        RecyclerView recyclerView = ((ThemeHomeBinding) recyclerBinding).recyclerList;
        // Vertical grid with 2 columns, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(themeAdapter);
        ViewBinding layoutBinding = this.binding;
        GridLayoutManager gridLayoutManager = null;
        // The layout manager is read back and type-checked before the span settings are applied,
        // so the span lookup is only set on a GridLayoutManager.
        RecyclerView.LayoutManager layoutManager = ((ThemeHomeBinding) layoutBinding).recyclerList.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        }

        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            // ThemeSpanSizeLookup decides how many of the 2 columns each item spans.
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }

        ViewBinding scrollBinding = this.binding;
        ((ThemeHomeBinding) scrollBinding).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }

    public ThemeHomeFragment() {
    }

    @Override
    public final void onResume() {
        // The super call must come first, since Fragment requires onResume to call through; then a
        // tab_show event with the current tabName is logged on every resume.
        super.onResume();
        Context context = this.requireContext();
        Tracker.TechParams techParams = LauncherUtils.newTechParams(context);
        techParams.put("tab", this.tabName);
        Analytics.logEvent(this.requireActivity(), "keyboard_page", "tab_show", techParams);
    }

    public static final class Companion {
    }
}
