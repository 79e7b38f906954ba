/*
 * A horizontal toolbar view that shows a theme's title and logo beside a back button. The
 * constructor inflates the toolbar layout into itself and binds the back, logo and title views,
 * which every later call writes into. loadTheme turns a package name into a title and logo by
 * trying PackageChecker lookups in a fixed order, and hands an empty name to loadCurrentTheme.
 * setTitle and setIconDrawable are the shared sinks: a null title becomes empty text and a null
 * drawable hides the logo. getThemeName reads the title back from the text view, so it returns
 * whatever the last load wrote.
 */
package com.bralerix.ui.tryout;

import themes.PackageChecker;
import themes.UserInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import util.ViewUtils;
import com.kika.modulesystem.R;

import diy.DiyTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import online.OnlineTheme;

public final class TryToolBarLayout extends LinearLayout {
    /**
     * Callback supplied by the hosting screen through setNavigationListener; it stays null until
     * that setter is called.
     */
    public Function0<Unit> navigationListener;
    public AppCompatImageView logoView;
    public AppCompatTextView titleView;
    public AppCompatImageView backButton;
    
    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }
    
    public final void setNavigationListener(final Function0<Unit> navigationListener) {
        this.navigationListener = navigationListener;
    }
    
    /**
     * Shows whatever PackageChecker reports as the current theme. When there is none, it returns
     * early and leaves the previous title and logo in place. The logo is chosen from a fallback
     * chain of app icon, then the "keyboard_preview" drawable, then the theme icon. If all three
     * are null, the logo view is hidden.
     */
    public final void loadCurrentTheme() {
        final UserInfo theme = PackageChecker.Companion.instance.getCurrentTheme(this.getContext());
        if (theme == null) {
            return;
        }
        String packageName = theme.packageId;
        String title = theme.name;
        Drawable drawable = null;
        // Only a DIY theme whose package id equals this app's own package shows the app name and
        // app icon. Any other theme keeps its own name, and its drawable stays null here.
        if (theme instanceof DiyTheme && this.getContext().getPackageName().equals(packageName)) {
            title = this.getContext().getString(R.string.app_name);
            drawable = ContextCompat.getDrawable(this.getContext(), com.ikeyboard.theme.pretty.anime.girl.R.drawable.ic_icon);
        }
        this.setTitle(title);
        // Each later source is tried only when the earlier one produced nothing, so the app icon
        // from the branch above wins over the preview and the icon.
        if (drawable == null) {
            drawable = theme.getDrawable("keyboard_preview");
        }
        if (drawable == null) {
            drawable = theme.getIcon();
        }
        final AppCompatImageView logoView = this.logoView;
        if (drawable != null) {
            logoView.setImageDrawable(drawable);
        }
        else {
            // setImageDrawable does not change visibility, so once the logo is hidden, nothing in
            // this class shows it again.
            ViewUtils.hide(logoView);
        }
    }
    
    /**
     * An empty name means "current theme", and this app's own package shows the app name and icon
     * without any lookup. For other names the first lookup that matches wins, in this order: DIY,
     * online, preset, findTheme. A package known to several sources therefore shows as DIY. When
     * nothing matches, the views are left unchanged.
     */
    public final void loadTheme(final String themePackageName) {
        Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
        if (themePackageName.length() == 0) {
            this.loadCurrentTheme();
            return;
        }
        if (this.getContext().getPackageName().equals(themePackageName)) {
            this.setTitle(this.getContext().getString(R.string.app_name));
            this.logoView.setImageResource(com.ikeyboard.theme.pretty.anime.girl.R.drawable.ic_icon);
            return;
        }
        final PackageChecker checker = PackageChecker.Companion.instance;
        final DiyTheme diyTheme = checker.getDiyTheme(themePackageName);
        if (diyTheme != null) {
            this.setTitle(diyTheme.name);
            this.setIconDrawable(diyTheme.getDrawable("keyboard_preview"));
            return;
        }
        final OnlineTheme onlineTheme = checker.getOnlineTheme(themePackageName);
        if (onlineTheme != null) {
            this.setTitle(onlineTheme.name);
            // Online themes load the preview with loadDrawable, while DIY themes use getDrawable;
            // preset and found themes show their icon instead.
            this.setIconDrawable(onlineTheme.loadDrawable("keyboard_preview"));
            return;
        }
        final UserInfo presetTheme = checker.getPresetTheme(themePackageName);
        if (presetTheme != null) {
            this.setTitle(presetTheme.name);
            this.setIconDrawable(presetTheme.getIcon());
            return;
        }
        final UserInfo theme = checker.findTheme(themePackageName);
        if (theme != null) {
            this.setTitle(theme.name);
            this.setIconDrawable(theme.getIcon());
        }
    }
    
    /**
     * Inflating with attachToRoot true adds the layout's children directly to this LinearLayout.
     * Each checkNotNullExpressionValue throws if the layout lacks that id, so all three views are
     * non-null once construction finishes.
     */
    public TryToolBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(com.ikeyboard.theme.pretty.anime.girl.R.layout.tryout_toolbar_layout, this, true);
        final View back = this.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.ivBack);
        Intrinsics.checkNotNullExpressionValue(back, "findViewById(R.id.ivBack)");
        this.backButton = (AppCompatImageView)back;
        final View logo = this.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.ivThemeLogo);
        Intrinsics.checkNotNullExpressionValue(logo, "findViewById(R.id.ivThemeLogo)");
        this.logoView = (AppCompatImageView)logo;
        final View title = this.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(R.id.tvTitle)");
        this.titleView = (AppCompatTextView)title;
        this.backButton.setOnClickListener(new NavigationClickListener(this, 3));
        this.getResources().getDimensionPixelSize(com.ikeyboard.theme.pretty.anime.girl.R.dimen.tryout_toolbar_logo_size);
    }
    
    /**
     * A null drawable hides the logo rather than clearing it to an empty image.
     */
    private void setIconDrawable(final Drawable imageDrawable) {
        if (imageDrawable != null) {
            this.logoView.setImageDrawable(imageDrawable);
        }
        else {
            ViewUtils.hide(this.logoView);
        }
    }
    
    /**
     * Null becomes "", so getThemeName returns an empty string rather than "null" for a theme with
     * no name.
     */
    private void setTitle(CharSequence title) {
        if (title == null) {
            title = "";
        }
        this.titleView.setText(title);
    }
    
    public final String getThemeName() {
        return this.titleView.getText().toString();
    }
}
