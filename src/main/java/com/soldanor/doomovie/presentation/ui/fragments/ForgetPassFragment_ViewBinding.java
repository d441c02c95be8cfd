package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;

/**
 * Binds only the button. mEditPhone has no binding here.
 */
public class ForgetPassFragment_ViewBinding implements Unbinder {
  private ForgetPassFragment target;

  public ForgetPassFragment_ViewBinding(ForgetPassFragment target, View source) {
    this.target = target;

    target.mButtonForget = Utils.findRequiredViewAsType(source, R.id.button_forget, "field 'mButtonForget'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ForgetPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the button reference. A second unbind throws.
    target.mButtonForget = null;
  }
}
