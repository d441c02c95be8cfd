/*
 * Shows a date picker and reports the chosen day as epoch milliseconds through
 * Callback.onPickDate. Title and maximum date are read only in onCreate, so set them before the
 * first show. show(long) shows the dialog and then moves the picker to the given instant. Cancel
 * only dismisses. Send turns the picker's year, month and day into a local-midnight Date, passes
 * its getTime to the callback, then dismisses.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.Date;

public class DialogPickDate extends BaseDialog {
    public DialogPickDate(@NonNull Context context,Callback callback) {
        super(context);
        // The callback is used with no null check when send is tapped, so it must be non-null.
        mCallback=callback;
    }
    @BindView(R.id.text_cancel)
    CustomTextView mTextCancel;
    @BindView(R.id.button_send)
    CustomButton mTextSend;
    @BindView(R.id.text_title)
    CustomTextView mTextTitle;
    @BindView(R.id.date_picker)
    DatePicker datePicker;

    private Callback mCallback;
    /**
     * Shown when setTitle has not been called before the dialog is created.
     */
    private String title="Chọn ngày";
    /**
     * -1 means no maximum date is applied. Any other value is passed to the picker when the dialog
     * is created.
     */
    private long maxDate=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pickdate);
        // Must come after setContentView, because the annotated views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTextTitle.setText(title);
        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTextSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deprecated Date constructor takes the year minus 1900 and a zero-based
                // month, and DatePicker's month is also zero-based. So a picker year Y becomes
                // Y-1900 here, and the month passes through unchanged. The result is midnight in
                // the default time zone.
                Date date=new Date(datePicker.getYear()-1900,datePicker.getMonth(),datePicker.getDayOfMonth());
                mCallback.onPickDate(date.getTime());
                dismiss();
            }
        });
        // Applied only in onCreate, so setMaxDate after the first show has no effect on the
        // picker.
        if(maxDate!=-1){
            datePicker.setMaxDate(maxDate);
        }
    }

    /**
     * Takes effect only if called before the dialog is first shown.
     */
    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void show(long date) {
        // show runs first so that onCreate binds datePicker before updateDate uses it.
        show();
        Date d=new Date(date);
        Log.d("", "show: "+ CommonUtil.formatDate(date));
        // Reverses the conversion made on send: getYear is the year minus 1900, so 1900 is added
        // back. getDate gives the day of the month.
        datePicker.updateDate(d.getYear()+1900,d.getMonth(),d.getDate());
    }

    public interface Callback{
        void onPickDate(long date);
    }
}
