/*
 * Header row of the tryout list that holds one time string, already formatted.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

// The "HH:mm" header row of the tryout list.
public final class TryoutKeyboardTitle implements Multiple {
    public final String time;

    public TryoutKeyboardTitle(int type, String time) {
        this.time = time;
    }
}
