/*
 * Eagerly created singleton that asks App for the context on every call and holds none itself;
 * onUserAction does nothing.
 */
package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;

public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }

    public void onUserAction() {
    }
}
