/*
 * Callback interface that PackageChecker calls whenever the theme registry or the current theme
 * changes.
 */
package theme;

public class ThemeEvents {
    public interface Listener {
        void onChanged();
    }
}
