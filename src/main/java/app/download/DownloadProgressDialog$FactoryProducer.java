/*
 * Lazily supplies the host activity's default view model factory, so view models the dialog
 * requests are activity-scoped; requireActivity throws if the dialog is detached when invoked.
 */
package app.download;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class DownloadProgressDialog$FactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialog$FactoryProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return dialog.requireActivity().getDefaultViewModelProviderFactory();
    }
}
