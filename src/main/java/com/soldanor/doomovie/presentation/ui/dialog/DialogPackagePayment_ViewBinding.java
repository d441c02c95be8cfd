/*
 * Binds the DialogPackagePayment layout's views to the dialog's fields and clears them on unbind.
 * It follows the same pattern as the info variant but has five fields and no note or option list.
 * The decor-view constructor hands off to the two-argument one, which does the lookups.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class DialogPackagePayment_ViewBinding implements Unbinder {
    private DialogPackagePayment target;

    @UiThread
    public DialogPackagePayment_ViewBinding(DialogPackagePayment target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogPackagePayment_ViewBinding(DialogPackagePayment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException, naming the field, at
        // bind time. The confirm button is taken from id button_login_otp.
        target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_login_otp, "field 'mButtonConfirm'", CustomButton.class);
        target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mButtonClose'", ImageButton.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", CustomTextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", CustomTextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogPackagePayment target = this.target;
        // A second unbind finds target already null and throws, so unbind can succeed only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field so the dialog no longer refers to its views once unbound.
        target.mButtonConfirm = null;
        target.mButtonClose = null;
        target.txtHeader = null;
        target.txtContent = null;
        target.scrollView = null;
    }
}
