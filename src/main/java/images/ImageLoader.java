/*
 * Loads the bg_home_header drawable into the given image view through Glide, center-cropped, with
 * the request tied to the activity's lifecycle.
 */
package images;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.pretty.anime.girl.R;

public final class ImageLoader {
    public static void loadBackground(FragmentActivity activity, AppCompatImageView imageView) {
        Glide.with(activity).load(R.drawable.bg_home_header).centerCrop().into(imageView);
    }
}
