/*
 * Reads drawables for a downloaded theme straight from its zip file, reopening the archive on each
 * lookup. loadDrawable is just another entry point to getDrawable.
 */
package online;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import themes.UserInfo;

// A theme pack downloaded to filesDir/theme_packs; its drawables are the zip's <name>.png entries.
public class OnlineTheme extends UserInfo {
    public String packageName;
    public final File zip;

    public OnlineTheme(Theme theme, File zip) {
        super(theme.pkg_name, theme.name);
        // packageName mirrors the inherited packageId after the super constructor runs.
        packageName = packageId;
        this.zip = zip;
    }

    @Override
    public Drawable getDrawable(String name) {
        // Try-with-resources closes the zip on every path. The bitmap is decoded inside the block,
        // before its stream is closed.
        try (ZipFile file = new ZipFile(zip)) {
            ZipEntry entry = file.getEntry(name + ".png");
            // For example, name "key_bg" looks up the entry "key_bg.png". A missing entry or an
            // IOException gives null.
            return entry == null ? null : new BitmapDrawable(App.getContext().getResources(),
                    BitmapFactory.decodeStream(file.getInputStream(entry)));
        } catch (IOException e) {
            return null;
        }
    }

    public Drawable loadDrawable(String name) {
        return getDrawable(name);
    }
}
