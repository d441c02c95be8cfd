/*
 * Connects the payment-info holder's two text fields to views in the row: txtContent to id
 * txt_content and txtTitle to id textHeader1. Each lookup throws if its view is missing or not a
 * CustomTextView, and unbind nulls both fields but throws if the bindings were already cleared.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterPaymentInfo$GroupPackageViewHolder_ViewBinding implements Unbinder {
  private AdapterPaymentInfo.GroupPackageViewHolder target;

  public AdapterPaymentInfo$GroupPackageViewHolder_ViewBinding(
      AdapterPaymentInfo.GroupPackageViewHolder target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", CustomTextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textHeader1, "field 'txtTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterPaymentInfo.GroupPackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.txtTitle = null;
  }
}
