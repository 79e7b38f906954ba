// Stand-in for the keyboard engine's language chooser screen.
package com.bralerix.ui;

import android.app.Activity;

public class LanguageChooserActivity extends Activity {
}
