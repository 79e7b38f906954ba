// Stand-in for the keyboard engine's live theme preview: keeps the theme package.
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyboardPreviewView extends FrameLayout {
    public String packageName;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
    }

    public void refresh() {
        invalidate();
    }

    public void resume() {
    }

    public void pause() {
    }
}
