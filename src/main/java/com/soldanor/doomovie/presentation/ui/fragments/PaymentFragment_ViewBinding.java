/*
 * Binds the header title, close button, purchase button and subscription list of the payment
 * screen into PaymentFragment, and clears them on unbind.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  /**
   * Each required lookup throws when an id is missing from source or has a different view class,
   * so initView can use these fields right after binding.
   */
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnClose'", ImageButton.class);
    target.btnGoToPaymentNew = Utils.findRequiredViewAsType(source, R.id.button_login_otp, "field 'btnGoToPaymentNew'", CustomButton.class);
    target.recyclerViewPaid = Utils.findRequiredViewAsType(source, R.id.recylerViewPaid, "field 'recyclerViewPaid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any repeated unbind throw instead of nulling the fields
    // again.
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_header = null;
    target.btnClose = null;
    target.btnGoToPaymentNew = null;
    target.recyclerViewPaid = null;
  }
}
