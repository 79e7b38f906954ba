/*
 * Triggers the fragment view model's loadData from scroll events near the list end.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Asks for the next page when the list nears its end.
public class ThemeScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeHomeFragment fragment;

    public ThemeScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items, a last visible position of 16 or more triggers; this fires on many scroll
        // events, and loadData itself drops repeats.
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 4) {
            fragment.getViewModel().loadData();
        }
    }
}
