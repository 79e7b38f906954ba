package tabs;

import kotlin.Pair;

public final class TabStyles {
    public static final Pair<Float, Float> textSizes = new Pair<>(16f, 14f);

    // (selected, unselected) text colours
    public static Pair<Integer, Integer> textColors() {
        return new Pair<>(0xFF6A1B9A, 0xFF757575);
    }
}
