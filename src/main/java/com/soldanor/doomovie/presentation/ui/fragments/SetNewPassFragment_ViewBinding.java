/*
 * Fills SetNewPassFragment's two password fields and set button by id from the view given to
 * ButterKnife.bind, throwing IllegalStateException if one is missing or of the wrong type. unbind
 * nulls them once and throws if called again.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;

public class SetNewPassFragment_ViewBinding implements Unbinder {
  private SetNewPassFragment target;

  public SetNewPassFragment_ViewBinding(SetNewPassFragment target, View source) {
    this.target = target;

    target.mEditNewPass = Utils.findRequiredViewAsType(source, R.id.edit_new_pass, "field 'mEditNewPass'", CustomEditText.class);
    target.mEditRenewPass = Utils.findRequiredViewAsType(source, R.id.edit_confirm_new_pass, "field 'mEditRenewPass'", CustomEditText.class);
    target.mButtonSetNew = Utils.findRequiredViewAsType(source, R.id.button_set_new, "field 'mButtonSetNew'", CustomButton.class);
  }

  @Override
  public void unbind() {
    SetNewPassFragment target = this.target;
    // target doubles as the bound flag, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditNewPass = null;
    target.mEditRenewPass = null;
    target.mButtonSetNew = null;
  }
}
