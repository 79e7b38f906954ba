/*
 * Supplies row views for ad slots in a list. The Companion factory inflates native_ad_item into a
 * holder, and bind receives an AdUnit without changing the inflated row.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pretty.anime.girl.R;

import ads.AdUnit;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Companion and companion hold the same instance, so both names reach one factory.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public NativeAdViewHolder(View itemView) {
        super(itemView);
    }

    // The ad stand-in shows nothing; the row stays an empty container.
    public void bind(AdUnit ad) {
    }

    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself. Passing parent
            // still lets the layout's params resolve.
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }
}
