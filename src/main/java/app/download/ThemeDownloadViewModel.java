/*
 * Progress and status integers plus downloadError, derived from status.
 */
package app.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

// Shared by ThemeDetailActivity (fed from its download receiver) and DownloadProgressDialog.
public class ThemeDownloadViewModel extends ViewModel {
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadStatus = new MutableLiveData<>();
    /**
     * True only when status equals 3; any other status, null included, maps to false, and it
     * updates only while observed.
     */
    public final LiveData<Boolean> downloadError = Transformations.map(downloadStatus, s -> Integer.valueOf(3).equals(s));
}
