/*
 * Adapts a Kotlin one-argument function to a view click listener, passing the clicked view in and
 * dropping the result.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
    private final Function1<? super View, ?> function;

    public ClickListener(Function1<? super View, ?> function) {
        this.function = function;
    }

    @Override
    public void onClick(View v) {
        function.invoke(v);
    }
}
