package com.briveren.egov.vnptid.sdk.util.custom;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a one-time code: digits only, at most 8 of them (the longest code the SMS parser takes).
 */
public class VnptIdInforOtpInputView extends AppCompatEditText {

    public VnptIdInforOtpInputView(Context context) {
        super(context);
        init();
    }

    public VnptIdInforOtpInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VnptIdInforOtpInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
    }
}
