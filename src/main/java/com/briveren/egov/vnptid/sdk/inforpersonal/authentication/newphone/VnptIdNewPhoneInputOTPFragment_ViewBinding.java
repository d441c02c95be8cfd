/*
 * Connects VnptIdNewPhoneInputOTPFragment to its inflated layout. Required views are looked up by
 * id and cast into the fragment's fields. The resend text and the send button each get a debounced
 * listener that passes the clicked view to onViewClicked, which tells the two apart by id. unbind
 * clears each field and both listeners, and a second call throws.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.util.custom.VnptIdInforOtpInputView;

public class VnptIdNewPhoneInputOTPFragment_ViewBinding implements Unbinder {
    private VnptIdNewPhoneInputOTPFragment target;

    /**
     * Both clickable views are kept so unbind can still detach their listeners after the
     * fragment's fields are cleared.
     */
    private View view7f090183;
    private View view7f090187;

    @UiThread
    public VnptIdNewPhoneInputOTPFragment_ViewBinding(final VnptIdNewPhoneInputOTPFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so each bound id must exist
        // there.
        view = Utils.findRequiredView(source, R.id.tv_resend_opt, "field 'tvResendOpt' and method 'onViewClicked'");
        target.tvResendOpt = Utils.castView(view, R.id.tv_resend_opt, "field 'tvResendOpt'", TextView.class);
        view7f090187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the fragment can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_otp, "field 'btnSendOtp' and method 'onViewClicked'");
        target.btnSendOtp = Utils.castView(view, R.id.btn_send_otp, "field 'btnSendOtp'", Button.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'llProgressbar'", LinearLayout.class);
        target.llBackgroudInputOtp = Utils.findRequiredViewAsType(source, R.id.ll_backgroud_input_otp, "field 'llBackgroudInputOtp'", LinearLayout.class);
        // The typed lookup throws unless the view at et_otp is a VnptIdInforOtpInputView.
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", VnptIdInforOtpInputView.class);
        target.tvPhoneNew = Utils.findRequiredViewAsType(source, R.id.tv_phone_new, "field 'tvPhoneNew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VnptIdNewPhoneInputOTPFragment target = this.target;
        // target is nulled on the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResendOpt = null;
        target.btnSendOtp = null;
        target.llProgressbar = null;
        target.llBackgroudInputOtp = null;
        target.etOtp = null;
        target.tvPhoneNew = null;

        // Listeners are removed through the kept view references, since the fragment's own fields
        // are already null at this point.
        view7f090187.setOnClickListener(null);
        view7f090187 = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
    }
}
