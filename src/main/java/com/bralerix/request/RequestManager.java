/*
 * Holds one Retrofit ApiService for the current base URL, plus a callback base that sorts every
 * response into success, server error, network error or unknown error. getInstance needs App to
 * exist already: it reads the base URL setting through the application context and falls back to
 * the built-in string resource. Subclasses implement onSuccess and override only the error hooks
 * they need.
 */
package com.bralerix.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.pretty.anime.girl.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestManager {
    private static RequestManager instance;
    private final String baseUrl;
    private final ApiService api;

    private RequestManager(String baseUrl) {
        this.baseUrl = baseUrl;
        // Callbacks run on the main thread, as Retrofit does on Android.
        api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(ApiService.class);
    }

    // The base URL setting is read on each call; Retrofit is rebuilt only when it changed.
    public static synchronized RequestManager getInstance() {
        Context c = App.getContext();
        String url = c.getSharedPreferences("app_config", 0).getString("api_base_url", c.getString(R.string.api_base_url));
        // Example: after api_base_url changes in preferences, the next call sees a different URL
        // and builds a new client, while ApiService references taken earlier keep the old URL.
        if (instance == null || !instance.baseUrl.equals(url)) instance = new RequestManager(url);
        return instance;
    }

    public ApiService getApiService() {
        return api;
    }

    public ApiService getApi() {
        return api;
    }

    public enum Error {
        UNKNOWN
    }

    public abstract static class Callback<T> implements retrofit2.Callback<T> {
        public abstract void onSuccess(Response rsp, Object body);

        public void onServerError(Response rsp, String errCode) {
        }

        public void onError(Error error, String msg) {
        }

        public void onNetworkError(IOException e) {
            onNetworkError();
        }

        public void onNetworkError() {
        }

        @Override
        public void onResponse(Call<T> call, Response<T> rsp) {
            T body = rsp.body();
            // An HTTP failure or an empty body reports the HTTP status, such as "404", as the
            // error code.
            if (!rsp.isSuccessful() || body == null) {
                onServerError(rsp, String.valueOf(rsp.code()));
            } else if (body instanceof ResultData && ((ResultData) body).errorCode != 0) {
                onServerError(rsp, String.valueOf(((ResultData) body).errorCode));
            } else {
                onSuccess(rsp, body);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // IOException goes to the network hook; any other throwable goes to onError as UNKNOWN
            // with its message.
            if (t instanceof IOException) {
                onNetworkError((IOException) t);
            } else {
                onError(Error.UNKNOWN, t.getMessage());
            }
        }
    }
}
