/*
 * Builds four option bars and a four-row preview keyboard in code, then recolours them through the
 * bindThemePreview methods. As keys are made they are sorted into lists: keys and functionKeys
 * split every key between them, while leftKeys, rightKeys and bottomKeys overlap those by
 * position. Key background and pressed drawables are held until both are known, then combined per
 * key. Every key click runs onLockedClick, and the switch button toggles the board.
 */
package preview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import diy.ButtonEffect;

// A static keyboard preview (built in code inside root) that shows the parts of a custom theme.
public class ThemePreviewHolder {
    public interface Listener {
        void onHideKeyboard();

        void onTransparencyChanged(int transparency);

        void onBlurChanged(int blur);

        void onScaleChanged(float scale, boolean fromUser);

        void onPreviewClick();
    }

    // One of the editor's option bars.
    public static final class Bar {
        public final SeekBar view;

        Bar(ViewGroup parent) {
            view = new SeekBar(parent.getContext());
            parent.addView(view);
        }

        public void hide() {
            view.setVisibility(View.GONE);
        }

        public void disable() {
            view.setEnabled(false);
        }
    }

    public final ViewBinding optionsHolder;
    public final Bar blurBar, opacityBar, soundBar, textColorBar;
    public final List<View> keys = new ArrayList<>(), functionKeys = new ArrayList<>(),
            leftKeys = new ArrayList<>(), rightKeys = new ArrayList<>(), bottomKeys = new ArrayList<>();
    public final View space;
    /**
     * These labels decide which keys go to functionKeys: the first and last of the third row, and
     * the first and last of the bottom row.
     */
    private static final List<String> FUNCTION_LABELS = Arrays.asList("\u21e7", "\u232b", "?123", "\u21b5");
    private final LinearLayout board;
    /**
     * Both start null, and bindKeys does nothing until both are set.
     */
    private Drawable keyBackground, keyPress;

    public ThemePreviewHolder(ViewGroup root, FloatingActionButton switchView, Listener listener,
                              Runnable onLockedClick) {
        Context ctx = root.getContext();
        LinearLayout options = new LinearLayout(ctx);
        options.setOrientation(LinearLayout.VERTICAL);
        root.addView(options);
        // ViewBinding needs only getRoot, so this lambda makes the options column the binding's
        // root.
        optionsHolder = () -> options;
        // Each Bar appends its SeekBar to options, so the bars stack top to bottom in this order:
        // blur, opacity, sound, text colour.
        blurBar = new Bar(options);
        opacityBar = new Bar(options);
        soundBar = new Bar(options);
        textColorBar = new Bar(options);

        board = new LinearLayout(ctx);
        board.setOrientation(LinearLayout.VERTICAL);
        root.addView(board);
        String[] rows = {"q w e r t y u i o p", "a s d f g h j k l", "\u21e7 z x c v b n m \u232b", "?123 , space . \u21b5"};
        View spaceKey = null;
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = new LinearLayout(ctx);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width rows whose height
            // comes from their keys.
            board.addView(row, new LinearLayout.LayoutParams(-1, -2));
            String[] labels = rows[r].split(" ");
            for (int i = 0; i < labels.length; i++) {
                String label = labels[i];
                TextView key = new TextView(ctx);
                key.setGravity(Gravity.CENTER);
                key.setPadding(0, 24, 0, 24);
                boolean isSpace = label.equals("space");
                // The word "space" in rows only marks the space key; the key itself is drawn with
                // no text.
                key.setText(isSpace ? "" : label);
                // A width of 0 with a weight shares the row by weight. In the bottom row the
                // weights are 1+1+4+1+1 = 8, so space takes half the row and the other four keys
                // an eighth each.
                row.addView(key, new LinearLayout.LayoutParams(0, -2, isSpace ? 4 : 1));
                key.setOnClickListener(v -> onLockedClick.run());
                if (isSpace) spaceKey = key;
                (FUNCTION_LABELS.contains(label) ? functionKeys : keys).add(key);
                // One key can sit in several lists. For example, the bottom row's first key is in
                // functionKeys, leftKeys and bottomKeys.
                if (i == 0) leftKeys.add(key);
                if (i == labels.length - 1) rightKeys.add(key);
                if (r == rows.length - 1) bottomKeys.add(key);
            }
        }
        space = spaceKey;
        switchView.setOnClickListener(v -> {
            // onHideKeyboard fires on every toggle, whether the board is being hidden or shown
            // again.
            board.setVisibility(board.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            listener.onHideKeyboard();
        });
    }

    private void bindKeys() {
        if (keyBackground == null || keyPress == null) return;
        for (View k : keys) {
            StateListDrawable d = new StateListDrawable();
            // The pressed state goes first because StateListDrawable picks the first matching
            // state, and the empty state set matches anything. newDrawable gives each key its own
            // instance, so one key's press does not show on the others. Only keys get these
            // drawables; function keys keep their own background.
            d.addState(new int[]{android.R.attr.state_pressed}, keyPress.getConstantState().newDrawable());
            d.addState(new int[0], keyBackground.getConstantState().newDrawable());
            k.setBackground(d);
        }
    }

    public void bindThemePreviewBackground(int color) {
        board.setBackgroundColor(color);
    }

    public void bindThemePreviewFunction(int color) {
        // Function keys get a plain colour with no pressed state.
        for (View k : functionKeys) k.setBackgroundColor(color);
    }

    public void bindThemePreviewKeyBackground(int color) {
        keyBackground = new ColorDrawable(color);
        bindKeys();
    }

    public void bindThemePreviewKeyBackground(String path) {
        // Drawable.createFromPath returns null when the file cannot be decoded; bindKeys then
        // keeps the current key backgrounds.
        keyBackground = Drawable.createFromPath(path);
        bindKeys();
    }

    public void bindThemePreviewKeyPress(int color) {
        keyPress = new ColorDrawable(color);
        bindKeys();
    }

    public void bindThemePreviewKeyPress(String path) {
        keyPress = Drawable.createFromPath(path);
        bindKeys();
    }

    public void bindThemePreviewButtonEffect(ButtonEffect effect) {
        // Haptic feedback is on only when an effect is given and its type is not 0.
        for (View k : keys) k.setHapticFeedbackEnabled(effect != null && effect.type != 0);
    }

    public void bindThemePreviewKeyTextColor(int color) {
        for (View k : keys) ((TextView) k).setTextColor(color);
    }

    public void bindThemePreviewFunctionTextColor(int color) {
        for (View k : functionKeys) ((TextView) k).setTextColor(color);
    }

    public void bindThemePreviewKeyBoardOpacity(int opacity) {
        // opacity is a percent, so 60 sets alpha 0.6. Only keys change here; function keys use
        // bindThemePreviewFunctionOpacity.
        for (View k : keys) k.setAlpha(opacity / 100f);
    }

    public void bindThemePreviewFunctionOpacity(int opacity) {
        for (View k : functionKeys) k.setAlpha(opacity / 100f);
    }
}
