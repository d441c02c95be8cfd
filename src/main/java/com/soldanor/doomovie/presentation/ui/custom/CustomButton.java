/*
 * A Button that carries a free string key next to its text, swaps any requested typeface for a
 * bundled Roboto font chosen by style, and ignores null text.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {
    /**
     * Starts as an empty string, so the getter returns null only after null is passed to the
     * setter.
     */
    private String dataKeyField = "";


    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getDataKeyField() {
        return dataKeyField;
    }

    public void setDataKeyField(String dataKeyField) {
        this.dataKeyField = dataKeyField;
    }

    /**
     * BOLD picks Roboto-Bold, any other style Roboto-Regular. Both asset files are read on every
     * call, and the style passed in is applied to the chosen font.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface robotoRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");

        // Only an exact BOLD value picks the bold asset, so ITALIC and BOLD_ITALIC both get
        // Roboto-Regular, while the style itself is still handed to super below.
        if(style == Typeface.BOLD) {
            tf = robotoBold;
        } else {
            tf = robotoRegular;
        }
        super.setTypeface(tf, style);
    }

    /*
     * Null text is ignored.
     * */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Returning before super keeps the text already shown, so passing null never clears the
        // button.
        if(text == null)
            return;
        super.setText(text, type);
    }
}
