/*
 * For case 4, closes the theme detail screen with a load-failed toast when the page flag turns
 * false; other caseId values do nothing.
 */
package callbacks;

import android.widget.Toast;

import com.ikeyboard.theme.pretty.anime.girl.R;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

public final class PageObserver implements Observer<Object> {
    public final Object owner;
    public final int caseId;

    public PageObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 4:
                ThemeDetailActivity a = (ThemeDetailActivity) owner;
                // Only an explicit false acts; true and null leave the screen open.
                if (Boolean.FALSE.equals(value)) {
                    Toast.makeText(a, R.string.theme_load_failed, Toast.LENGTH_SHORT).show();
                    a.finish();
                }
                break;
        }
    }
}
