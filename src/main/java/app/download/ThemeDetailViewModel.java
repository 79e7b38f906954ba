/*
 * Holds the theme detail screen's state as LiveData: the download state derived from the
 * pending-download registry and the pack file, the loading and page flags, and a tryout analytics
 * event. refreshDownloadState should run after packageName is set, since it reads that field.
 */
package app.download;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.Analytics;

import com.bralerix.plugin.manager.App;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import events.Tracker;

import java.io.File;

import tracking.PendingDownloads;
import utils.LauncherUtils;

public class ThemeDetailViewModel extends ViewModel {
    public String downloadUrl;
    public String packageName = "";
    public String source = "";
    public boolean forVip;
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tipLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> urlEmptyLiveData = new MutableLiveData<>();
    public final MutableLiveData<DownloadState> downloadState = new MutableLiveData<>();
    public final MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    // loading bar shown until the theme is loaded
    public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>(true);
    // true once the theme is loaded, false when it can't be (no key, server error)
    public final MediatorLiveData<Boolean> pageLiveData = new MediatorLiveData<>();
    // button enabled unless a download runs
    public final LiveData<Boolean> buttonLiveData = downloadingLiveData;
    /**
     * Same object as progressLiveData, so both names observe one value.
     */
    public final LiveData<Integer> statusLiveData = progressLiveData;
    public final MutableLiveData<String> previewLiveData = new MutableLiveData<>();

    public ThemeDetailViewModel() {
        // Any value set on urlEmptyLiveData, true or false, sets pageLiveData to false;
        // MediatorLiveData only forwards while pageLiveData itself has an active observer.
        pageLiveData.addSource(urlEmptyLiveData, empty -> pageLiveData.setValue(false));
    }

    public void refreshDownloadState() {
        // A pending download wins over a zip already on disk: pending gives DOWNLOADING even if
        // the pack file exists.
        boolean pending = PendingDownloads.getInstance().contains(packageName);
        // Packs live at the app files dir under theme_packs, named after packageName with a .zip
        // suffix.
        File zip = new File(App.getContext().getFilesDir(), "theme_packs/" + packageName + ".zip");
        downloadState.setValue(pending ? DownloadState.DOWNLOADING
                : zip.exists() ? DownloadState.DOWNLOADED : DownloadState.NOT_DOWNLOADED);
        // Mirrors the pending flag, which also feeds buttonLiveData.
        downloadingLiveData.setValue(pending);
    }

    // Only setup mode calls this (with null): the page shows the app's own keyboard, nothing to load.
    public void loadTheme(String key) {
        visibleLiveData.setValue(false);
        pageLiveData.setValue(true);
    }

    public void trackTryout(Context context, String source, boolean setupType) {
        Tracker.TechParams params = LauncherUtils.newTechParams(context);
        params.put("source", source);
        // setupType is logged as the text true or false.
        params.put("setup", String.valueOf(setupType));
        Analytics.logEvent("theme_detail_page", "tryout", params);
    }
}
