/*
 * Holds typed references to the views of the DIY theme save screen, each found once by id when the
 * binding is built. inflate creates the layout without a parent and attaches nothing, so the
 * caller must set getRoot() as content or add it somewhere. The nested theme preview gets its own
 * binding, which expects that view to be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ikeyboard.theme.pretty.anime.girl.R;

public final class DiyThemeSaveBinding implements ViewBinding {
    private final View root;
    public final ImageView ivDiyThemeSaveClose;
    public final View bgAdView;
    public final AppCompatTextView tvAdUnlock;
    public final AppCompatTextView tvDiyThemeSaveApply;
    public final FrameLayout themePreviewLayout;
    public final ThemePreviewBinding themePreview;
    public final FloatingActionButton fabKeyboardPreviewSwitch;
    public final FrameLayout adContainer;
    public final ProgressBar loadingIV;

    /**
     * findChildViewById returns null for an id that is not in the layout, so any of these fields
     * can be null. For the preview, a missing view gives a binding with a null root, and a view of
     * another type throws ClassCastException in bind.
     */
    private DiyThemeSaveBinding(View root) {
        this.root = root;
        ivDiyThemeSaveClose = ViewBindings.findChildViewById(root, R.id.iv_diy_theme_save_close);
        bgAdView = ViewBindings.findChildViewById(root, R.id.bgAdView);
        tvAdUnlock = ViewBindings.findChildViewById(root, R.id.tvAdUnlock);
        tvDiyThemeSaveApply = ViewBindings.findChildViewById(root, R.id.tv_diy_theme_save_apply);
        themePreviewLayout = ViewBindings.findChildViewById(root, R.id.theme_preview_layout);
        themePreview = ThemePreviewBinding.bind(ViewBindings.findChildViewById(root, R.id.theme_preview));
        fabKeyboardPreviewSwitch = ViewBindings.findChildViewById(root, R.id.fab_keyboard_preview_switch);
        adContainer = ViewBindings.findChildViewById(root, R.id.ad_container);
        loadingIV = ViewBindings.findChildViewById(root, R.id.loadingIV);
    }

    public static DiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied, because there is no
        // parent to generate them.
        return new DiyThemeSaveBinding(inflater.inflate(R.layout.activity_diy_theme_save, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
