/*
 * Binds RecyclerViewHome's list, header text and view-all text fields to the views with those ids
 * inside a source view, and nulls them again on unbind. The one-argument constructor searches the
 * target view itself. Each lookup fails at bind time if the id is missing or the view has another
 * type.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;

public class RecyclerViewHome_ViewBinding implements Unbinder {
  private RecyclerViewHome target;

  public RecyclerViewHome_ViewBinding(RecyclerViewHome target) {
    this(target, target);
  }

  public RecyclerViewHome_ViewBinding(RecyclerViewHome target, View source) {
    this.target = target;

    target.mRclHome = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRclHome'", RecyclerView.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.customTextView4, "field 'textHeader'", CustomTextView.class);
    target.textViewAll = Utils.findRequiredViewAsType(source, R.id.customTextView5, "field 'textViewAll'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewHome target = this.target;
    // Unbinding works only once, because the target reference is dropped on the first call and a
    // second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRclHome = null;
    target.textHeader = null;
    target.textViewAll = null;
  }
}
