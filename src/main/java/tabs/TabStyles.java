/*
 * Supplies a fixed pair of ARGB text colours for tabs.
 */
package tabs;

import kotlin.Pair;

public final class TabStyles {
    // (selected, unselected) text colours
    public static Pair<Integer, Integer> textColors() {
        return new Pair<>(0xFF6A1B9A, 0xFF757575);
    }
}
