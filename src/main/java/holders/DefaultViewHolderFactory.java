/*
 * Makes a bare ViewHolder around an inflated ad placeholder item; an anonymous subclass is needed
 * because RecyclerView.ViewHolder is abstract. Companion and companion refer to the same single
 * instance.
 */
package holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pretty.anime.girl.R;

public final class DefaultViewHolderFactory {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public static final class Companion {
        public RecyclerView.ViewHolder create(ViewGroup parent) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false)) {
            };
        }
    }
}
