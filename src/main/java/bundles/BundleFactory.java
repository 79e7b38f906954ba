/*
 * Static helpers only; the no-argument form delegates to the three-argument one.
 */
package bundles;

import android.os.Bundle;

// Extras for the keyboard setup screen.
public class BundleFactory {
    public static Bundle createSetupBundle() {
        // Default opens from source "app" with empty name and key.
        return createSetupBundle("app", "", "");
    }

    public static Bundle createSetupBundle(String source, String name, String key) {
        // Capacity 3 matches the three keys put.
        Bundle b = new Bundle(3);
        b.putString("source", source);
        b.putString("name", name);
        b.putString("key", key);
        return b;
    }
}
