/*
 * Holds DEFAULT, an observer that ignores every value, for callers that must attach one.
 */
package tryoutscreen;

import androidx.lifecycle.Observer;

public final class TryoutObservers {
    public static final Observer<Object> DEFAULT = value -> {
    };
}
