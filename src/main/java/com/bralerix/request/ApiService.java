/*
 * Retrofit endpoint declarations, all relative to the base URL that RequestManager configures.
 * Every call returns its payload inside a ResultData envelope, so one shared callback can check
 * errorCode before reporting success. Query parameters are appended under the names given in the
 * annotations.
 */
package com.bralerix.request;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("api/home/tabs")
    Call<ResultData<List<HomeTab>>> getHomeTabs();

    @GET("api/themes/tab")
    Call<ResultData<List<PageItem>>> getTabThemes(@Query("key") String apiKey, @Query("page") int page);

    @GET("api/themes/detail")
    Call<ResultData<Theme>> getThemeDetail(@Query("key") String key);

    @GET("api/themes/list")
    Call<ResultData<ThemeList>> getThemeList(@Query("filter") String filter);

    @GET("api/fonts/cool")
    Call<ResultData<ZalleRioEntity>> getCoolFonts(@Query("page") String page);

    @GET("api/wallpapers/detail")
    Call<ResultData<Wallpaper>> getWallpaper(@Query("key") String key);

    @GET("api/wallpapers/list")
    Call<ResultData<List<Wallpaper>>> getWallpapers();
}
