/*
 * Builds a menu screen from a view binding, a list adapter and a view model whose menuItems list
 * is observed. Clicks on entries return through adapter.onItemClick and are handled by the entry's
 * type: opening other screens, a share chooser, an email draft or a help web page, each usually
 * followed by an analytics event. Types 1, 3 and 5 first call openSetupKeyboard. If keyboard setup
 * is still needed, they launch the setup screen instead and skip both the action and the event.
 * Navigator lets other code start this screen from a Context.
 */
package com.bralerix.ui.settings;

import themes.PackageChecker;
import themes.UserInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import menu.MenuAdapter;
import menu.MenuEntry;
import menu.MenuViewModel;

import bundles.BundleFactory;

import setup.SetupChecker;

import state.SettingsHolder;

import java.util.Locale;

import kotlin.Unit;

import checks.SettingsAvailability;

import utils.LauncherUtils;

import observers.ListObserver;

import kotlin.jvm.internal.Reflection;

import databinding.SettingsBinding;

public final class AppSettingsActivity extends BindingActivity<SettingsBinding> {
    /**
     * Shared starter that holds no state of its own.
     */
    public static final Navigator navigator = new Navigator();

    /**
     * The view model is created on the first getValue from this activity's ViewModelStore and
     * default factory, so it lives as long as that store.
     */
    public final ViewModelLazy<MenuViewModel> viewModel =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MenuViewModel.class),
                    () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
    public final MenuAdapter adapter = new MenuAdapter();
    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the activity result API requires. The callback does nothing with the result.
     */
    public final ActivityResultLauncher<Intent> setupLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
            }
    );

    @Override
    public SettingsBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // missingId tracks which required child is checked. If the list is found but the toolbar
        // is not, it already holds tool_bar when the exception below is built.
        int missingId = R.id.recycler_list1;
        RecyclerView recyclerList = ViewBindings.findChildViewById(view, R.id.recycler_list1);
        if (recyclerList != null) {
            missingId = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.tool_bar);
            if (toolbar != null) {
                return new SettingsBinding((LinearLayout) view, recyclerList, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails fast with the resource name of the first missing child instead of returning a
        // binding with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        getBinding().recyclerList1.setAdapter(adapter);
        getBinding().toolBar.setNavigationOnClickListener((v) -> finishAfterTransition());
    }

    @Override
    public void observeMenuItems() {
        viewModel.getValue().menuItems.observe(this, new ListObserver(this, 5));
        adapter.onItemClick = item -> {
            // The adapter's items are cast to MenuEntry, and its type picks the action. Types not
            // listed fall to default and do nothing.
            MenuEntry entry = (MenuEntry) item;
            switch (entry.type) {
                case 1:
                    if (!openSetupKeyboard()) {
                        Intent intent = new Intent();
                        // Opens the system personal dictionary settings in a new task.
                        intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        EventTracker.track(this, "app_menu", "personal_dictionary", "item");
                    }
                    break;
                case 3:
                    // The language screen also needs a current settings object. When it is null,
                    // nothing opens and no event is sent.
                    if (!openSetupKeyboard() && SettingsHolder.instance.current != null) {
                        Intent intent = new Intent();
                        intent.setClass(this, LanguageChooserActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                        EventTracker.track(this, "app_menu", "language", "item");
                    }
                    break;
                case 9:
                    startActivity(new Intent(this, AboutActivity.class));
                    EventTracker.track(this, "app_menu", "about", "item");
                    break;
                case 11:
                    try {
                        // The share text is the formatted string with the app name, followed
                        // directly by the store page link with no separator.
                        String shareText = getString(R.string.about_share_content,
                                getString(com.kika.modulesystem.R.string.app_name))
                                + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.pretty.anime.girl";
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent,
                                getResources().getString(R.string.title_about)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Tracked even when building the share text or starting the chooser fails.
                    EventTracker.track(this, "app_menu", "share", "item");
                    break;
                case 5:
                    if (!openSetupKeyboard()) {
                        if (SettingsAvailability.isAvailable()) {
                            startActivity(new Intent(this, SettingsActivity.class));
                        } else {
                            showToast(R.string.setting_load_failed);
                        }
                        // Tracked in both branches, including when settings are unavailable and
                        // only a toast is shown.
                        EventTracker.track(this, "app_menu", "settings", "item");
                    }
                    break;
                case 6:
                    String email = getString(R.string.email);
                    String subject = getString(R.string.title_feedback);
                    try {
                        // The mailto address comes from resources. Any failure, such as no mail
                        // app, is ignored, and the event below is still sent.
                        Uri uri = Uri.parse("mailto:" + email);
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    EventTracker.track(this, "app_menu", "feedback", "item");
                    break;
                case 7:
                    // The language comes from the resource configuration, but the country comes
                    // from the default locale.
                    Locale locale = getResources().getConfiguration().locale;
                    StringBuilder builder = new StringBuilder("https://api.keyboard-assets.example/assets/getAssets?packageName=")
                            .append(getPackageName()).append("&lang=")
                            .append(locale.getLanguage()).append("&country=");
                    // "US" is kept only if getCountry throws; an empty country string is passed
                    // through as is.
                    String country = "US";
                    try {
                        country = Locale.getDefault().getCountry();
                    } catch (Exception ignored) {
                    }
                    // For language "en" and country "GB", the query ends with
                    // lang=en&country=GB&version=0&phone= followed by the device manufacturer and
                    // &type=faq.
                    String url = builder.append(country).append("&version=0&phone=")
                            .append(Build.MANUFACTURER).append("&type=faq").toString();
                    String title = getString(R.string.title_faq);
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    EventTracker.track(this, "app_menu", "help", "item");
                    break;
                default:
                    break;
            }
            // The click callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        };
    }

    // Starts keyboard setup when it is still needed; returns whether it was started.
    public final boolean openSetupKeyboard() {
        if (SetupChecker.needsSetup(this)) {
            // A null user info, label or tag each become an empty string before the setup bundle
            // is built with "settings" as its source.
            UserInfo info = PackageChecker.Holder.INSTANCE.userInfo;
            String label = info != null ? info.label : null;
            if (label == null) {
                label = "";
            }
            String tag = info != null ? info.tag : null;
            Bundle setupBundle = BundleFactory.createSetupBundle("settings", label, tag != null ? tag : "");
            Intent setupIntent = new Intent(this, SetupKeyboardActivity.class);
            setupIntent.putExtra("extra_bundle", setupBundle);
            // Launched through setupLauncher, so the setup result comes back to the callback
            // registered on that field.
            LauncherUtils.launch(setupLauncher, setupIntent);
            return true;
        }
        // False tells the caller that setup is not needed and it should go on with its own action.
        return false;
    }

    public static final class Navigator {
        public final void start(Context context) {
            // Starts the settings screen with no extra intent flags.
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }
}
