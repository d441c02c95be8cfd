/*
 * Connects UploadReviewFragment's view fields to the views of its inflated layout by resource id,
 * and releases them again on unbind. The constructor looks up each id in the source view and casts
 * it to the field's type. unbind clears the stored target and every field, and a second unbind
 * call throws.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class UploadReviewFragment_ViewBinding implements Unbinder {
  private UploadReviewFragment target;

  /**
   * Each lookup is required, and the quoted string names the field in the error reported when the
   * view is missing or has another type.
   */
  public UploadReviewFragment_ViewBinding(UploadReviewFragment target, View source) {
    this.target = target;

    target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBackHeader'", ImageView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    // The resource ids differ from the field names here: customButton binds btnUpload,
    // customButton3 binds btnCancelUpload and customButton2 binds btnConfirm.
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.customButton, "field 'btnUpload'", CustomButton.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", ConstraintLayout.class);
    target.layoutBtnUpload = Utils.findRequiredViewAsType(source, R.id.layoutBtnUpload, "field 'layoutBtnUpload'", LinearLayout.class);
    target.btnCancelUpload = Utils.findRequiredViewAsType(source, R.id.customButton3, "field 'btnCancelUpload'", CustomButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.customButton2, "field 'btnConfirm'", CustomButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'mTextProgress'", CustomTextView.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.tfTitle, "field 'mEditTitle'", CustomEditText.class);
    target.mEditDes = Utils.findRequiredViewAsType(source, R.id.tfDes, "field 'mEditDes'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    UploadReviewFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackHeader = null;
    target.title_header = null;
    target.imgThumb = null;
    target.btnUpload = null;
    target.layoutProgress = null;
    target.layoutBtnUpload = null;
    target.btnCancelUpload = null;
    target.btnConfirm = null;
    target.mProgressBar = null;
    target.mTextProgress = null;
    target.mEditTitle = null;
    target.mEditDes = null;
  }
}
