/*
 * Sets the tryout screen's toolbar title from LiveData. With caseId 10, owner is cast to
 * TryoutKeyboardActivity and value to CharSequence; other caseIds ignore changes.
 */
package observer;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;

public final class TitleObserver implements Observer<Object> {
    private final Object owner;
    private final int caseId;

    public TitleObserver(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 10: {
                TryoutKeyboardActivity a = (TryoutKeyboardActivity) owner;
                ((TryoutKeyboardBinding) a.getBinding()).toolBar.titleView.setText((CharSequence) value);
                break;
            }
        }
    }
}
