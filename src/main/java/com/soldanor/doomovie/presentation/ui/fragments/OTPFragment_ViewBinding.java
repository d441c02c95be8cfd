/*
 * Binds the four views of the one-time-code screen into OTPFragment's fields and releases them
 * again on unbind.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;

public class OTPFragment_ViewBinding implements Unbinder {
  private OTPFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another class, so a bound
   * fragment always has all four fields set.
   */
  public OTPFragment_ViewBinding(OTPFragment target, View source) {
    this.target = target;

    target.mEditOtp = Utils.findRequiredViewAsType(source, R.id.edit_otp, "field 'mEditOtp'", CustomEditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.button, "field 'mBtnConfirm'", CustomButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'btnBack'", ImageButton.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layoutResend, "field 'linearLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means a second unbind throws IllegalStateException
    // rather than running again.
    OTPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditOtp = null;
    target.mBtnConfirm = null;
    target.btnBack = null;
    target.linearLayout = null;
  }
}
