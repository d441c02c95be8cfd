/*
 * A TextView that stores an int value beside its text, replaces any requested typeface with a
 * bundled Roboto font picked from the style, and ignores null text.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    /**
     * Defaults to 0 and changes only through setType.
     */
    private int type = 0;
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * BOLD picks Roboto-Bold, any other style Roboto-Medium. The asset files are read on every
     * call, and the picked font is applied in place of the tf passed in.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface robotoRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        Typeface robotoMedium = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf");

        // Only an exact BOLD value picks Roboto-Bold, and every other style, ITALIC and
        // BOLD_ITALIC included, gets Roboto-Medium.
        if (style == Typeface.BOLD) {
            tf = robotoBold;
        } else {
            tf = robotoMedium;
        }
        // The one-argument overload is used here, so the style value only decides which asset is
        // picked.
        super.setTypeface(tf);
    }

    /*
     * Null text is ignored.
     * */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null returns before super, so the previous text stays on screen.
        if (text == null)
            return;
        super.setText(text, type);
    }
}
