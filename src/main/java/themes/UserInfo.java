/*
 * One theme entry. At construction, tag starts equal to packageId and label starts equal to name.
 * getIcon asks the package manager for the icon of the app packageId, and if no such app is
 * installed it falls back to the drawable named "icon". getDrawable returns null when either the
 * package or the resource name is missing.
 */
package themes;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.bralerix.plugin.manager.App;

// One theme entry; its drawables are looked up by name in the package packageId.
public class UserInfo {
    public String packageId, name, label, tag;

    public UserInfo(String packageId, String name) {
        this.packageId = tag = packageId;
        this.name = label = name;
    }

    public Drawable getDrawable(String name) {
        try {
            Resources res = App.getContext().getPackageManager().getResourcesForApplication(packageId);
            int id = res.getIdentifier(name, "drawable", packageId);
            // An identifier of 0 means the package has no drawable by that name.
            return id == 0 ? null : ResourcesCompat.getDrawable(res, id, null);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Drawable getIcon() {
        try {
            return App.getContext().getPackageManager().getApplicationIcon(packageId);
        } catch (PackageManager.NameNotFoundException e) {
            return getDrawable("icon");
        }
    }
}
