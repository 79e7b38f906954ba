/*
 * Shows MenuEntry rows as text views with a start icon. submit swaps in a new list and rebinds
 * every row, and a row click passes that row's entry to onItemClick.
 */
package menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pretty.anime.girl.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Function1<Object, Unit> onItemClick;
    private List<MenuEntry> items = new ArrayList<>();

    public void submit(List<MenuEntry> list) {
        // The list is kept as given, not copied.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        // item_menu's root must be a TextView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuEntry entry = items.get(position);
        TextView row = (TextView) holder.itemView;
        // title and icon are resource ids, so setText(int) looks up the string. The 0 passed for
        // the other three sides means no drawable there.
        row.setText(entry.title);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(entry.icon, 0, 0, 0);
        // onItemClick must be set before the first click, or invoking it throws
        // NullPointerException.
        row.setOnClickListener(v -> onItemClick.invoke(entry));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
