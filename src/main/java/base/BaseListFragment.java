/*
 * List fragment base: inflates fragment_base_list, runs the subclass's view setup then onPreload,
 * calls loadIfEmpty on every resume and releaseResources before the view goes, and keeps Retrofit
 * calls for cancelling.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.pretty.anime.girl.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseListFragment extends Fragment {
    /**
     * Calls registered by addRequest; cancelRequests leaves them in the list, so clearRequests
     * must follow to drop them.
     */
    private final List<Call<?>> requests = new ArrayList<>();

    public abstract void onPreload();

    public abstract void onViewCreated(View rootView);

    public abstract void loadIfEmpty();

    public abstract void releaseResources();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The one-argument overload is the subclass hook; this overload forwards to it.
        onViewCreated(view);
        onPreload();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfEmpty();
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the view still exists.
        releaseResources();
        super.onDestroyView();
    }

    public void addRequest(Call<?> call) {
        requests.add(call);
    }

    public void cancelRequests() {
        for (Call<?> call : requests) {
            call.cancel();
        }
    }

    public void clearRequests() {
        requests.clear();
    }
}
