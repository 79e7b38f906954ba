/*
 * Lazily supplies the host activity's ViewModelStore, letting DownloadProgressDialog share view
 * models with its activity; requireActivity throws when detached.
 */
package app.download;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class DownloadProgressDialog$StoreProducer implements Function0<ViewModelStore> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialog$StoreProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelStore invoke() {
        return dialog.requireActivity().getViewModelStore();
    }
}
