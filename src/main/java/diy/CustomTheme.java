/*
 * Serializable, so the whole theme can be put into an Intent extra and read back, as
 * DiyThemeViewModel does.
 */
package diy;

import java.io.Serializable;

// The theme being edited, with the default look of a new custom theme.
public class CustomTheme implements Serializable {
    /**
     * Colors are packed ARGB ints whose alpha byte is FF, so every default color is fully opaque.
     */
    public int background = 0xFF263238;
    public int functionColor = 0xFF37474F;
    public int keyBackground = 0xFF455A64;
    public int keyPress = 0xFF78909C;
    public int keyTextColor = 0xFFFFFFFF;
    public int functionTextColor = 0xFFB0BEC5;
    public int keyboardOpacity = 100;
    public int functionOpacity = 100;
    public String sound;
    public ButtonEffect buttonEffect;
    public boolean isSaved;
}
