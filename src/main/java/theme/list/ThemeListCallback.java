/*
 * Receives the theme-list response for ThemeListFragment. The error callbacks pass a message to
 * ThemeListFragment.showError, which puts the empty layout into its error state. On success the
 * layout switches to content, the themes are filtered, and they are turned into
 * SingleCategoryThemeThumb items that replace the fragment's adapter contents.
 */
package theme.list;

import themes.PackageChecker;

import android.app.Activity;
import android.text.TextUtils;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.widget.EmptyLayout;

import filter.ThemeFilter;

import java.io.IOException;
import java.util.ArrayList;

import core.AppContext;

import retrofit2.Response;

import thumbs.ThemeThumbAdapter;

public final class ThemeListCallback extends RequestManager.Callback {
  public final ThemeListFragment owner;

  public ThemeListCallback(ThemeListFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onServerError(Response rsp, String errCode) {
    ThemeListFragment.showError(owner, "Server Error!");
  }

  @Override
  public final void onError(RequestManager.Error errType, String errMsg) {
    ThemeListFragment.showError(owner, errMsg);
  }

  @Override
  public final void onNetworkError(IOException e) {
    if (owner.getActivity() != null) {
      Activity activity = owner.getActivity();
      if ((activity == null || !activity.isFinishing())
          && !owner.isDetached()
          && owner.isAdded()
          && owner.getContext() != null) {
        // getString needs an attached context, which the getContext() check ensures before the
        // message is looked up.
        ThemeListFragment.showError(owner, owner.getString(R.string.server_error_text));
      }
    }
  }

  @Override
  public final void onSuccess(Response rsp, Object body) {
    if (owner.getActivity() != null) {
      Activity activity = owner.getActivity();
      if ((activity == null || !activity.isFinishing())
          && !owner.isDetached()
          && owner.isAdded()) {
        // The payload is read from rsp.body(); a null response or body falls through to the
        // empty-data message below.
        ResultData<ThemeList> resultData = rsp != null ? (ResultData<ThemeList>) rsp.body() : null;
        ThemeList data = resultData != null ? resultData.data : null;
        if (data != null && data.themeList != null) {
          ThemeListFragment themeListFragment = owner;
          if (!themeListFragment.isDetached() && themeListFragment.isAdded()) {
            // Content on, empty and loading off: the same three calls in other combinations form
            // the loading state in loadThemes and the error state in showError.
            EmptyLayout emptyLayout = themeListFragment.emptyLayout;
            if (emptyLayout != null) {
              emptyLayout.showContent(true);
            }
            EmptyLayout emptyLayout2 = themeListFragment.emptyLayout;
            if (emptyLayout2 != null) {
              emptyLayout2.showEmpty(false);
            }
            EmptyLayout emptyLayout3 = themeListFragment.emptyLayout;
            if (emptyLayout3 != null) {
              emptyLayout3.showLoading(false);
            }
            ArrayList thumbs = new ArrayList();
            int size = data.themeList.size();
            // total keeps the original count, so the over-8 test stays true as removals shrink
            // size; with 10 themes, filtering continues even after the list drops below 9.
            int i = 0, total = size;
            while (i < size) {
              Theme theme = data.themeList.get(i);
              // In a list of more than 8 themes, those matched by either package check are dropped.
              if (total > 8 && (ThemeFilter.isFiltered(AppContext.getInstance().getContext(), theme.pkg_name)
                  || PackageChecker.Holder.INSTANCE.isExcluded(theme.pkg_name))) {
                // Removing shifts the next theme into index i; i-- cancels the i++ below so that
                // theme is examined next rather than skipped.
                data.themeList.remove(i);
                size--;
                i--;
              } else {
                String previewUrl = theme.preview;
                if (!TextUtils.isEmpty(theme.previewCompress)) {
                  previewUrl = theme.previewCompress;
                }
                // i is the index in the shrinking list, so the flag alternates over kept themes:
                // with B removed from a list of more than 8, A keeps i=0 (true) and C, moved to
                // index 1, gets false.
                thumbs.add(new SingleCategoryThemeThumb(previewUrl, "GET", theme.pkg_name, theme.download_url, theme.key,
                    theme.name, i % 2 == 0));
              }
              i++;
            }
            ThemeThumbAdapter themeAdapter = themeListFragment.adapter;
            if (themeAdapter == null) {
              // Without an adapter the layout still shows content, but nothing is listed.
              return;
            }
            themeAdapter.items.clear();
            themeAdapter.items.addAll(thumbs);
            themeAdapter.notifyDataSetChanged();
          }
          return;
        }
        // Reached when the body, its data or its themeList is null; an empty but non-null list
        // instead shows content with no items.
        ThemeListFragment.showError(owner, owner.getString(R.string.empty_data));
      }
    }
  }
}
