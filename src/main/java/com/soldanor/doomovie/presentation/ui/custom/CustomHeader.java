/*
 * A platform Toolbar subclass that forwards each of the four standard view constructors to Toolbar
 * unchanged and adds no behaviour, so it fits anywhere a Toolbar does.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class CustomHeader extends Toolbar {
    public CustomHeader(Context context) {
        super(context);
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
