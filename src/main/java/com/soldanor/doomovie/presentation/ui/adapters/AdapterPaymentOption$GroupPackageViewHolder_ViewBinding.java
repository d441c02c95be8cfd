/*
 * Connects the package option holder's fields to its row: the name and money texts to txt_name and
 * txt_money, and the two ConstraintLayouts to layout_main and layout_bg. Each lookup throws if the
 * id is missing under source or the view has another type.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterPaymentOption$GroupPackageViewHolder_ViewBinding implements Unbinder {
  private AdapterPaymentOption.GroupPackageViewHolder target;

  public AdapterPaymentOption$GroupPackageViewHolder_ViewBinding(
      AdapterPaymentOption.GroupPackageViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomTextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", CustomTextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ConstraintLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterPaymentOption.GroupPackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above and throw.
    this.target = null;

    target.txtName = null;
    target.txtMoney = null;
    target.layoutMain = null;
    target.layoutBg = null;
  }
}
