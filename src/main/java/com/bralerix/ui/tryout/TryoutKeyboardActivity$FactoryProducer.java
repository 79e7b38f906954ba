/*
 * Deferred supplier of the activity's default ViewModel factory, for callers that take a Function0
 * and must not touch the activity until they invoke it.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class TryoutKeyboardActivity$FactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final TryoutKeyboardActivity activity;

    public TryoutKeyboardActivity$FactoryProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
