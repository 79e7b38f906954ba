/*
 * Adapter for a fixed three-page horizontal preview of one wallpaper. Each page loads the
 * wallpaper image, or a placeholder when there is no wallpaper, into wallpaperIV. A per-page scene
 * image is loaded into sceneIV on top of it.
 */
package wallpaper.preview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailItemBinding;

import util.ResourceResolver;

public final class PreviewPagerAdapter extends RecyclerView.Adapter {

  public static final int ITEM_COUNT = 3;

  public final Wallpaper wallpaper;

  public PreviewPagerAdapter(Wallpaper wallpaper) {
    this.wallpaper = wallpaper;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
    // missingId tracks the lookup in progress, so the exception names the first view not found:
    // sceneIV if that lookup fails, otherwise wallpaperIV.
    int missingId = R.id.sceneIV;
    AppCompatImageView sceneIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.sceneIV);
    if (sceneIV != null) {
      missingId = R.id.wallpaperIV;
      AppCompatImageView wallpaperIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.wallpaperIV);
      if (wallpaperIV != null) {
        WallpaperDetailItemBinding binding = new WallpaperDetailItemBinding((FrameLayout) view, sceneIV, wallpaperIV);
        return new PreviewViewHolder(binding);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final int getItemCount() {
    // The count does not depend on the wallpaper; a null wallpaper still gives three placeholder
    // pages.
    return ITEM_COUNT;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
    // Scene drawn over the wallpaper: none on the first page, then desktop, then lock screen.
    int loadDrawableRes = 0;
    if (position == 1) {
      loadDrawableRes = R.drawable.preview_desktop;
    } else if (position == 2) {
      loadDrawableRes = R.drawable.preview_lockscreen;
    }
    Wallpaper wallpaper = this.wallpaper;
    Context context = holder.itemView.getContext();

    RequestBuilder<?> requestBuilder;
    if (wallpaper != null) {
      // The full content image is the main request; the thumb URL loads alongside as a thumbnail
      // and the drawable shows until one of them arrives, all cropped to fill the view.
      requestBuilder =
          Glide.with(context)
              .load(wallpaper.getContent().getImageUrl())
              .thumbnail(Glide.with(context).load(wallpaper.getThumbUrl()))
              .placeholder(R.drawable.promotion_keyboard_placeholder)
              .centerCrop();
    } else {
      // Without a wallpaper, the image comes from ResourceResolver.resolvePlaceholder and gets
      // neither placeholder drawable nor crop.
      Resources resources = context.getResources();
      requestBuilder =
          Glide.with(context)
              .load(ResourceResolver.resolvePlaceholder(resources));
    }
    // Glide replaces any earlier request on the same view, so a recycled holder drops the load
    // from its previous page.
    requestBuilder.into(holder.binding.wallpaperIV);

    Glide.with(context).load(loadDrawableRes).into(holder.binding.sceneIV);
  }

  /**
   * Holds the binding built in onCreateViewHolder so each bind reaches both image views without
   * new lookups.
   */
  public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperDetailItemBinding binding;

    public PreviewViewHolder(WallpaperDetailItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }
  }
}
