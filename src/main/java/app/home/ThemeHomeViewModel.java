/*
 * Fetches a tab's themes one page at a time for apiKey, appending each page to an accumulated list
 * and posting a copy of it. loadingStatus and end guard loadData so at most one request runs and
 * none follow the last page.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import state.LoadState;

// Pages of a tab's themes, numbered from 1; an empty page ends the list.
public class ThemeHomeViewModel extends ViewModel implements Callback<ResultData<List<PageItem>>> {
    public String apiKey = "";
    public final MutableLiveData<Boolean> loadingStatus = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> success = new MutableLiveData<>();
    public final MutableLiveData<LoadState> uiState = new MutableLiveData<>();
    public final MutableLiveData<List<Item>> pageData = new MutableLiveData<>();
    private final List<Item> items = new ArrayList<>();
    /**
     * Next page to request; it advances only after a successful response, so a failed page is
     * asked for again.
     */
    private int page = 1;
    private boolean end;

    public void loadData() {
        if (end || Boolean.TRUE.equals(loadingStatus.getValue())) {
            return;
        }
        loadingStatus.setValue(Boolean.TRUE);
        uiState.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApiService().getTabThemes(apiKey, page).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResultData<List<PageItem>>> call, Response<ResultData<List<PageItem>>> response) {
        ResultData<List<PageItem>> body = response.body();
        if (body == null || body.data == null) {
            // A missing body or data is treated as a failure, with no throwable.
            onFailure(call, null);
            return;
        }
        // Example: page 1 brings 10 themes and page becomes 2; page 2 brings none, so end is set
        // and loadData stops asking.
        end = body.data.isEmpty();
        for (PageItem pageItem : body.data) {
            items.add(new ThemePageItem(pageItem));
        }
        page++;
        // A copy, so the observer's clear and addAll never touch this list.
        pageData.postValue(new ArrayList<>(items));
        success.postValue(Boolean.TRUE);
        uiState.postValue(LoadState.SUCCESS);
        loadingStatus.postValue(Boolean.FALSE);
    }

    @Override
    public void onFailure(Call<ResultData<List<PageItem>>> call, Throwable t) {
        uiState.postValue(LoadState.ERROR);
        loadingStatus.postValue(Boolean.FALSE);
    }
}
