/*
 * An activity holding a sound page view binding, which callers read through the field or through
 * getBinding.
 */
package com.bralerix.sound.ui;

import androidx.appcompat.app.AppCompatActivity;

import databinding.SoundContentBinding;

// Sound download page: only the members ActivityObserver case 0 calls (no route reaches it).
public class SoundContentActivity extends AppCompatActivity {
    public SoundContentBinding binding;

    public SoundContentBinding getBinding() {
        return binding;
    }
}
