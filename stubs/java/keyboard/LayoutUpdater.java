// Stand-in for the keyboard engine's layout rebuild.
package keyboard;

public final class LayoutUpdater {
    public static void apply() {
    }
}
