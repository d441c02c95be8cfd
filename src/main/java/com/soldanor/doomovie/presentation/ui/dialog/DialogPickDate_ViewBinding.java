/*
 * Connects DialogPickDate's four annotated fields to views found under a root view, and clears
 * them on unbind. The single-argument constructor uses the dialog window's decor view as that
 * root. The two-argument constructor accepts any root.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class DialogPickDate_ViewBinding implements Unbinder {
    private DialogPickDate target;

    @UiThread
    public DialogPickDate_ViewBinding(DialogPickDate target) {
        // Searching from the decor view means the layout must already be set on the dialog.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogPickDate_ViewBinding(DialogPickDate target, View source) {
        this.target = target;

        // Fails with IllegalStateException naming the field if date_picker is missing or is not a
        // DatePicker.
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
        target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'mTextCancel'", CustomTextView.class);
        // The send control is a CustomButton despite its field name.
        target.mTextSend = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'mTextSend'", CustomButton.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogPickDate target = this.target;
        // Reaching here with a null target means unbind already ran once, so it throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the dialog from holding its views after unbinding.
        target.datePicker = null;
        target.mTextCancel = null;
        target.mTextSend = null;
        target.mTextTitle = null;
    }
}
