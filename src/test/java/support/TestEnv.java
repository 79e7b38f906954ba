/*
 * Gives Robolectric tests a shared setup. startServer launches a StubApiServer and stores its base
 * URL in the "app_config" preferences under "api_base_url", and it must run before the code under
 * test reads that URL. setUpKeyboard registers the app's LatinIME as both the enabled and the
 * default input method. waitFor polls a condition while draining the main looper, and texts
 * flattens the texts of visible TextViews depth-first.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubApiServer;

/** Starts the stub API server and points the app's "api_base_url" setting at it; waits for async work. */
public final class TestEnv {
    private TestEnv() {
    }

    public static StubApiServer startServer() throws Exception {
        StubApiServer server = new StubApiServer();
        server.start();
        // commit() writes synchronously, so the URL is in place before the caller opens any
        // screen.
        context().getSharedPreferences("app_config", 0).edit().putString("api_base_url", server.baseUrl()).commit();
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Makes this app's keyboard enabled and the default input method. */
    public static void setUpKeyboard() {
        String ime = context().getPackageName() + "/com.android.inputmethod.latin.LatinIME";
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
    }

    /** Runs the main looper until the condition holds (network and worker threads get real time). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time is the budget; past it the test fails with "timed out waiting".
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first lets main-thread callbacks posted by background work run, and the
            // condition is tested right after, so an already-true condition returns without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so a blank label adds no "" entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
