/*
 * Wires the six view fields of the package sub-info row holder to views in a row layout, and
 * clears them again. The constructor looks up each view by resource id under the given root and
 * stores it in the matching holder field. unbind may run at most once, and afterwards the holder
 * keeps none of those views.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterPackagePayment$PackagePaymentSubInfoViewHolder_ViewBinding implements Unbinder {
  private AdapterPackagePayment.PackagePaymentSubInfoViewHolder target;

  public AdapterPackagePayment$PackagePaymentSubInfoViewHolder_ViewBinding(
      AdapterPackagePayment.PackagePaymentSubInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the
    // requested type; the quoted field name is what the error message reports.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", CustomTextView.class);
    target.txtTimeExpire = Utils.findRequiredViewAsType(source, R.id.txtTimeExpire, "field 'txtTimeExpire'", CustomTextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", ConstraintLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterPackagePayment.PackagePaymentSubInfoViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the line below clears it on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtStatus = null;
    target.txtTimeExpire = null;
    target.layoutItem = null;
    target.btnCancel = null;
    target.txtNote = null;
  }
}
