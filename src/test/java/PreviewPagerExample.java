/*
 * Hosts a ViewPager with a PreviewPagerAdapter in a bare Robolectric activity and prints the
 * adapter's page count and the texts of every page the pager has created.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.wallpaper.PreviewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class PreviewPagerExample {
    @Test
    public void show() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // Keeps up to two pages on each side of the current one, so more pages exist as children
        // to print.
        pager.setOffscreenPageLimit(2);
        host.setContentView(pager);
        pager.setAdapter(new PreviewPagerAdapter());
        // Runs pending main-thread work so the pager lays out and instantiates its pages before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("preview pages: " + pager.getAdapter().getCount());
        // Children are the created pages only, which can be fewer than getCount().
        for (int i = 0; i < pager.getChildCount(); i++) {
            System.out.println("page " + i + ": " + TestEnv.texts(pager.getChildAt(i)));
        }
    }
}
