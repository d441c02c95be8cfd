/*
 * Connects the four view fields of the package payment row holder to views under a root view, and
 * nulls them again in unbind, which may run only once. Each lookup throws when its id is absent or
 * the view has another type.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterPackagePayment$PackagePaymentViewHolder_ViewBinding implements Unbinder {
  private AdapterPackagePayment.PackagePaymentViewHolder target;

  public AdapterPackagePayment$PackagePaymentViewHolder_ViewBinding(
      AdapterPackagePayment.PackagePaymentViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextView.class);
    // txtUnit, txtPrice and imgTick are looked up by the ids txtStatus, txtTimeExpire and
    // imgBackground, matching the holder's annotations, so the inflated row must contain views
    // with those ids.
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtUnit'", CustomTextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtTimeExpire, "field 'txtPrice'", CustomTextView.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterPackagePayment.PackagePaymentViewHolder target = this.target;
    // Calling unbind after the bindings were cleared reaches this check with a null target and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtUnit = null;
    target.txtPrice = null;
    target.imgTick = null;
  }
}
