/*
 * Robolectric tests for the app menu and its About page. Each menu test builds
 * AppSettingsActivity, clicks rows of its RecyclerView by adapter position, and checks the intent
 * Robolectric records as the next started activity. Analytics events are read back from messages
 * logged under the "Analytics" tag. Whether TestEnv.setUpKeyboard ran decides whether rows open
 * their own pages or route to the keyboard setup screen. SettingsHolder.instance.current is a
 * shared singleton that one test clears and then restores, and the About tests cover its buttons,
 * a timed tap gesture and a preference-gated row.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.DeveloperOptionsActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.pretty.anime.girl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.PrefHelper;
import config.AppConfig;
import state.SettingsHolder;
import support.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class AppMenuTest {
    /**
     * Set by openMenu and read by tap, so every test must call openMenu before tapping.
     */
    AppSettingsActivity menu;

    /**
     * Scrolling and idling the main looper first is needed because
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out.
     * getNextStartedActivity consumes the recorded intent, so each tap returns only what its own
     * click started, or null when the click started nothing.
     */
    Intent tap(int row) {
        RecyclerView list = menu.getBinding().recyclerList1;
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Messages are read as "<page> <event> ..." and the second space-separated token is kept. For
     * example, "app_menu language" with page "app_menu" yields "language". The trailing space in
     * the prefix keeps a page such as "app_menu_x" from matching.
     */
    static List<String> events(String page) {
        List<String> out = new ArrayList<>();
        ShadowLog.getLogsForTag("Analytics").forEach(l -> {
            if (l.msg.startsWith(page + " ")) out.add(l.msg.split(" ")[1]);
        });
        return out;
    }

    /**
     * The keyboard must be set up before the activity is built so the menu sees it from creation;
     * otherwise rows send the user to setup instead.
     */
    void openMenu(boolean keyboardSetUp) {
        if (keyboardSetUp) {
            TestEnv.setUpKeyboard();
        }
        menu = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
    }

    @Test
    public void menuRowsOpenTheirPages() {
        openMenu(true);
        // Row 0 is matched by its intent action, not by a component class.
        assertEquals("android.settings.USER_DICTIONARY_SETTINGS", tap(0).getAction());
        assertEquals(LanguageChooserActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(2).getComponent().getClassName());
        Intent mail = tap(3);
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent faq = tap(4);
        assertTrue(faq.getStringExtra("url").endsWith("&type=faq"));
        // The FAQ intent is fed into a real WebViewActivity to prove the "url" extra is exactly
        // what the WebView loads.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        assertEquals(faq.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("FAQ", ((Toolbar) web.findViewById(R.id.tool_bar)).getTitle());
        assertEquals(AboutActivity.class.getName(), tap(5).getComponent().getClassName());
        // The share row starts a chooser, so the actual share intent is unwrapped from
        // EXTRA_INTENT.
        Intent share = tap(6).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Try Keyboard Theme, a beautiful keyboard theme: https://"));
        // Exactly one event per row, in row order; building the WebViewActivity adds nothing under
        // "app_menu".
        assertEquals(List.of("personal_dictionary", "language", "settings", "feedback", "help", "about", "share"), events("app_menu"));
    }

    @Test
    public void setupFirstAndUnavailableSettings() {
        openMenu(false);
        // With no keyboard set up, rows 0 to 2 all open SetupKeyboardActivity tagged with source
        // "settings" and log no menu event.
        for (int row = 0; row < 3; row++) {
            Intent setup = tap(row);
            assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
            assertEquals("settings", setup.getBundleExtra("extra_bundle").getString("source"));
        }
        assertTrue(events("app_menu").isEmpty());
        openMenu(true);
        // Clearing the shared settings simulates a failed load; the finally block puts it back
        // even if an assertion fails, so later tests still see valid settings.
        Object settings = SettingsHolder.instance.current;
        SettingsHolder.instance.current = null;
        try {
            assertNull(tap(1));
            assertNull(tap(2));
        } finally {
            SettingsHolder.instance.current = settings;
        }
        // Only row 2 logs its event despite failing; row 1 fails without logging, so the list is
        // ["settings"].
        assertEquals(menu.getString(R.string.setting_load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("settings"), events("app_menu"));
    }

    @Test
    public void aboutPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version button holds two texts: a label and the version string.
        assertEquals(List.of("Keyboard Theme Version", "8.7.1_0619(0)"), TestEnv.texts(about.findViewById(R.id.about_version_btn)));
        about.findViewById(R.id.about_rating_btn).performClick();
        assertEquals("market://details?id=" + about.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_update_btn).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        about.findViewById(R.id.ll_privacy).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("https://"));
        // Opening logs "show", rating logs "mark_comment" and update logs "update"; the privacy
        // click logs no About event.
        assertEquals(List.of("show", "mark_comment", "update"), events("about"));
        // Without the developer preference the container has four children; the last test shows a
        // fifth row at index 4 once it is set.
        assertEquals(4, ((ViewGroup) about.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void tenQuickVersionTapsCopyDeviceInfo() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // A 400 ms gap keeps a tap run going, while the 600 ms gap after the fifth tap (i == 4)
        // breaks it. So 14 taps leave the clipboard empty, and the fifteenth is the tenth tap of
        // the run starting at tap six.
        for (int i = 0; i < 14; i++) {
            about.findViewById(R.id.about_version_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 4 ? 600 : 400));
        }
        assertFalse(clipboard.hasPrimaryClip());
        about.findViewById(R.id.about_version_btn).performClick();
        assertTrue(clipboard.hasPrimaryClip());
        String info = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(info.startsWith("PackageName = " + about.getPackageName()));
        assertTrue(info.contains("DeviceUID = " + AppConfig.getDeviceUid()));
        assertTrue(info.contains("FCM Token = " + FirebaseMessaging.getInstance().getToken().getResult()));
        assertTrue(info.contains("Device = "));
    }

    @Test
    public void developerRowOnlyWithItsPreference() {
        // commit writes the preference synchronously, so it is in place before the activity reads
        // it at creation.
        PrefHelper.prefs().edit().putBoolean("pref_developer_options", true).commit();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ViewGroup container = about.findViewById(R.id.container);
        TextView row = (TextView) container.getChildAt(4);
        assertEquals("Developer Options", row.getText().toString());
        row.performClick();
        Intent dev = shadowOf(about).getNextStartedActivity();
        assertEquals(DeveloperOptionsActivity.class.getName(), dev.getComponent().getClassName());
        // assertEquals on the whole flag word proves SINGLE_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, dev.getFlags());
    }
}
