/*
 * State holder for the tryout page: LiveData for the item list (forwarded to TryoutAdapter by
 * TryoutItemsCollector), a title, the keyboard setup check, an event and a theme-applied flag.
 */
package tryoutscreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;
import com.bralerix.plugin.manager.App;

import java.util.List;

import setup.SetupChecker;

public final class TryoutViewModel extends ViewModel {
    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    // true while keyboard setup is needed; checked again each time the page becomes active
    public final LiveData<Boolean> state = new LiveData<Boolean>() {
        @Override
        protected void onActive() {
            // onActive is called on the main thread, so setValue (not postValue) is allowed; with
            // no active observer the value is not refreshed.
            setValue(SetupChecker.needsSetup(App.getContext()));
        }
    };
    public final MutableLiveData<Object> event = new MutableLiveData<>();
    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
}
