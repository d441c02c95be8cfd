/*
 * A platform Toolbar that reports every touch on its own area as unhandled, so the touch passes on
 * to parents or to views beneath, while child views such as buttons still receive their events
 * first.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toolbar;

public class NonTouchToolBar extends Toolbar {
    public NonTouchToolBar(Context context) {
        super(context);
    }

    public NonTouchToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonTouchToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NonTouchToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Because ACTION_DOWN is refused too, this view receives no later events of the same gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
