// Stand-in for the keyboard engine's board manager: keeps which boards are shown.
package manager;

import java.util.EnumSet;
import java.util.Set;

import board.BoardType;
import input.InputBoard;
import util.ToastUtil;

public final class BoardManager {
    public static final Set<BoardType> shown = EnumSet.noneOf(BoardType.class);
    private static final InputBoard inputBoard = new InputBoard();
    private static final KeyboardContainer container = new KeyboardContainer();

    public static void showToast(int resId) {
        ToastUtil.show(resId);
    }

    public static boolean isSplitAvailable() {
        return true;
    }

    public static void showBoard(BoardType type, Object extra) {
        shown.add(type);
    }

    public static Object getBoard(BoardType type) {
        return type == BoardType.BOARD_INPUT ? inputBoard : null;
    }

    public static void closeBoard(BoardType type) {
        shown.remove(type);
    }

    public static KeyboardContainer getKeyboardContainer() {
        return container;
    }

    public static class KeyboardContainer {
        public void refreshLayout() {
        }
    }
}
