/*
 * Looks up the forget button and the phone field by id and assigns them to ForgetPassFragment's
 * fields; unbind clears both.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;

/**
 * Binds the button and the phone field.
 */
public class ForgetPassFragment_ViewBinding implements Unbinder {
  private ForgetPassFragment target;

  /**
   * Either lookup throws, naming the field, if the view is missing or has another type.
   */
  public ForgetPassFragment_ViewBinding(ForgetPassFragment target, View source) {
    this.target = target;

    target.mButtonForget = Utils.findRequiredViewAsType(source, R.id.button_forget, "field 'mButtonForget'", CustomButton.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    ForgetPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases both references. A second unbind throws.
    target.mButtonForget = null;
    target.mEditPhone = null;
  }
}
