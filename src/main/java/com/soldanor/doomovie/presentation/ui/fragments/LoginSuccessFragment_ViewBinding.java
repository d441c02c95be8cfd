/*
 * Binds LoginSuccessFragment's skip text view from the inflated layout through ButterKnife and
 * clears it again on unbind.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class LoginSuccessFragment_ViewBinding implements Unbinder {
  private LoginSuccessFragment target;

  public LoginSuccessFragment_ViewBinding(LoginSuccessFragment target, View source) {
    this.target = target;

    target.txtSkip = Utils.findRequiredViewAsType(source, R.id.txtSkip, "field 'txtSkip'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    LoginSuccessFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSkip = null;
  }
}
