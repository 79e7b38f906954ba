/*
 * Builds a grid cell for a wallpaper. The companion factory inflates more_wallpaper_item, and bind
 * loads the thumbnail through Glide and shows the lock badge only for locked wallpapers.
 */
package more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.pretty.anime.girl.R;

public final class MoreWallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public MoreWallpaperViewHolder create(ViewGroup parent) {
            return new MoreWallpaperViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_wallpaper_item, parent, false));
        }
    }

    public MoreWallpaperViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Wallpaper wallpaper) {
        // The placeholder shows until the thumbnail arrives. Glide.with(itemView) ties the request
        // to the view's host.
        Glide.with(itemView).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder)
                .into((ImageView) itemView.findViewById(R.id.thumbIV));
        // Both branches are set because holders are recycled. Without GONE, a reused cell would
        // keep the lock badge of an earlier locked wallpaper.
        itemView.findViewById(R.id.lockIV).setVisibility(WallpaperKt.isLocked(wallpaper) ? View.VISIBLE : View.GONE);
    }
}
