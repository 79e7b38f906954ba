/*
 * Reads the rate flag from a private rate_prefs file and shows a rating dialog whose positive
 * button opens the store through RatingHelper.
 */
package rate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.pretty.anime.girl.R;

import helper.RatingHelper;

public final class RatePrefs {
    public final SharedPreferences prefs;

    public RatePrefs(Context context) {
        prefs = context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
    }

    // Enabled until the dialog has been shown once.
    public boolean isRateEnabled() {
        // With no stored value, the default false makes this return true.
        return !prefs.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false);
    }

    public void showRateDialog(Activity a, Runnable onDismiss) {
        // The null listener on the negative button means that button only dismisses the dialog.
        new AlertDialog.Builder(a)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (d, w) -> RatingHelper.openStore(a))
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }
}
