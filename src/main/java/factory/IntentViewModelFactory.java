/*
 * Creates view models that need an Intent, choosing the type by caseId rather than by the
 * requested class.
 */
package factory;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import diy.DiyThemeViewModel;

public final class IntentViewModelFactory implements ViewModelProvider.Factory {
    private final Intent intent;
    private final int caseId;

    public IntentViewModelFactory(Intent intent, int caseId) {
        this.intent = intent;
        this.caseId = caseId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only caseId 1 is handled and produces DiyThemeViewModel; any other id throws. The cast
        // is unchecked, so a modelClass that does not match fails later at the caller.
        switch (caseId) {
            case 1:
                return (T) new DiyThemeViewModel(intent);
        }
        throw new IllegalArgumentException("caseId " + caseId);
    }
}
