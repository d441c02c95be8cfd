/*
 * Connects the group row holder's single recyclerView field to the RecyclerViewGroupPayment with
 * id recyclerv inside the row, and nulls it on unbind. The lookup throws when that view is absent
 * or of another type, and unbind throws when called a second time.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewGroupPayment;

public class AdapterPayment$GroupPackageViewHolder_ViewBinding implements Unbinder {
  private AdapterPayment.GroupPackageViewHolder target;

  public AdapterPayment$GroupPackageViewHolder_ViewBinding(
      AdapterPayment.GroupPackageViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerv, "field 'recyclerView'", RecyclerViewGroupPayment.class);
  }

  @Override
  public void unbind() {
    AdapterPayment.GroupPackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
