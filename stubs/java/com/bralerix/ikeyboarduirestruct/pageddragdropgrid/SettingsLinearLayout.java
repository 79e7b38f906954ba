// Stand-in for the keyboard engine's menu root view.
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SettingsLinearLayout extends LinearLayout {
    public SettingsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
