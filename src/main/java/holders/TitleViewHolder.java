/*
 * Builds section-title rows: the companion factory inflates title_item, and bind writes a
 * TitleItem's title into the row.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.pretty.anime.girl.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    /**
     * This is the same factory object as Companion, reachable under either name.
     */
    public static final Companion companion = Companion;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * itemView is cast to TextView, so title_item's root must be a TextView or bind throws
     * ClassCastException.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.title);
    }

    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false));
        }
    }
}
