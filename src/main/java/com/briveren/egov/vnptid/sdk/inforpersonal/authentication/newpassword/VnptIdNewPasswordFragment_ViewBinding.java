/*
 * Connects VnptIdNewPasswordFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the matching fragment field, and attaches a debounced click
 * listener to the change-password button that calls onViewClicked. unbind reverses this by
 * clearing the fields and the listener, and it may run only once per binding.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briveren.egov.vnptid.sdk.R;

public class VnptIdNewPasswordFragment_ViewBinding implements Unbinder {
    private VnptIdNewPasswordFragment target;

    /**
     * Keeps the button so unbind can still remove its listener after the fragment's fields are
     * cleared.
     */
    private View view7f09017d;

    @UiThread
    public VnptIdNewPasswordFragment_ViewBinding(final VnptIdNewPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout and the fields must stay in step.
        target.oldPassValue = Utils.findRequiredViewAsType(source, R.id.oldPassValue, "field 'oldPassValue'", AppCompatEditText.class);
        target.newPassValue = Utils.findRequiredViewAsType(source, R.id.newPassValue, "field 'newPassValue'", AppCompatEditText.class);
        target.reNewPassValue = Utils.findRequiredViewAsType(source, R.id.reNewPassValue, "field 'reNewPassValue'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'onViewClicked'");
        target.btnChangePassword = Utils.castView(view, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
        view7f09017d = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
        // duplicate change-password requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llBackgroudChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_backgroud_change_password, "field 'llBackgroudChangePassword'", LinearLayout.class);
        target.llProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'llProgressbar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VnptIdNewPasswordFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPassValue = null;
        target.newPassValue = null;
        target.reNewPassValue = null;
        target.btnChangePassword = null;
        target.llBackgroudChangePassword = null;
        target.llProgressbar = null;

        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
    }
}
