/*
 * Common parent for the app's dialogs, adding nothing to DialogFragment.
 */
package base;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
