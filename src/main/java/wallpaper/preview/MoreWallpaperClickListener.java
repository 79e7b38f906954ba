/*
 * Click handler for a wallpaper-list row: on tap it finds the row's current item and, if that is a
 * WallpaperItem and a click callback is set, passes its wallpaper to the callback.
 */
package wallpaper.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;

import more.MoreWallpaperViewHolder;

public final class MoreWallpaperClickListener implements View.OnClickListener {
    private final WallpaperListAdapter adapter;
    private final MoreWallpaperViewHolder holder;

    public MoreWallpaperClickListener(WallpaperListAdapter adapter, MoreWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Position is read at click time, not stored at bind, so it stays right after inserts or
        // removals; NO_POSITION, for example while the row is being removed, ends the click.
        int pos = holder.getBindingAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && adapter.items.get(pos) instanceof WallpaperItem && adapter.onItemClick != null) {
            adapter.onItemClick.invoke(((WallpaperItem) adapter.items.get(pos)).getWallpaper());
        }
    }
}
