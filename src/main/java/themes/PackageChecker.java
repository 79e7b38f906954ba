/*
 * Keeps every known theme in four lists. The first holds the two presets built in the constructor.
 * The others hold custom themes saved as JSON in the "themes" preferences, downloaded packs read
 * from JSON and zip pairs under files/theme_packs, and installed apps whose package starts with
 * the pack prefix. reload rebuilds the last three lists and resolves the current theme from its
 * saved id. applyTheme and update save or rescan and then call the registered listeners.
 * Holder.INSTANCE creates the one shared instance on first use.
 */
package themes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.DataSetObservable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import diy.CustomTheme;
import diy.DiyTheme;
import online.OnlineTheme;
import packs.ThemePack;
import preset.PresetTheme;
import theme.ThemeEvents;

// The theme registry: preset, custom (DIY), downloaded and installed themes, and the current one.
public class PackageChecker {
    public static final class Holder {
        public static final PackageChecker INSTANCE = new PackageChecker();
    }

    public static final class Companion {
        public static final PackageChecker instance = Holder.INSTANCE;
    }

    /**
     * Preference keys: the saved id of the current theme, and the JSON array of custom themes.
     */
    private static final String CURRENT = "current_theme", CUSTOM = "custom_themes";
    // Theme packs are other installed apps of this package family.
    private static final String PACK_PREFIX = "com.ikeyboard.theme.";
    public final DataSetObservable observable = new DataSetObservable();
    private final List<ThemeEvents.Listener> listeners = new ArrayList<>();
    private Context context = App.getContext();
    private SharedPreferences prefs;
    private final Gson gson = new Gson();
    /**
     * Fixed presets: index 0 is this app and index 1 is the default theme, which is the fallback
     * when no saved current theme is found.
     */
    public final ArrayList<UserInfo> myThemes = new ArrayList<>();
    /**
     * Replaced with new lists on every reload, so a reference held across a reload still sees the
     * old contents.
     */
    public ArrayList<UserInfo> customThemes, downloadedThemes;
    private List<ThemePack> installedThemes;
    /**
     * reload and applyTheme set both fields to the same entry together.
     */
    public UserInfo currentTheme, userInfo;

    /**
     * The presets must be added before reload, because reload's fallback reads myThemes.get(1).
     */
    private PackageChecker() {
        myThemes.add(new PresetTheme(context.getPackageName(), context.getString(R.string.app_name)));
        myThemes.add(new PresetTheme("com.android.inputmethod.latin", context.getString(R.string.theme_default)));
        reload();
    }

    // Re-reads the saved custom themes, the downloaded packs and the installed packs.
    public void reload() {
        context = App.getContext();
        prefs = context.getSharedPreferences("themes", 0);
        ArrayList<UserInfo> custom = new ArrayList<>(), online = new ArrayList<>();
        // The "[]" default yields an empty list when nothing has been saved yet.
        Collections.addAll(custom, gson.fromJson(prefs.getString(CUSTOM, "[]"), DiyTheme[].class));
        File[] files = new File(context.getFilesDir(), "theme_packs").listFiles();
        if (files != null) {
            for (File json : files) {
                // Each pack is a name.json file with a sibling name.zip. For example, abc.json
                // pairs with abc.zip; a JSON file without its zip, and any non-JSON file, is
                // skipped.
                File zip = new File(json.getPath().replaceAll("\\.json$", ".zip"));
                if (!json.getName().endsWith(".json") || !zip.exists()) continue;
                // An unreadable pack is skipped, so one bad file does not stop the scan.
                try (Reader r = new FileReader(json)) {
                    online.add(new OnlineTheme(gson.fromJson(r, Theme.class), zip));
                } catch (IOException ignored) {
                }
            }
        }
        List<ThemePack> packs = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // This app's own package is left out because it is already preset index 0.
            if (app.packageName.startsWith(PACK_PREFIX) && !app.packageName.equals(context.getPackageName())) {
                packs.add(new ThemePack(app.packageName, pm.getApplicationLabel(app).toString()));
            }
        }
        // The new lists are assigned only after all scanning is done.
        customThemes = custom;
        downloadedThemes = online;
        installedThemes = packs;
        UserInfo current = findTheme(prefs.getString(CURRENT, null));
        // A missing or stale saved id falls back to the default preset at index 1.
        currentTheme = userInfo = current != null ? current : myThemes.get(1);
    }

    public void update(Context context) {
        // Rescans everything first, so listeners see the fresh lists.
        reload();
        notifyChanged();
    }

    public void addListener(ThemeEvents.Listener listener) {
        listeners.add(listener);
    }

    private void notifyChanged() {
        // Iterates over a copy, so a listener that registers another listener during the callback
        // does not disturb the loop.
        for (ThemeEvents.Listener l : new ArrayList<>(listeners)) l.onChanged();
    }

    public void applyTheme(UserInfo theme) {
        currentTheme = userInfo = theme;
        // Only the id is saved; the next reload resolves it again through findTheme and falls back
        // to the default preset if that entry is gone.
        prefs.edit().putString(CURRENT, theme.packageId).apply();
        notifyChanged();
    }

    public DiyTheme saveCustomTheme(CustomTheme theme) {
        // The millisecond timestamp keeps ids distinct, and the number in the name is one past the
        // current count: with 2 custom themes, the new one gets 3.
        DiyTheme diy = new DiyTheme("diy_" + System.currentTimeMillis(),
                context.getString(R.string.theme_custom, customThemes.size() + 1), theme);
        // Newest first; then the whole list is rewritten to preferences, not just the new entry.
        customThemes.add(0, diy);
        prefs.edit().putString(CUSTOM, gson.toJson(customThemes)).apply();
        return diy;
    }

    public UserInfo getCurrentTheme(Context context) {
        return currentTheme;
    }

    public boolean isCurrentTheme(String packageId) {
        // TextUtils.equals counts two nulls as equal.
        return TextUtils.equals(currentTheme.packageId, packageId);
    }

    /**
     * Returns the first entry whose packageId matches, or null when there is none.
     */
    private static UserInfo find(List<? extends UserInfo> themes, String packageId) {
        for (UserInfo u : themes) {
            if (TextUtils.equals(u.packageId, packageId)) return u;
        }
        return null;
    }

    public UserInfo findTheme(String packageId) {
        // Search order is custom, preset, downloaded, installed, so an id that appears in two
        // lists resolves to the earlier one.
        ArrayList<UserInfo> all = new ArrayList<>(customThemes);
        all.addAll(myThemes);
        all.addAll(downloadedThemes);
        all.addAll(installedThemes);
        return find(all, packageId);
    }

    public DiyTheme getDiyTheme(String packageId) {
        // The cast holds because reload fills customThemes from DiyTheme entries and
        // saveCustomTheme adds only DiyTheme.
        return (DiyTheme) find(customThemes, packageId);
    }

    public OnlineTheme getOnlineTheme(String packageId) {
        // A pack downloaded since the last scan is picked up here.
        if (find(downloadedThemes, packageId) == null) reload();
        return (OnlineTheme) find(downloadedThemes, packageId);
    }

    public UserInfo getPresetTheme(String packageId) {
        return find(myThemes, packageId);
    }

    @SuppressWarnings("unchecked")
    public List<PresetTheme> getPresetThemes() {
        // Returns the live preset list itself, not a copy.
        return (List) myThemes;
    }

    public List<ThemePack> getInstalledThemes() {
        // Returns the list from the last reload itself, not a copy.
        return installedThemes;
    }

    // Hidden from the store list: themes the registry already has.
    public boolean isExcluded(String packageId) {
        return findTheme(packageId) != null;
    }

    public int getColor(String key, int def) {
        // Looks up a colour by resource name in this app; an unknown name gives id 0, so def is
        // returned.
        int id = context.getResources().getIdentifier(key, "color", context.getPackageName());
        return id == 0 ? def : ContextCompat.getColor(context, id);
    }
}
