/*
 * Wires the fragment's view fields by looking up each view by id in a source view and casting it
 * to the field's type. Once unbind has run, every field is set to null.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class UploadImageCollectionsFragment_ViewBinding implements Unbinder {
  private UploadImageCollectionsFragment target;

  /**
   * Each lookup throws if the id is absent or the view is not of the given class, and the quoted
   * field name appears in that error. The id customButton2 fills btnConfirm.
   */
  public UploadImageCollectionsFragment_ViewBinding(UploadImageCollectionsFragment target,
      View source) {
    this.target = target;

    target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBackHeader'", ImageView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.btnUploadImage = Utils.findRequiredViewAsType(source, R.id.btnUploadImage, "field 'btnUploadImage'", CustomButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.customButton2, "field 'btnConfirm'", CustomButton.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.tfTitle, "field 'mEditTitle'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    UploadImageCollectionsFragment target = this.target;
    // A second unbind throws, because the first call clears target. The fields are then nulled so
    // the fragment no longer holds any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackHeader = null;
    target.title_header = null;
    target.imgThumb = null;
    target.btnUploadImage = null;
    target.btnConfirm = null;
    target.mEditTitle = null;
  }
}
