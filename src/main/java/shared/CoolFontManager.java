/*
 * Keeps one shared instance, created on first use, that loads the font list and the selection from
 * the cool_fonts preferences file. select keeps the two in step and writes both back.
 */
package shared;

import android.content.SharedPreferences;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import core.AppContext;

// The user's cool fonts and the selected one, kept as JSON in SharedPreferences.
public final class CoolFontManager {
    private static CoolFontManager instance;
    private final Gson gson = new Gson();
    private final SharedPreferences prefs;
    private final List<ZalleRioResouce> myFonts;
    private ZalleRioResouce selected;

    private CoolFontManager() {
        prefs = AppContext.getInstance().getContext().getSharedPreferences("cool_fonts", 0);
        // The "[]" default makes a first run start with an empty list rather than null.
        myFonts = gson.fromJson(prefs.getString("mine", "[]"), new TypeToken<List<ZalleRioResouce>>() {}.getType());
        // The "null" default deserializes to null, so nothing is selected until select is called.
        selected = gson.fromJson(prefs.getString("selected", "null"), ZalleRioResouce.class);
    }

    public static synchronized CoolFontManager getInstance() {
        // synchronized stops concurrent first calls from building two instances.
        if (instance == null) instance = new CoolFontManager();
        return instance;
    }

    // "" finds the selected font.
    public ZalleRioResouce findFont(String preview) {
        return preview.isEmpty() ? selected : null;
    }

    // The user's other fonts (the selected one is kept apart).
    public List<ZalleRioResouce> getMyFonts() {
        // This returns the field itself, so callers see later changes made by select.
        return myFonts;
    }

    // Selects a font; the one selected before joins the user's fonts.
    public void select(ZalleRioResouce font) {
        // Walking backwards lets remove(i) drop every match without skipping the next element.
        // Fonts are matched by mPreview.
        for (int i = myFonts.size() - 1; i >= 0; i--) if (myFonts.get(i).mPreview.equals(font.mPreview)) myFonts.remove(i);
        // For example, with myFonts [A, B], selected C and select(B): B is removed and C moves to
        // the front, giving [C, A] with B selected.
        if (selected != null && !selected.mPreview.equals(font.mPreview)) myFonts.add(0, selected);
        selected = font;
        prefs.edit().putString("mine", gson.toJson(myFonts)).putString("selected", gson.toJson(font)).apply();
    }
}
