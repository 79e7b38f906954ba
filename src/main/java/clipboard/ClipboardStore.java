/*
 * A lazily created singleton reads the history list from preferences once and rewrites the whole
 * list as JSON after each add, update or remove. getItems returns the live list, so callers see
 * every change at once. A change made directly on an item, such as pinning, reaches disk only when
 * update or another change saves. The app context must already be set before the first getInstance
 * call.
 */
package clipboard;

import android.content.SharedPreferences;

import com.bralerix.model.app.ClipBoardItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import core.AppContext;

// Clipboard history, kept as JSON in SharedPreferences; the same item objects are handed out each time.
public final class ClipboardStore {
    private static ClipboardStore instance;
    private final SharedPreferences prefs;
    private final List<ClipBoardItem> items;

    private ClipboardStore() {
        prefs = AppContext.getInstance().getContext().getSharedPreferences("clipboard", 0);
        // A missing key decodes the default empty JSON array into an empty list.
        items = new Gson().fromJson(prefs.getString("items", "[]"),
                new TypeToken<List<ClipBoardItem>>() {}.getType());
    }

    public static synchronized ClipboardStore getInstance() {
        if (instance == null) instance = new ClipboardStore();
        return instance;
    }

    public List<ClipBoardItem> getItems() {
        return items;
    }

    // The engine's clipboard listener adds each copied text here.
    public void add(String text) {
        ClipBoardItem item = new ClipBoardItem();
        item.content = text;
        item.timestamp = System.currentTimeMillis();
        items.add(item);
        save();
    }

    public void update(ClipBoardItem item) {
        save();
    }

    public void remove(ClipBoardItem item) {
        items.remove(item);
        save();
    }

    private void save() {
        prefs.edit().putString("items", new Gson().toJson(items)).apply();
    }
}
