/*
 * Holds only one shared instance, created when the class loads.
 */
package app.home;

public final class HomeTabPosition {
    public static final HomeTabPosition INSTANCE = new HomeTabPosition();
}
