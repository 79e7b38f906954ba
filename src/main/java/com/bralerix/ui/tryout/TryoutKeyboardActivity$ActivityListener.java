package com.bralerix.ui.tryout;

import adlistener.RewardAdListener;

// The tryout page's ad listener; it reacts to nothing.
public final class TryoutKeyboardActivity$ActivityListener extends RewardAdListener {
}
