/*
 * Shows a list of Multiple items as centred TextView rows, one per item, each row's text taken
 * from the item's time field; setItems swaps in a whole new list and redraws every row.
 */
package tryoutscreen;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;

import java.util.ArrayList;
import java.util.List;

// The tryout list: so far only "HH:mm" title rows.
public final class TryoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Multiple> items = new ArrayList<>();

    /**
     * The caller's list is kept itself, not copied, so it must not be null (getItemCount reads its
     * size) and later edits to it show only after another notify.
     */
    public void setItems(List<Multiple> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    /**
     * Every item must be a TryoutKeyboardTitle; any other Multiple fails the cast when its row is
     * bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((TryoutKeyboardTitle) items.get(position)).time);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
