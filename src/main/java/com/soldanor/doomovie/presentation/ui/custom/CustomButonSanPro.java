package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button whose dataKeyField starts as an empty string and is only stored, never read here.
 */
public class CustomButonSanPro extends Button {
    private String dataKeyField = "";


    public CustomButonSanPro(Context context) {
        super(context);
    }

    public CustomButonSanPro(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButonSanPro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomButonSanPro(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getDataKeyField() {
        return dataKeyField;
    }

    public void setDataKeyField(String dataKeyField) {
        this.dataKeyField = dataKeyField;
    }

    /**
     * BOLD picks the Semibold asset, any other style the ExtraLight one. Both asset files are read
     * on every call, and the chosen one is applied in place of the tf passed in, with the style.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface robotoRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-ExtraLight.otf");
        Typeface robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");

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
        // A null leaves the current text on screen instead of clearing it.
        if(text == null)
            return;
        super.setText(text, type);
    }
}
