/*
 * Fills DialogOTP's view fields by finding each id under a root view and casting it to the field's
 * type; unbind clears them all and detaches the target.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class DialogOTP_ViewBinding implements Unbinder {
  private DialogOTP target;

  /**
   * Uses the dialog window's decor view as the root, so the dialog's content view must already be
   * set.
   */
  public DialogOTP_ViewBinding(DialogOTP target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogOTP_ViewBinding(DialogOTP target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type, rather than leaving the field null.
    target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_login_otp, "field 'mButtonConfirm'", CustomButton.class);
    target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mButtonClose'", ImageButton.class);
    target.tfOtp = Utils.findRequiredViewAsType(source, R.id.customEditText2, "field 'tfOtp'", CustomEditText.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", CustomTextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", CustomTextView.class);
    target.btnResend = Utils.findRequiredViewAsType(source, R.id.btnResend, "field 'btnResend'", CustomButton.class);
  }

  @Override
  public void unbind() {
    DialogOTP target = this.target;
    // The target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonConfirm = null;
    target.mButtonClose = null;
    target.tfOtp = null;
    target.txtHeader = null;
    target.txtContent = null;
    target.btnResend = null;
  }
}
