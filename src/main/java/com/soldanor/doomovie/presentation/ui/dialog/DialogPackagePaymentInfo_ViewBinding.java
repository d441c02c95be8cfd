/*
 * Binds the views of a DialogPackagePaymentInfo layout to the dialog's fields, and later clears
 * them. The one-argument constructor searches the dialog window's decor view. The two-argument
 * constructor searches any root view the caller supplies. Binding looks up all seven fields in one
 * pass. unbind reverses it, and a second call throws.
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
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewGroupPaymentOption;

public class DialogPackagePaymentInfo_ViewBinding implements Unbinder {
    /**
     * Holds the bound dialog until unbind. It becomes null afterwards, and that null is how a
     * repeated unbind is detected.
     */
    private DialogPackagePaymentInfo target;

    @UiThread
    public DialogPackagePaymentInfo_ViewBinding(DialogPackagePaymentInfo target) {
        // The decor view is the root of the whole window, so every view id in the dialog's content
        // can be found from it. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogPackagePaymentInfo_ViewBinding(DialogPackagePaymentInfo target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field text in the message, if
        // the id is absent or the view has a different type. A layout that loses one of these ids
        // fails here at binding time, not later with a NullPointerException. The confirm button
        // comes from the view with id button_login_otp.
        target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_login_otp, "field 'mButtonConfirm'", CustomButton.class);
        target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mButtonClose'", ImageButton.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", CustomTextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", CustomTextView.class);
        target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", CustomTextView.class);
        // The scrollView field is bound as a RecyclerView, so the view with id scrollview must be
        // a RecyclerView or a subclass of it.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", RecyclerView.class);
        target.recyclerViewGroupPaymentOption = Utils.findRequiredViewAsType(source, R.id.recyclerOption, "field 'recyclerViewGroupPaymentOption'", RecyclerViewGroupPaymentOption.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogPackagePaymentInfo target = this.target;
        // Reads the target into a local before clearing the field, so the bound fields can still
        // be nulled below while any later unbind call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the dialog's references to its views, so nothing uses them
        // after unbind.
        target.mButtonConfirm = null;
        target.mButtonClose = null;
        target.txtHeader = null;
        target.txtContent = null;
        target.txtNote = null;
        target.scrollView = null;
        target.recyclerViewGroupPaymentOption = null;
    }
}
