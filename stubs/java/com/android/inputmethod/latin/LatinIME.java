// Stand-in for the keyboard engine's input method service.
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;

public class LatinIME extends InputMethodService {
    public static LatinIME instance;
    public final InputController inputController = new InputController();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    public static class InputController {
        public void resetKeyboard() {
        }
    }
}
