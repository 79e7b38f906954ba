/*
 * Fills the theme detail header from LiveData. With caseId 6, owner is a ThemeDetailActivity and
 * value is a Theme, whose name, description and compressed preview go into the activity's binding.
 */
package livedata;

import com.bumptech.glide.Glide;
import util.ViewUtils;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

public final class ThemeObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public ThemeObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 6:
                ThemeDetailActivity a = (ThemeDetailActivity) owner;
                ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
                Theme theme = (Theme) value;
                b.nameTV.setText(theme.name);
                b.descTV.setText(theme.description);
                // The description view is made visible here, so it appears only once a theme has
                // arrived.
                ViewUtils.show(b.descTV);
                // Glide.with(a) ties the image load to the activity, so the load stops with it.
                Glide.with(a).load(theme.previewCompress).into(b.iconIV);
                break;
        }
    }
}
