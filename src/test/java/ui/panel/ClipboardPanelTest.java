/*
 * Builds a ClipboardPanel over the shared ClipboardStore singleton, attaches its RecyclerView to
 * an activity, and reads each row's tv1 text, marked with "*" when the pin icon shows. The tests
 * click row buttons and send raw touch events. They then check the row order, the store, EventBus
 * posts, the share intent and the pin-limit toast.
 */
package ui.panel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clipboard.ClipboardStore;
import com.ikeyboard.theme.pretty.anime.girl.R;
import events.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import support.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ClipboardPanelTest {
    ClipboardStore store = ClipboardStore.getInstance();
    ClipboardPanel panel;
    RecyclerView rv;
    EventMessage posted;

    @Subscribe
    public void on(EventMessage m) {
        posted = m;
    }

    @Before
    public void setUp() {
        // The store is a singleton, so clearing it keeps clips from an earlier test out of the
        // rows.
        store.getItems().clear();
    }

    void open(String... clips) {
        for (int i = 0; i < clips.length; i++) {
            store.add(clips[i]);
            // Timestamps are set to 0, 1, 2... in insertion order, so the order does not hang on
            // clock readings; the rows then show the highest first, e.g. "third", "second",
            // "first". This holds only for clips added to an empty store, since index i is taken
            // to be the clip just added.
            store.getItems().get(i).timestamp = i;
        }
        panel = new ClipboardPanel(TestEnv.context(), LayoutInflater.from(TestEnv.context()).inflate(R.layout.keyboard_clipboard_panel, null));
        rv = ((View) panel.rootView).findViewById(R.id.coverflow);
        // Attaching the inflated root to an activity is what lets the RecyclerView measure and lay
        // out its children.
        Robolectric.setupActivity(Activity.class).setContentView(rv.getRootView());
    }

    View row(int i) {
        // Idling the looper for a simulated second lets pending layout and animations finish
        // before a child is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return rv.getChildAt(i);
    }

    List<String> rows() {
        row(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            out.add(((TextView) r.findViewById(R.id.tv1)).getText() + (r.findViewById(R.id.iv_clipboard_item_top).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return out;
    }

    void click(int row, int id) throws Exception {
        // The 2 ms real sleep puts each click at a later wall-clock millisecond than the one
        // before.
        Thread.sleep(2);
        row(row).findViewById(id).performClick();
    }

    void touch(int action, float x) {
        // Down time is 0, y is fixed at 10 and there is no meta state; only x and the action vary.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void listTapSwipeShareRemove() throws Exception {
        open();
        assertEquals(View.VISIBLE, panel.emptyView.getVisibility());
        open("first", "second", "third");
        assertEquals(Arrays.asList("third", "second", "first"), rows());
        assertEquals(View.GONE, panel.emptyView.getVisibility());

        EventBus.getDefault().register(this);
        click(1, R.id.tv1);
        EventBus.getDefault().unregister(this);
        // Tapping a row's text posts an EventMessage with code 17 carrying that clip.
        assertEquals(17, posted.code);
        assertEquals("second", posted.data);

        View swiped = row(0).findViewById(R.id.rl_clipboard_item);
        // Dragging row 0 left from x=300 to 50 should open its slide actions and leave the row
        // translated by -144 dp, e.g. -432 px at density 3.
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, 250);
        touch(MotionEvent.ACTION_MOVE, 50);
        touch(MotionEvent.ACTION_UP, 50);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(row(0).findViewById(R.id.tv1).getHeight(), row(0).findViewById(R.id.slide).getHeight());
        assertEquals(-144 * TestEnv.context().getResources().getDisplayMetrics().density, swiped.getTranslationX(), 0.5);

        click(0, R.id.button_share);
        // Share goes through a chooser, whose EXTRA_INTENT wraps an ACTION_SEND with the clip
        // text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("third", sent.getStringExtra(Intent.EXTRA_TEXT));

        click(0, R.id.button_remove);
        assertEquals(Arrays.asList("second", "first"), rows());
        assertEquals(2, store.getItems().size());
        click(1, R.id.button_remove);
        click(0, R.id.button_remove);
        assertEquals(0, store.getItems().size());
        assertEquals(View.VISIBLE, panel.emptyView.getVisibility());
    }

    @Test
    public void pinLimitAndOrder() throws Exception {
        // Seven clips show as 6..0, and pinned rows move to the top with the newest pin first:
        // pinning "3", then four times the last row ("0", "1", "2", "4"), gives
        // 4*,2*,1*,0*,3*,6,5.
        open("0", "1", "2", "3", "4", "5", "6");
        click(3, R.id.button_top);
        assertEquals(Arrays.asList("3*", "6", "5", "4", "2", "1", "0"), rows());
        assertTrue(store.getItems().get(3).isTop());
        for (int i = 0; i < 4; i++) click(6, R.id.button_top);
        assertEquals(Arrays.asList("4*", "2*", "1*", "0*", "3*", "6", "5"), rows());
        click(5, R.id.button_top);
        // A sixth pin is refused with a toast and leaves clip "6" unpinned.
        assertEquals("You can pin up to 5 items", ShadowToast.getTextOfLatestToast());
        assertFalse(store.getItems().get(6).isTop());
        click(1, R.id.button_top);
        // Unpinning "2" places it first among the unpinned rows, ahead of "6"; pinning it again
        // puts it back on top.
        assertEquals(Arrays.asList("4*", "1*", "0*", "3*", "2", "6", "5"), rows());
        assertFalse(store.getItems().get(2).isTop());
        click(4, R.id.button_top);
        assertEquals(Arrays.asList("2*", "4*", "1*", "0*", "3*", "6", "5"), rows());
        // A fresh panel over the same store shows the same order, so the pin state is kept in the
        // store.
        open();
        assertEquals(Arrays.asList("2*", "4*", "1*", "0*", "3*", "6", "5"), rows());
    }
}
