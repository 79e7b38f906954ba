/*
 * A RecyclerView holder that keeps its PreviewKeyboardBinding and uses the binding's root as its
 * item view.
 */
package theme;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardBinding;

public class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final PreviewKeyboardBinding binding;

    public PreviewViewHolder(PreviewKeyboardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
