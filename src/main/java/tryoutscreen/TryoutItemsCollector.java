/*
 * Coroutine body that links the tryout page's item list to its adapter: invoke subscribes the
 * adapter's setItems to the view model's items LiveData, scoped to the activity's lifecycle, and
 * returns at once without suspending.
 */
package tryoutscreen;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine body launched by the tryout page: passes the view model's items to the adapter.
public final class TryoutItemsCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    public TryoutItemsCollector(TryoutKeyboardActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The method reference binds the adapter present now; an adapter assigned to the activity
        // later is not updated.
        activity.getViewModel().items.observe(activity, activity.adapter::setItems);
        return Unit.INSTANCE;
    }
}
