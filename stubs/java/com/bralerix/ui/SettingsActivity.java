// Stand-in for the keyboard engine's settings screen.
package com.bralerix.ui;

import android.app.Activity;

public class SettingsActivity extends Activity {
}
