/*
 * Deferred supplier of the activity's ViewModelStore, fetched only when invoked so that the
 * activity can be created first.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class TryoutKeyboardActivity$StoreProducer implements Function0<ViewModelStore> {
    private final TryoutKeyboardActivity activity;

    public TryoutKeyboardActivity$StoreProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
