/*
 * A text view subclass that adds no behaviour; layouts can use it through the two-argument
 * inflation constructor.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
