/*
 * Subclasses supply a root view, a subtitle and inset handling; applyWindowInsets runs right after
 * each layout-id setContentView, once views can be found.
 */
package com.bralerix.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract View getRootLayout();

    public abstract String getSubtitle();

    public abstract void applyWindowInsets();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyWindowInsets();
    }
}
