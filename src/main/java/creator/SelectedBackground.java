/*
 * Process-wide static slot; it starts null and keeps its value until it is overwritten.
 */
package creator;

// Background chosen in the DIY editor; null = the user's own picture.
public final class SelectedBackground {
    public static String url;
}
