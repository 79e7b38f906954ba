/*
 * Runs the keyboard layout menu, which offers normal, split, one-hand and floating modes. The
 * constructor finds the four option containers, colours their text and icons with the theme
 * colour, and hides split when BoardManager reports it unavailable. It then marks the current mode
 * by activating one container and showing its selected marker. onClick turns off modes that
 * conflict with the chosen one, rebuilds or relayouts the keyboard as needed, and logs the choice.
 * Paths that break out of the switch end in reset(), which nulls the containers and closes the
 * menu and layout boards. Any later click on this holder therefore only closes the boards.
 */
package ui.panel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.R;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import base.MenuViewHolder;
import board.BoardType;
import floating.FloatModeManager;
import input.InputBoard;
import keyboard.LayoutUpdater;
import manager.BoardManager;
import service.ServiceManager;
import service.ServiceType;
import settings.SettingService;
import themes.PackageChecker;
import util.DisplayUtils;

/**
 * 设置布局
 */
public final class LayoutMenuHolder extends MenuViewHolder implements View.OnClickListener {
    /**
     * onClick only resets when this is null.
     */
    public Context context;

    /**
     * Taken from LatinIME.instance at construction and passed as context to every event log.
     */
    public LatinIME ime;
    public ViewGroup normalContainer;
    public ViewGroup splitContainer;
    public ViewGroup oneHandContainer;
    public ViewGroup floatContainer;
    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;
    public AppCompatImageView normalImage;
    public AppCompatImageView splitImage;
    public AppCompatImageView oneHandImage;
    public AppCompatImageView floatImage;
    /**
     * Applied as text colour and multiplied into each icon by tintIcon. It must be set before the
     * tintIcon calls.
     */
    public int accentColor;
    /**
     * Read once at construction. It hides the split option and stops split from being shown as
     * selected.
     */
    public boolean splitSupported;

    public LayoutMenuHolder(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.ime = LatinIME.instance;
        SettingsLinearLayout linearLayout = (SettingsLinearLayout) rootView;
        // The normal ids come from the imported androidx.core R, the same class the switch case
        // for normal uses. The other ids come from the app's R.
        normalContainer = linearLayout.findViewById(R.id.normal);
        splitContainer = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.split);
        this.oneHandContainer = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.one_hand);
        floatContainer = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.fl_float);
        normalText = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.normal_text);
        this.splitText = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.split_text);
        oneHandText = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.one_hand_text);
        floatText = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.float_text);
        normalImage = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.normal_img);
        splitImage = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.split_img);
        oneHandImage = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.one_hand_img);
        floatImage = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.float_img);
        normalContainer.setOnClickListener(this);
        splitContainer.setOnClickListener(this);
        this.oneHandContainer.setOnClickListener(this);
        floatContainer.setOnClickListener(this);
        splitSupported = BoardManager.isSplitAvailable();
        // Set here, before the tintIcon calls below, which read it.
        this.accentColor = PackageChecker.Holder.INSTANCE.getColor("colorSuggested", 0);
        normalText.setTextColor(this.accentColor);
        this.splitText.setTextColor(this.accentColor);
        oneHandText.setTextColor(this.accentColor);
        floatText.setTextColor(this.accentColor);
        tintIcon(normalImage, com.ikeyboard.theme.pretty.anime.girl.R.drawable.menu_layout_normal);
        tintIcon(splitImage, com.ikeyboard.theme.pretty.anime.girl.R.drawable.menu_layout_slip);
        tintIcon(oneHandImage, com.ikeyboard.theme.pretty.anime.girl.R.drawable.menu_layout_one_hand);
        tintIcon(floatImage, com.ikeyboard.theme.pretty.anime.girl.R.drawable.menu_layout_float);
        SettingService settings = (SettingService) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // All four containers are cleared so exactly one can be activated by the chain below.
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        this.oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);

        // A GONE container cannot be clicked, so its case in onClick is unreachable on devices
        // without split.
        if (!this.splitSupported) {
            splitContainer.setVisibility(View.GONE);
        }
        View selected = null;
        // The marker margin is 35 dp when a wide margin is set and 12 dp otherwise. It is later
        // used for all four sides.
        int margin = DisplayUtils.dpToPx(this.context, SettingService.hasWideMargin() ? 35f : 12f);
        // Priority is one-hand, then split (only if supported), then float when the floating
        // keyboard is on, and otherwise normal. Every branch assigns selected.
        if (SettingService.isOneHandMode()) {
            this.oneHandContainer.setActivated(true);
            selected = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.one_hand_selected);
        } else if (this.splitSupported && settings.isSplitMode()) {
            splitContainer.setActivated(true);
            selected = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.split_selected);
        }else if (FloatModeManager.getInstance().isFloatMode()) {
            floatContainer.setActivated(true);
            selected = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.float_selected);
        } else {
            normalContainer.setActivated(true);
            selected = linearLayout.findViewById(com.ikeyboard.theme.pretty.anime.girl.R.id.normal_selected);
        }
        // The selected marker gets equal margins on every side. setLayoutParams is called again so
        // the new margins take effect before it is shown.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) selected.getLayoutParams();
        lp.setMargins(margin, margin, margin, margin);
        selected.setLayoutParams(lp);
        selected.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        // Without a context, or after reset() has nulled the containers, the click only closes the
        // boards.
        if (this.context == null) {
            this.reset();
            return;
        }
        if (normalContainer == null || splitContainer == null || oneHandContainer == null || floatContainer == null) {
            this.reset();
            return;
        }

        // Every container is cleared and the clicked view is highlighted. Paths that return early
        // skip reset(), so the menu stays open with this highlight.
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);
        int viewId = v.getId();
        // Captured before any setting changes, so every case compares against the mode at click
        // time.
        boolean oneHand = SettingService.isOneHandMode();
        v.setActivated(true);
        SettingService setService = (SettingService) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        switch (viewId) {
            case com.ikeyboard.theme.pretty.anime.girl.R.id.fl_float: {
                // Already floating: nothing changes and the menu stays open.
                if (FloatModeManager.getInstance().isFloatMode()) return;
                if (setService.isSplitMode()) {
                    setService.setSplitMode(false);
                    // LayoutUpdater.apply runs right after split is turned off, so the layout
                    // matches the new setting before floating mode starts.
                    LayoutUpdater.apply();
                }
                if (oneHand) {
                    SettingService.setOneHandMode(false);
                }
                FloatModeManager.getInstance().setFloatMode(true);
                com.bralerix.event.app.EventTracker.logWithContext(this.ime, "keyboard_menu_layout", "float", "item");
                break;
            }
            case com.ikeyboard.theme.pretty.anime.girl.R.id.one_hand: {
                // Already one-handed: nothing changes and the menu stays open.
                if (oneHand) return;
                com.bralerix.event.app.EventTracker.logWithContext(this.ime, "keyboard_menu_layout", "one_hand", "item");
                // When the floating keyboard is on, only the settings change. The keyboard rebuild
                // below and reset() are skipped.
                if (FloatModeManager.getInstance().isFloatMode()) {
                    SettingService.setOneHandMode(true);
                    FloatModeManager.getInstance().setFloatMode(false);
                    return;
                }
                if (setService.isSplitMode()) {
                    setService.setSplitMode(false);
                    LayoutUpdater.apply();
                }
                SettingService.setOneHandMode(true);
                // The keyboard is reset and the input board shown before showOneHand. The board is
                // looked up again and skipped if BoardManager returns null.
                LatinIME.instance.inputController.resetKeyboard();
                BoardManager.showBoard(BoardType.BOARD_INPUT, null);
                InputBoard inputBoardView = (InputBoard) BoardManager.getBoard(BoardType.BOARD_INPUT);
                if (inputBoardView != null) {
                    inputBoardView.showOneHand();
                }
                break;
            }
            case R.id.normal: {
                com.bralerix.event.app.EventTracker.logWithContext(this.ime, "keyboard_menu_layout", "normal", "item");
                // Leaving floating mode only turns floating off and returns. One-hand and split
                // settings stay as they were, and the menu stays open.
                if (FloatModeManager.getInstance().isFloatMode()) {
                    FloatModeManager.getInstance().setFloatMode(false);
                    return;
                }
                if (oneHand) {
                    SettingService.setOneHandMode(false);
                    LatinIME.instance.inputController.resetKeyboard();
                    BoardManager.showBoard(BoardType.BOARD_INPUT, null);
                    InputBoard inputBoardView = (InputBoard) BoardManager.getBoard(BoardType.BOARD_INPUT);
                    if (inputBoardView != null) {
                        inputBoardView.showNormal();
                    }
                }
                // Unlike the one-hand and float cases, leaving split also refreshes the keyboard
                // container's layout after applying it.
                if (setService.isSplitMode()) {
                    setService.setSplitMode(false);
                    LayoutUpdater.apply();
                    BoardManager.getKeyboardContainer().refreshLayout();
                }
                break;
            }
            case com.ikeyboard.theme.pretty.anime.girl.R.id.split: {
                // Already split: the switch breaks, so reset() still closes the menu without
                // changing anything.
                if (setService.isSplitMode()) break;
                if (FloatModeManager.getInstance().isFloatMode()) {
                    FloatModeManager.getInstance().setFloatMode(false);
                }
                if (oneHand) {
                    // As in the normal case, one-hand mode is cleared before the keyboard is rebuilt.
                    SettingService.setOneHandMode(false);
                    LatinIME.instance.inputController.resetKeyboard();
                    BoardManager.showBoard(BoardType.BOARD_INPUT, null);
                    InputBoard inputBoardView = (InputBoard) BoardManager.getBoard(BoardType.BOARD_INPUT);
                    if (inputBoardView != null) {
                        inputBoardView.showNormal();
                    }
                }
                // Split is switched on only after floating and one-hand are off, and the event is
                // logged last.
                setService.setSplitMode(true);
                LayoutUpdater.apply();
                BoardManager.getKeyboardContainer().refreshLayout();
                com.bralerix.event.app.EventTracker.logWithContext(this.ime, "keyboard_menu_layout", "split", "item");
                break;
            }
        }
        // Reached only through break, after a mode change or a split re-selection.
        reset();
    }

    /**
     * Nulling the containers makes the guard in onClick send any later click straight back here.
     * The menu board and the layout board are both closed.
     */
    public final void reset() {
        normalContainer = null;
        splitContainer = null;
        oneHandContainer = null;
        floatContainer = null;
        BoardManager.closeBoard(BoardType.BOARD_MENU);
        BoardManager.closeBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * Loads the drawable and multiplies accentColor into it. A null image view or a null drawable
     * leaves the view unchanged.
     */
    public final void tintIcon(final AppCompatImageView imageView, @DrawableRes int id) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
        if (drawable != null) {
            drawable.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
            imageView.setImageDrawable(drawable);
        }
    }
}
