/*
 * Connects the ten menu and header views of the account layout to the matching fields of an
 * ExtendFragment, and clears them again on unbind. Several fields take ids whose names differ from
 * the field names, such as layoutExit from linearLayout3.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class ExtendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ExtendFragment target;

  public ExtendFragment_ViewBinding(ExtendFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes ButterKnife throw
    // IllegalStateException naming the quoted field. The layout must therefore supply all ten.
    target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBackHeader'", ImageView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
    target.layoutExit = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'layoutExit'", ConstraintLayout.class);
    target.layoutEditProfile = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'layoutEditProfile'", ConstraintLayout.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", CustomTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'layoutHeader'", ConstraintLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", ConstraintLayout.class);
    target.layoutThongtin = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'layoutThongtin'", ConstraintLayout.class);
    target.layoutPackage = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'layoutPackage'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExtendFragment target = this.target;
    // Because the target is cleared before the fields are nulled, any repeat call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the fragment no longer holds the view hierarchy.
    target.btnBackHeader = null;
    target.title_header = null;
    target.layoutExit = null;
    target.layoutEditProfile = null;
    target.txtPhone = null;
    target.imgAvatar = null;
    target.layoutHeader = null;
    target.linearLayout2 = null;
    target.layoutThongtin = null;
    target.layoutPackage = null;
  }
}
