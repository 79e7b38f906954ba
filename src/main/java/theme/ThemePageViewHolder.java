/*
 * A RecyclerView holder for a theme page that keeps its ThemePageBinding, with the root as its
 * item view, plus a click function taking a ThemePageItem. The holder stores that function but
 * never calls it itself.
 */
package theme;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;

import databinding.ThemePageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ThemePageViewHolder extends RecyclerView.ViewHolder {
    public final ThemePageBinding binding;
    public final Function1<ThemePageItem, Unit> onClick;

    public ThemePageViewHolder(ThemePageBinding binding, Function1<ThemePageItem, Unit> onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
    }
}
