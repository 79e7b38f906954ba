package ui.panel;

import androidx.recyclerview.widget.RecyclerView;

// Scroll hook of the theme rows; nothing to do on scroll.
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
}
