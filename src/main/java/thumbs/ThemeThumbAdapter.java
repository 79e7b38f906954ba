/*
 * Binds the entries of the public items list into rows inflated from theme_thumb_item, setting the
 * name, action label and image. A tap starts ThemeDetailActivity with the thumb's key and package
 * name as the "key" and "package_name" extras. Callers fill items directly and must notify the
 * adapter themselves, because the adapter has no setter.
 */
package thumbs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.pretty.anime.girl.R;

import java.util.ArrayList;

// 2-column grid of store themes; a tap opens the theme detail page.
public final class ThemeThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<SingleCategoryThemeThumb> items = new ArrayList<>();
    private final Context context;

    public ThemeThumbAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough because every bind looks its views up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.theme_thumb_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleCategoryThemeThumb thumb = items.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.nameTV)).setText(thumb.name);
        ((TextView) v.findViewById(R.id.actionTV)).setText(thumb.actionLabel);
        // Glide shows the placeholder until the image loads, and loading into the same view
        // replaces a recycled row's earlier request.
        Glide.with(v).load(thumb.imageUrl).placeholder(R.drawable.promotion_keyboard_placeholder)
                .into((ImageView) v.findViewById(R.id.thumbIV));
        // The listener is set again on every bind, so a recycled row opens its current thumb
        // rather than the one it showed before.
        v.setOnClickListener(view -> context.startActivity(new Intent(context, ThemeDetailActivity.class)
                .putExtra("key", thumb.key).putExtra("package_name", thumb.pkgName)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
