/*
 * Launch run under Robolectric against the stub API server: the package manager gives the launch
 * intent, its component class goes through a full activity start-up, and once the tab layout
 * fills, the activity name, tab titles and all screen texts are printed.
 */
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.pretty.anime.girl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubApiServer;
import support.TestEnv;

/** The start: builds the launcher activity from the manifest's launcher intent and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubApiServer server = TestEnv.startServer();
        // Returns null if the manifest declares no launcher activity, which would fail on the next
        // line.
        Intent launch = TestEnv.context().getPackageManager()
                .getLaunchIntentForPackage(TestEnv.context().getPackageName());
        // asSubclass throws if the launcher activity is not an AppCompatActivity; setup() takes it
        // through create, start and resume.
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class), launch).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        TestEnv.waitFor(() -> tabs.getTabCount() > 0);
        System.out.println("Started " + home.getClass().getName());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        System.out.println("screen texts: " + TestEnv.texts(home.getWindow().getDecorView()));
        server.stop();
    }
}
