/*
 * Opens this app's store page, trying the market scheme first and falling back to the web page
 * when no app handles that scheme.
 */
package helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class RatingHelper {
    public static void openStore(Context context) {
        String pkg = context.getPackageName();
        try {
            // No FLAG_ACTIVITY_NEW_TASK is set on either intent, so the context passed in should
            // be an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
