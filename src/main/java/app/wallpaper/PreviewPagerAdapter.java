/*
 * Supplies a ViewPager with 300 preview pages built from the same layout, each showing a label, a
 * tag background and a keyboard screenshot. PreviewPages decides from the page position whether a
 * page is the WhatsApp, Telegram or general variant. Each page's root view is also its key object,
 * so adding it in instantiateItem and removing it in destroyItem keeps the container in step with
 * the pager.
 */
package app.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.pretty.anime.girl.R;

import kotlin.jvm.internal.Intrinsics;

import preview.PreviewPages;

public final class PreviewPagerAdapter extends PagerAdapter {
    @Override
    public final int getCount() {
        // The page count is fixed; positions 0 to 299 are all passed to PreviewPages, whatever
        // pattern it applies.
        return 300;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Only an identity match counts, which holds because instantiateItem returns the very view
        // it added.
        return view == obj;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // Removes the view added by instantiateItem; the position is not needed because the object
        // is the view.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Inflated without attaching, so the addView below adds it exactly once with explicit
        // full-size params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_item, viewGroup, false);
        // i2 tracks which id is being looked up, so the exception at the end names the first view
        // that was not found.
        int i2 = R.id.previewIV;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewIV);
        if (imageView != null) {
            i2 = R.id.titleTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTV);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                int drawable;
                // WhatsApp is checked before Telegram, so a position matching both gets the
                // WhatsApp page; anything matching neither gets the "all" page.
                if (PreviewPages.isWhatsApp(i)) {
                    textView.setText(R.string.whatsapp);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_wa);
                    drawable = R.drawable.keyboard_preview_screenshot_wa;
                } else if (PreviewPages.isTelegram(i)) {
                    textView.setText(R.string.telegram);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_tg);
                    drawable = R.drawable.keyboard_preview_screenshot_tg;
                } else {
                    textView.setText(R.string.all);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_all);
                    drawable = R.drawable.keyboard_preview_screenshot;
                }
                imageView.setImageResource(drawable);
                // Each page fills the pager in both directions.
                viewGroup.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                return linearLayout;
            }
        }
        // Reached only when the layout lacks previewIV or titleTV; the message gives that view's
        // resource name.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
