package themestore;

/**
 * One store instance, created on first use through Holder, holding a single settable change
 * listener.
 */
public final class ThemeStore {
    public ThemeChangeListener changeListener;

    public static final class Holder {
        public static final ThemeStore INSTANCE = new ThemeStore();
    }
}
