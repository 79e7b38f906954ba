/*
 * View holder for a wallpaper preview row: keeps the row's binding, whose rootView becomes the
 * item view, and an onAction callback that this class stores but never calls; Companion has no
 * members.
 */
package wallpaper.preview;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreviewItemBinding;

import kotlin.jvm.functions.Function0;

public final class PreviewItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final WallpaperPreviewItemBinding binding;
    public final Function0 onAction;

    public static final class Companion {
    }

    public PreviewItemViewHolder(WallpaperPreviewItemBinding binding, Function0 onAction) {
        super(binding.rootView);
        this.binding = binding;
        this.onAction = onAction;
    }
}
