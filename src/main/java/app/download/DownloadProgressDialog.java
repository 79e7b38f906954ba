/*
 * Dialog that shows the progress of a theme download, backed by a ThemeDownloadViewModel that is
 * created lazily. createBinding inflates the layout by hand and checks each required child view.
 * initViews puts the views in their starting state: spinner and percent bar shown at 0, completion
 * icon and action button hidden. initObservers subscribes to the view model's progress, status and
 * error data with the view lifecycle. It also wires the action button to post an "apply_theme"
 * result and close, and fills the ad container with a native ad. Both init methods read the
 * binding, so they rely on createBinding having run first.
 */
package app.download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pretty.anime.girl.R;

import ads.AdManager;

import base.BaseBindingDialogFragment;
import base.BaseDialogFragment;

import click.FragmentClickListener;

import databinding.DownloadProgressDialogFragmentBinding;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import clicks.ClickListener;

import shared.ErrorObserver;
import shared.ProgressObserver;
import shared.StatusObserver;

import util.ViewUtils;

public final class DownloadProgressDialog extends BaseBindingDialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Created on first access through getViewModel(); the store and factory producers, both given
     * this dialog, decide which ViewModelStore and factory supply the instance.
     */
    public final Lazy viewModel$delegate;

    public DownloadProgressDialog() {
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class), new DownloadProgressDialog$StoreProducer(this), new DownloadProgressDialog$FactoryProducer(this));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller attaches the root; the root is later cast to
        // LinearLayout, so the layout's root must be one.
        View inflate = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int missingId = R.id.adContainer;
        // The lookups run in a fixed order, and each one first records its id, so the first null
        // stops the chain with that id still recorded. For example, if adContainer and
        // ivDownloadComplete are found but loadingBar is not, missingId is loadingBar when control
        // reaches the throw.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
        if (frameLayout != null) {
            missingId = R.id.ivDownloadComplete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivDownloadComplete);
            if (appCompatImageView != null) {
                missingId = R.id.loadingBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingBar);
                if (progressBar != null) {
                    missingId = R.id.pbDownloadPercent;
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pbDownloadPercent);
                    if (progressBar2 != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvAction);
                        if (appCompatTextView != null) {
                            missingId = R.id.tvDownloadPercent;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvDownloadPercent);
                            if (appCompatTextView2 != null) {
                                missingId = R.id.viewBlocking;
                                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.viewBlocking);
                                if (findChildViewById != null) {
                                    return new DownloadProgressDialogFragmentBinding((LinearLayout) inflate, frameLayout, appCompatImageView, progressBar, progressBar2, appCompatTextView, appCompatTextView2, findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the first missing view, such as its "id/tvAction" entry.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void initObservers() {
        // All three observers use the view lifecycle owner, so they stop receiving updates when
        // the dialog's view is destroyed, even if the dialog object lives on.
        getViewModel().downloadProgress.observe(getViewLifecycleOwner(), new ProgressObserver(this, 8));
        getViewModel().downloadStatus.observe(getViewLifecycleOwner(), new StatusObserver(this, 7));
        getViewModel().downloadError.observe(getViewLifecycleOwner(), new ErrorObserver(this, 8));
        DownloadProgressDialogFragmentBinding actionBinding = (DownloadProgressDialogFragmentBinding) binding;
        AppCompatTextView appCompatTextView = actionBinding.tvAction;
        // Reports the apply-theme result to the caller and closes the dialog.
        final class ActionClickHandler extends Lambda implements Function1 {
            public ActionClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BaseDialogFragment dialog = DownloadProgressDialog.this;
                // A listener registered on the same FragmentManager for "request_code_download"
                // receives a bundle whose "result_code_result" entry is "apply_theme".
                FragmentKt.setFragmentResult(dialog, "request_code_download",
                        BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
                // The result is set before dismissing, so it is queued even though the dialog goes
                // away right after.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        appCompatTextView.setOnClickListener(new ClickListener(new ActionClickHandler()));
        DownloadProgressDialogFragmentBinding adBinding = (DownloadProgressDialogFragmentBinding) binding;
        FrameLayout frameLayout = adBinding.adContainer;
        FragmentActivity requireActivity = requireActivity();
        AdManager adManager = AdManager.INSTANCE;
        // Shows a native ad for the "native5" key into adContainer, then asks for a load under the
        // same key; both calls use the host activity, which requireActivity throws for if the
        // dialog is detached.
        adManager.showNativeAd(frameLayout, "native5", null, requireActivity);
        adManager.loadNativeAd(requireActivity, "native5", null);
    }

    @Override
    public final void initViews() {
        DownloadProgressDialogFragmentBinding iconBinding = (DownloadProgressDialogFragmentBinding) binding;
        AppCompatImageView appCompatImageView = iconBinding.ivDownloadComplete;
        ViewUtils.hide(appCompatImageView);
        DownloadProgressDialogFragmentBinding loadingBinding = (DownloadProgressDialogFragmentBinding) binding;
        ProgressBar progressBar = loadingBinding.loadingBar;
        ViewUtils.show(progressBar);
        DownloadProgressDialogFragmentBinding actionBinding = (DownloadProgressDialogFragmentBinding) binding;
        AppCompatTextView appCompatTextView = actionBinding.tvAction;
        ViewUtils.hide(appCompatTextView);
        DownloadProgressDialogFragmentBinding progressBinding = (DownloadProgressDialogFragmentBinding) binding;
        // Bar and label are reset together so they agree at 0 until the first progress value is
        // delivered.
        progressBinding.pbDownloadPercent.setProgress(0);
        DownloadProgressDialogFragmentBinding percentTextBinding = (DownloadProgressDialogFragmentBinding) binding;
        percentTextBinding.tvDownloadPercent.setText("0%");
        DownloadProgressDialogFragmentBinding percentBarBinding = (DownloadProgressDialogFragmentBinding) binding;
        ProgressBar progressBar2 = percentBarBinding.pbDownloadPercent;
        ViewUtils.show(progressBar2);
        DownloadProgressDialogFragmentBinding percentLabelBinding = (DownloadProgressDialogFragmentBinding) binding;
        AppCompatTextView appCompatTextView2 = percentLabelBinding.tvDownloadPercent;
        ViewUtils.show(appCompatTextView2);
        DownloadProgressDialogFragmentBinding blockingBinding = (DownloadProgressDialogFragmentBinding) binding;
        // viewBlocking gets its own click listener, which takes this dialog, so taps on it are
        // handled here rather than falling through.
        blockingBinding.viewBlocking.setOnClickListener(new FragmentClickListener(this, 7));
    }

    /**
     * The first call builds the view model through the producers given in the constructor; later
     * calls return the same instance.
     */
    public final ThemeDownloadViewModel getViewModel() {
        return (ThemeDownloadViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {}
}
