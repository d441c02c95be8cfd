package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewSanPro extends TextView {
    /**
     * Starts at 0; only stored and returned here, never used for styling.
     */
    private int type = 0;
    public CustomTextViewSanPro(Context context) {
        super(context);
    }

    public CustomTextViewSanPro(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewSanPro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextViewSanPro(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * BOLD applies the Semibold asset held in robotoRegular, any other style the ExtraLight asset
     * held in robotoBold. The chosen asset is applied in place of the tf passed in, with the style.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface robotoRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        Typeface robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-ExtraLight.otf");

        if (style == Typeface.BOLD) {
            tf = robotoRegular;
        } else {
            tf = robotoBold;
        }
        super.setTypeface(tf, style);
    }

    /*
     * Null text is ignored.
     * */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null leaves the current text on screen instead of clearing it.
        if (text == null)
            return;
        super.setText(text, type);
    }
}
