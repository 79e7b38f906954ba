/*
 * Shows a short network-error toast through the app context each time the observed value is true;
 * false does nothing, and one shared INSTANCE is exposed for registration.
 */
package app.diy;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.pretty.anime.girl.R;

import core.AppContext;

public final class SaveErrorObserver implements Observer {

    public static final SaveErrorObserver INSTANCE = new SaveErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes every emitted value is a non-null Boolean.
        boolean isError = ((Boolean) obj).booleanValue();
        if (isError) {
            Toast.makeText(AppContext.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
