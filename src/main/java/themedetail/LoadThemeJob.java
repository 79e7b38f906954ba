/*
 * Starts an asynchronous getThemeDetail request for key and returns Unit at once, without
 * suspending. The Retrofit callback then passes the theme to publish, or null on a network failure
 * or an empty body. publish always hides the loading state and sets pageLiveData to whether a
 * theme arrived. On success it also stores the download URL and, if still empty, the package name,
 * posts the theme and its preview, and refreshes the download state.
 */
package themedetail;

import app.download.ThemeDetailViewModel;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Loads the theme for key from the server and publishes it to the view model.
public final class LoadThemeJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ThemeDetailViewModel vm;
    private final String key;

    public LoadThemeJob(ThemeDetailViewModel vm, String key, Item item, Continuation<?> completion) {
        this.vm = vm;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RequestManager.getInstance().getApiService().getThemeDetail(key).enqueue(new Callback<ResultData<Theme>>() {
            @Override
            public void onResponse(Call<ResultData<Theme>> call, Response<ResultData<Theme>> response) {
                ResultData<Theme> body = response.body();
                // A response with no body, such as an HTTP error, is published as null, the same
                // way as a failure.
                publish(body == null ? null : body.data);
            }

            @Override
            public void onFailure(Call<ResultData<Theme>> call, Throwable t) {
                publish(null);
            }
        });
        return Unit.INSTANCE;
    }

    private void publish(Theme theme) {
        // setValue must run on the main thread; Retrofit on Android delivers callbacks there by
        // default.
        vm.visibleLiveData.setValue(false);
        vm.pageLiveData.setValue(theme != null);
        if (theme == null) {
            return;
        }
        vm.downloadUrl = theme.download_url;
        // A package name the view model already has is kept and takes precedence over the server's
        // value.
        if (vm.packageName.isEmpty() && theme.pkg_name != null) {
            vm.packageName = theme.pkg_name;
        }
        vm.themeLiveData.setValue(theme);
        vm.previewLiveData.setValue(theme.preview);
        // Runs last so the state check sees the new downloadUrl and packageName.
        vm.refreshDownloadState();
    }
}
