/*
 * Binds the header text and the RecyclerView of a RecyclerViewGroupPaymentOption by id and sets
 * both fields to null on unbind. ButterKnife.bind in that class reaches the two-argument
 * constructor with the inflated section view as source.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;

public class RecyclerViewGroupPaymentOption_ViewBinding implements Unbinder {
  private RecyclerViewGroupPaymentOption target;

  public RecyclerViewGroupPaymentOption_ViewBinding(RecyclerViewGroupPaymentOption target) {
    this(target, target);
  }

  public RecyclerViewGroupPaymentOption_ViewBinding(RecyclerViewGroupPaymentOption target,
      View source) {
    this.target = target;

    // Throws if textHeader1 is missing from source or is not a CustomTextView.
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.textHeader1, "field 'textHeader'", CustomTextView.class);
    target.mRclHome = Utils.findRequiredViewAsType(source, R.id.rcl_payment, "field 'mRclHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewGroupPaymentOption target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHeader = null;
    target.mRclHome = null;
  }
}
