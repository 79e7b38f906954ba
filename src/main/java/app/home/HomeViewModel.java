/*
 * Load status and home tab list for the home screen, written by FetchHomeDataTask through setValue
 * and postValue.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.List;

import state.LoadState;

public class HomeViewModel extends ViewModel {
    public final MutableLiveData<LoadState> status = new MutableLiveData<>();
    public final MutableLiveData<List<HomeTab>> homeData = new MutableLiveData<>();
}
