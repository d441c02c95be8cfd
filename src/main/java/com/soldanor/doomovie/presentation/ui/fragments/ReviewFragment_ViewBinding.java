/*
 * Looks up the back button and the header title in the given view and stores them on
 * ReviewFragment; a missing or mistyped view throws with the field's name. unbind clears the
 * target first, so a second call throws IllegalStateException, then nulls both fields.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBackHeader'", ImageView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackHeader = null;
    target.title_header = null;
  }
}
