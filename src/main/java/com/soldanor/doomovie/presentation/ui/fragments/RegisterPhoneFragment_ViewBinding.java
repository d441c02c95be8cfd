/*
 * Attaches the five views that RegisterPhoneFragment needs from its inflated layout and detaches
 * them again. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent or
 * the view is not the expected class, naming the field in the message. unbind may run only once:
 * it takes the target, clears it, then nulls each field so the fragment stops referencing the old
 * views.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
  private RegisterPhoneFragment target;

  public RegisterPhoneFragment_ViewBinding(RegisterPhoneFragment target, View source) {
    this.target = target;

    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", CustomEditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", CustomEditText.class);
    target.mButtonSendOTP = Utils.findRequiredViewAsType(source, R.id.button_otp, "field 'mButtonSendOTP'", CustomButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'btnBack'", ImageButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.txtNameToolbar, "field 'textTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RegisterPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind call fail with
    // IllegalStateException instead of silently repeating.
    this.target = null;

    target.mEditPhone = null;
    target.mEditPassword = null;
    target.mButtonSendOTP = null;
    target.btnBack = null;
    target.textTitle = null;
  }
}
