package app.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.sound.ui.SoundContentActivity;

import core.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver implements Observer {
    /**
     * Holds no state, so one shared instance can observe any number of streams.
     */
    public static final NetworkErrorObserver instance = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = SoundContentActivity.companionStub;
        Intrinsics.checkNotNullExpressionValue(bool, "dataError");
        // Only true shows the toast. A false value does nothing, and a null value throws above.
        if (bool.booleanValue()) {
            // Uses the context from ContextProvider, not an activity, so the toast needs no screen
            // reference. Duration 0 is the short length.
            Toast.makeText(AppContext.getInstance().getContext(), R.string.connection_error_network, 0).show();
        }
    }
}
