/*
 * Binds Items to cards inflated from menu_item_card, each with an icon, a label and a background;
 * subclasses supply onItemClick for taps on items that carry no action of their own.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.Item;
import com.ikeyboard.theme.pretty.anime.girl.R;

import java.util.List;

// Cards of a keyboard menu row; an ActionItem runs its action, other items go to onItemClick.
public abstract class MenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in, not copied; whoever changes it must notify the adapter.
     */
    public final List<Item> items;

    public MenuItemAdapter(List<Item> items) {
        this.items = items;
    }

    public abstract void onItemClick(Item item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the card; views are
        // looked up on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_card, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        View card = holder.itemView;
        if (item.bgIsColor) {
            // bgRes names a colour resource when bgIsColor is set, resolved through the card's
            // context; otherwise it is a drawable resource.
            card.setBackgroundColor(ContextCompat.getColor(card.getContext(), item.bgRes));
        } else {
            card.setBackgroundResource(item.bgRes);
        }
        ((ImageView) card.findViewById(R.id.item_icon)).setImageResource(item.iconRes);
        ((TextView) card.findViewById(R.id.item_text)).setText(item.text);
        // A new listener is set on each bind so a recycled card always acts for the item now bound
        // to it.
        card.setOnClickListener(v -> {
            if (item instanceof ActionItem) {
                ((ActionItem) item).action.run();
            } else {
                onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
