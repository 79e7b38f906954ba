/*
 * Loads a promotion image into the theme detail screen when caseId is 9. value is cast to String
 * and handed to Glide as the source for promotionIV, with the load tied to the activity.
 */
package observers;

import com.bumptech.glide.Glide;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

public final class PreviewObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public PreviewObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 9:
                ThemeDetailActivity a = (ThemeDetailActivity) owner;
                ThemeDetailBinding b = (ThemeDetailBinding) a.getBinding();
                Glide.with(a).load((String) value).into(b.promotionIV);
                break;
        }
    }
}
