// Stand-in for the keyboard engine's board kinds.
package board;

public enum BoardType {
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT
}
