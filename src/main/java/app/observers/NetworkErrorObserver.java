/*
 * Shows a short network-error toast whenever the observed Boolean is true and ignores false,
 * sharing one instance across all observers.
 */
package app.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.pretty.anime.girl.R;

import core.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver implements Observer {
    /**
     * Holds no state, so one shared instance can observe any number of LiveData sources.
     */
    public static final NetworkErrorObserver instance = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean dataError = (Boolean) obj;
        // A null emission throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
        if (dataError.booleanValue()) {
            // Uses the context from AppContext, not an activity, so the toast needs no screen
            // reference.
            Toast.makeText(AppContext.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
