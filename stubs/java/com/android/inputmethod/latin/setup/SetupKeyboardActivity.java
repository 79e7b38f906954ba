// Stand-in for the keyboard engine's setup wizard: opens the input-method settings; RESULT_OK once set up.
package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import setup.SetupChecker;

public class SetupKeyboardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SetupChecker.needsSetup(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
