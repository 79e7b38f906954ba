package android.support.v4.media;

import floating.FloatModeManager;

public final class a_2 {
    // True while the floating keyboard mode is on.
    public static boolean i() {
        return FloatModeManager.getInstance().isFloatMode();
    }
}
