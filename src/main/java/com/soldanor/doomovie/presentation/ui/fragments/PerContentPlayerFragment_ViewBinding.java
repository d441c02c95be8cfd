/*
 * Assigns the fragment's three bound views by looking each one up by id in the source view,
 * failing if a view is missing or of the wrong type. unbind clears those fields and forgets the
 * target.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class PerContentPlayerFragment_ViewBinding implements Unbinder {
  private PerContentPlayerFragment target;

  public PerContentPlayerFragment_ViewBinding(PerContentPlayerFragment target, View source) {
    this.target = target;

    target.recyclerViewPerDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewPerDetail, "field 'recyclerViewPerDetail'", RecyclerView.class);
    target.txtNotifi = Utils.findRequiredViewAsType(source, R.id.txtNotifi, "field 'txtNotifi'", CustomTextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerContentPlayerFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPerDetail = null;
    target.txtNotifi = null;
    target.layoutComment = null;
  }
}
