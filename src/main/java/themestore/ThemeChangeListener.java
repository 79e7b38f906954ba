package themestore;

/**
 * Callback that receives a changed theme as an untyped Object.
 */
public interface ThemeChangeListener {
    void onChanged(Object theme);
}
