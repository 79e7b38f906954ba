/*
 * Checks LayoutMenuHolder's four layout modes, numbered 0 normal, 1 split, 2 one-hand and 3 float.
 * open() sets the mode flags in SettingService and FloatModeManager, shows the menu and layout
 * boards, and inflates a fresh holder; mode() reads the flags back. Each click must leave exactly
 * the target mode set and must close or keep the menu board as the expected table says.
 */
package ui.panel;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;

import board.BoardType;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pretty.anime.girl.R;
import floating.FloatModeManager;
import input.InputBoard;
import manager.BoardManager;
import settings.SettingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.ServiceManager;
import service.ServiceType;
import support.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class LayoutMenuHolderTest {
    /**
     * BOXES and MARKS are indexed by mode number, so both must keep the order that open() and
     * mode() use.
     */
    static final int[] BOXES = {R.id.normal, R.id.split, R.id.one_hand, R.id.fl_float};
    static final int[] MARKS = {R.id.normal_selected, R.id.split_selected, R.id.one_hand_selected, R.id.float_selected};
    SettingService settings = (SettingService) ServiceManager.getService(ServiceType.SERVICE_SETTING);
    View root;

    @Before
    public void setUp() {
        Robolectric.setupService(LatinIME.class);
    }

    LayoutMenuHolder open(int mode) {
        // At most one flag is true, e.g. mode 2 clears split and float and sets one-hand.
        settings.setSplitMode(mode == 1);
        SettingService.setOneHandMode(mode == 2);
        FloatModeManager.getInstance().setFloatMode(mode == 3);
        BoardManager.showBoard(BoardType.BOARD_MENU, null);
        BoardManager.showBoard(BoardType.BOARD_LAYOUT, null);
        root = LayoutInflater.from(TestEnv.context()).inflate(R.layout.keyboard_layout_menu, null);
        return new LayoutMenuHolder(TestEnv.context(), root);
    }

    int mode() {
        boolean s = settings.isSplitMode(), o = SettingService.isOneHandMode(), f = FloatModeManager.getInstance().isFloatMode();
        // The test fails if more than one mode is active at once.
        assertTrue((s ? 1 : 0) + (o ? 1 : 0) + (f ? 1 : 0) <= 1);
        return s ? 1 : o ? 2 : f ? 3 : 0;
    }

    @Test
    public void switchToOneHandThenSplit() {
        open(0);
        assertTrue(root.findViewById(R.id.normal).isActivated());
        root.findViewById(R.id.one_hand).performClick();
        assertTrue(SettingService.isOneHandMode());
        assertTrue(((InputBoard) BoardManager.getBoard(BoardType.BOARD_INPUT)).oneHand);
        assertFalse(BoardManager.shown.contains(BoardType.BOARD_MENU));
        assertFalse(BoardManager.shown.contains(BoardType.BOARD_LAYOUT));
        // Calling onClick directly on the split box moves from one-hand to split and must clear
        // the input board's oneHand flag.
        open(2).onClick(root.findViewById(R.id.split));
        assertEquals(1, mode());
        assertFalse(((InputBoard) BoardManager.getBoard(BoardType.BOARD_INPUT)).oneHand);
    }

    @Test
    public void eachModeMarkedAndSwitchesToEach() {
        for (int from = 0; from < 4; from++) {
            for (int to = 0; to < 4; to++) {
                open(from);
                for (int i = 0; i < 4; i++) {
                    assertEquals(i == from, root.findViewById(BOXES[i]).isActivated());
                    assertEquals(i == from, root.findViewById(MARKS[i]).getVisibility() == View.VISIBLE);
                }
                root.findViewById(BOXES[to]).performClick();
                assertEquals(from + ">" + to, to, mode());
                // The menu board stays shown when leaving float for any mode but split, or when
                // one-hand is clicked while already active; e.g. 3>0 keeps it, while 3>1 and 0>2
                // close it.
                boolean open = from == 3 && to != 1 || from == 2 && to == 2;
                assertEquals(from + ">" + to, open, BoardManager.shown.contains(BoardType.BOARD_MENU));
            }
        }
    }
}
