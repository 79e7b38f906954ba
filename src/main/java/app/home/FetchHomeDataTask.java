/*
 * Sets status to LOADING, enqueues the home tabs request with itself as the Retrofit callback,
 * then turns the answer into homeData and a final SUCCESS or ERROR status.
 */
package app.home;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import state.LoadState;

// Loads the home tabs from the server; the answer is posted to the view model.
public class FetchHomeDataTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object>,
        Callback<ResultData<List<HomeTab>>> {
    private final HomeViewModel viewModel;

    public FetchHomeDataTask(HomeViewModel viewModel, Continuation<?> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // setValue must run on the main thread, so invoke has to be called there; the callbacks
        // below use postValue.
        viewModel.status.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApiService().getHomeTabs().enqueue(this);
        // Returns at once without suspending; the result arrives later through the callbacks.
        return Unit.INSTANCE;
    }

    @Override
    public void onResponse(Call<ResultData<List<HomeTab>>> call, Response<ResultData<List<HomeTab>>> response) {
        ResultData<List<HomeTab>> body = response.body();
        // An HTTP error response also has a null body and ends as ERROR.
        if (body == null || body.data == null) {
            viewModel.status.postValue(LoadState.ERROR);
            return;
        }
        // Data is posted before SUCCESS so it is queued first.
        viewModel.homeData.postValue(body.data);
        viewModel.status.postValue(LoadState.SUCCESS);
    }

    @Override
    public void onFailure(Call<ResultData<List<HomeTab>>> call, Throwable t) {
        viewModel.status.postValue(LoadState.ERROR);
    }
}
