// Stand-in for the keyboard engine's floating-keyboard switch: keeps the mode.
package floating;

public final class FloatModeManager {
    private static final FloatModeManager INSTANCE = new FloatModeManager();
    private boolean floatMode;

    public static FloatModeManager getInstance() {
        return INSTANCE;
    }

    public void setFloatMode(boolean floatMode) {
        this.floatMode = floatMode;
    }

    public boolean isFloatMode() {
        return floatMode;
    }
}
