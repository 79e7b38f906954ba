/*
 * Adapter for a mixed wallpaper screen whose items list holds preview, title, native ad, loading
 * and wallpaper entries. getItemViewType maps each item's class to a layout id, and
 * onCreateViewHolder switches on that same id to build the matching holder. onBindViewHolder binds
 * only when the holder and item types agree. A preview entry gets its own horizontal
 * PreviewPagerAdapter, an author line and an action button, and reaches onRetry through a callback
 * handed to its holder.
 */
package wallpaper.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import click.ActionClickListener;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import java.util.ArrayList;

import holders.DefaultViewHolderFactory;
import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;
import holders.TitleViewHolder;

import more.MoreWallpaperViewHolder;

import kotlin.Unit;

import databinding.WallpaperPreviewItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Raw list of Item objects; callers change it and must notify the adapter themselves, since
   * nothing here does.
   */
  public final ArrayList items = new ArrayList<>();

  /**
   * Read each time the preview holder's callback fires, so it can be set or replaced after holders
   * exist.
   */
  public Function0<Unit> onRetry;

  public Function1<? super Wallpaper, Unit> onItemClick;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case R.layout.wallpaper_preivew_item: {
        PreviewItemViewHolder.Companion companion = PreviewItemViewHolder.companion;
        // Wraps onRetry as a Function0 for the holder; it does nothing when onRetry is null and
        // always returns Unit.INSTANCE.
        final class ActionCallback extends Lambda implements Function0 {
          @Override
          public final Object invoke() {
            Function0<Unit> callback = WallpaperListAdapter.this.onRetry;
            if (callback != null) {
              callback.invoke();
            }
            return Unit.INSTANCE;
          }

          public ActionCallback() {
            super(0);
          }
        }
        ActionCallback actionCallback = new ActionCallback();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_preivew_item, parent, false);
        // missingId follows the lookups in order, so the exception names the first absent view
        // among previewRV, tvAction and tvAuthorName.
        int missingId = R.id.previewRV;
        HorizontalRecyclerView previewRV = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.previewRV);
        if (previewRV != null) {
          missingId = R.id.tvAction;
          AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAction);
          if (tvAction != null) {
            missingId = R.id.tvAuthorName;
            AppCompatTextView tvAuthorName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAuthorName);
            if (tvAuthorName != null) {
              WallpaperPreviewItemBinding binding =
                  new WallpaperPreviewItemBinding((ConstraintLayout) view, previewRV, tvAction, tvAuthorName);
              return new PreviewItemViewHolder(binding, actionCallback);
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case R.layout.title_item:
        return TitleViewHolder.companion.create(parent);
      case R.layout.more_wallpaper_item:
        MoreWallpaperViewHolder moreWallpaperViewHolder = MoreWallpaperViewHolder.companion.create(parent);
        // Each created holder gets one listener built from this adapter and that holder, and keeps
        // it across rebinds.
        moreWallpaperViewHolder.itemView.setOnClickListener(new MoreWallpaperClickListener(this, moreWallpaperViewHolder));
        return moreWallpaperViewHolder;
      case R.layout.native_ad_item:
        return NativeAdViewHolder.companion.create(parent);
      case R.layout.loading_item:
        return LoadingViewHolder.companion.create(parent);
      // Any other id lands here, including ad_placeholder_item, which getItemViewType returns for
      // unmatched items.
      default:
        return DefaultViewHolderFactory.companion.create(parent);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Item item = (Item) items.get(position);
    // Each branch needs both the holder and the item of the expected type; any other pair, and
    // every loading or placeholder item, is left unbound.
    if (holder instanceof PreviewItemViewHolder && item instanceof WallpaperPreviewItem) {
      PreviewItemViewHolder previewHolder = (PreviewItemViewHolder) holder;
      WallpaperPreviewItem previewItem = (WallpaperPreviewItem) item;
      Context context = previewHolder.binding.rootView.getContext();
      Wallpaper wallpaper = previewItem.getWallpaper();
      // A new pager adapter and layout manager are set on every bind, so a recycled row never
      // keeps the previous wallpaper's adapter.
      PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(wallpaper);
      RecyclerView previewRV = previewHolder.binding.previewRV;
      boolean hasAuthorName = false;
      previewRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      previewRV.setAdapter(pagerAdapter);
      previewRV.setHasFixedSize(true);
      TextView authorView = previewHolder.binding.tvAuthorName;
      if (wallpaper != null) {
        Author author = wallpaper.getAuthor();
        if (author != null) {
          String name = author.getName();
          // A null wallpaper, author or name, or an empty name, leaves the author line blank; a
          // name of "Ann" shows as "@Ann".
          if (name != null && name.length() > 0) {
            hasAuthorName = true;
          }
        }
      }
      authorView.setText(hasAuthorName ? "@" + wallpaper.getAuthor().getName() : "");
      // The label reads unlock when WallpaperKt.isLocked reports the wallpaper locked, and apply
      // otherwise.
      previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper)
          ? R.string.unlock
          : R.string.apply));
      // A new listener replaces the previous one on each bind.
      previewHolder.binding.tvAction.setOnClickListener(new ActionClickListener(previewHolder, 6));
    } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
      ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
    } else if (item instanceof WallpaperItem && holder instanceof MoreWallpaperViewHolder) {
      ((MoreWallpaperViewHolder) holder).bind(((WallpaperItem) item).getWallpaper());
    } else if (item instanceof TitleItem && holder instanceof TitleViewHolder) {
      ((TitleViewHolder) holder).bind((TitleItem) item);
    }
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    Item item = (Item) items.get(position);
    // The first matching test wins, and the returned layout id doubles as the view type that
    // onCreateViewHolder switches on; an item matching none gets ad_placeholder_item.
    return item instanceof WallpaperPreviewItem ? R.layout.wallpaper_preivew_item
        : item instanceof TitleItem ? R.layout.title_item
            : item instanceof NativeAdItem ? R.layout.native_ad_item
                : item instanceof LoadingItem ? R.layout.loading_item
                    : item instanceof WallpaperItem ? R.layout.more_wallpaper_item : R.layout.ad_placeholder_item;
  }
}
