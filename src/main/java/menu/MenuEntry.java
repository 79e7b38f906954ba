/*
 * Holds a menu row's type code plus its title string and icon drawable resource ids.
 */
package menu;

public class MenuEntry {
    public final int type;
    public final int title;
    public final int icon;

    public MenuEntry(int type, int title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }
}
