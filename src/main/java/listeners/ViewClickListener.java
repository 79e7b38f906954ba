/*
 * One click listener class serves several screens; caseId picks the action. owner must match the
 * case: a KeyboardHomeFragment for 7, a TryoutKeyboardActivity for 8, a Function1 for 9. A
 * mismatched owner throws ClassCastException, and any other caseId makes a click do nothing.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.home.KeyboardHomeFragment;
import bundles.BundleFactory;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import diy.CustomTheme;

import kotlin.jvm.functions.Function1;
import setup.SetupChecker;
import utils.LauncherUtils;

public final class ViewClickListener implements View.OnClickListener {
    private final Object owner;
    private final int caseId;

    public ViewClickListener(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 7:
                // DIY button: a new custom theme with default values
                Context context = ((KeyboardHomeFragment) owner).requireContext();
                context.startActivity(new Intent(context, DiyThemeSaveActivity.class).putExtra("custom_theme", new CustomTheme()));
                return;
            case 8:
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                // When setup is still needed, the setup screen starts through the activity's
                // resultLauncher with the setup bundle, so its result returns to that activity.
                // Otherwise the preview check runs at once.
                if (SetupChecker.needsSetup(activity)) {
                    LauncherUtils.launch(activity.resultLauncher, new Intent(activity, SetupKeyboardActivity.class)
                            .putExtra("extra_bundle", BundleFactory.createSetupBundle()));
                } else {
                    activity.checkAndShowPreview();
                }
                return;
            // The owner function receives false on this click.
            case 9:
                ((Function1) owner).invoke(Boolean.FALSE);
                return;
        }
    }
}
