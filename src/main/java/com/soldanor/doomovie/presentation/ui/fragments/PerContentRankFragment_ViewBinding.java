/*
 * Connects a PerContentRankFragment's list and date text to their views by id when it is bound,
 * and releases them on unbind. The constructor fills both fields from the source view. Unbind
 * empties the same two fields and can run only once.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class PerContentRankFragment_ViewBinding implements Unbinder {
  private PerContentRankFragment target;

  public PerContentRankFragment_ViewBinding(PerContentRankFragment target, View source) {
    this.target = target;

    target.recyclerViewPerDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewPerDetail, "field 'recyclerViewPerDetail'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PerContentRankFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails here instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPerDetail = null;
    target.txtDate = null;
  }
}
