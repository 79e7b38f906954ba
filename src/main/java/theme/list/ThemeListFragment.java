/*
 * Fragment that shows a two-column grid of theme thumbnails inside an EmptyLayout with loading,
 * content and empty states. onViewCreated finds the views and creates the adapter. loadIfEmpty
 * calls loadThemes when nothing is listed, which shows loading and enqueues a request; its
 * ThemeListCallback then fills the adapter or calls showError. titleView and buttonView are
 * assigned by EmptyLifeCycleListener, not here.
 */
package theme.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.EmptyLayout;

import retrofit2.Call;

import base.BaseListFragment;

import thumbs.ThemeThumbAdapter;

public final class ThemeListFragment extends BaseListFragment {

  public static final Companion companion = new Companion();

  public ThemeThumbAdapter adapter;

  public EmptyLayout emptyLayout;

  public TextView buttonView;

  public TextView titleView;

  public RecyclerView recyclerView;

  /**
   * Static so the callback can call it with the fragment passed in; it does nothing once the
   * fragment is detached or not added.
   */
  public static final void showError(ThemeListFragment fragment, String message) {
    if (!fragment.isDetached() && fragment.isAdded()) {
      EmptyLayout emptyLayout = fragment.emptyLayout;
      if (emptyLayout != null) {
        emptyLayout.showContent(false);
      }
      EmptyLayout emptyLayout2 = fragment.emptyLayout;
      if (emptyLayout2 != null) {
        emptyLayout2.showEmpty(true);
      }
      EmptyLayout emptyLayout3 = fragment.emptyLayout;
      if (emptyLayout3 != null) {
        emptyLayout3.showLoading(false);
      }
      // titleView stays null until EmptyLifeCycleListener.bindEmptyView runs; until then the
      // message is dropped while the empty state still shows.
      TextView textView = fragment.titleView;
      if (textView != null) {
        textView.setText(message);
      }
    }
  }

  @Override
  public final void onPreload() {
  }

  @Override
  public final void onViewCreated(View rootView) {
    emptyLayout = rootView.findViewById(R.id.emptyLayout);
    EmptyLayout emptyLayout = this.emptyLayout;
    if (emptyLayout != null) {
      // Registering this listener is how titleView and buttonView get set.
      emptyLayout.setEmptyLifeCycle(new EmptyLifeCycleListener(this));
    }
    EmptyLayout emptyLayout2 = this.emptyLayout;
    if (emptyLayout2 != null) {
      emptyLayout2.setup();
    }
    recyclerView = rootView.findViewById(R.id.contentContainer);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      recyclerView.setLayoutManager(gridLayoutManager);
    }
    // The adapter is created even when contentContainer is missing, so loadIfEmpty and the
    // callback still have an adapter to work with.
    ThemeThumbAdapter newAdapter = new ThemeThumbAdapter(getContext());
    this.adapter = newAdapter;
    RecyclerView recyclerView2 = this.recyclerView;
    if (recyclerView2 != null) {
      recyclerView2.setAdapter(newAdapter);
    }
  }

  @Override
  public final void loadIfEmpty() {
    ThemeThumbAdapter currentAdapter = this.adapter;
    // A null adapter counts as zero items, so a load is started.
    if ((currentAdapter != null ? currentAdapter.getItemCount() : 0) == 0) {
      loadThemes();
    }
  }

  @Override
  public final void releaseResources() {
    cancelRequests();
    clearRequests();
  }

  public final void loadThemes() {
    EmptyLayout emptyLayout = this.emptyLayout;
    if (emptyLayout != null) {
      emptyLayout.showContent(false);
    }
    EmptyLayout emptyLayout2 = this.emptyLayout;
    if (emptyLayout2 != null) {
      emptyLayout2.showEmpty(false);
    }
    EmptyLayout emptyLayout3 = this.emptyLayout;
    if (emptyLayout3 != null) {
      emptyLayout3.showLoading(true);
    }
    Call<ResultData<ThemeList>> call = RequestManager.getInstance().getApiService().getThemeList("");

    // The callback holds this fragment until the response arrives and checks attachment before
    // touching views.
    call.enqueue(new ThemeListCallback(this));
    addRequest(call);
  }

  public static final class Companion {
  }
}
