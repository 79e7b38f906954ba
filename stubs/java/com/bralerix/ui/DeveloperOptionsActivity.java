// Stand-in for the keyboard engine's developer options screen.
package com.bralerix.ui;

import android.app.Activity;

public class DeveloperOptionsActivity extends Activity {
}
