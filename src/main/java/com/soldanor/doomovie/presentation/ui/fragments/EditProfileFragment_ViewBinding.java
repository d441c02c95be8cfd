/*
 * Wires the views of the profile-editing layout into the fields of an EditProfileFragment and
 * clears them again later. The constructor looks up each of ten views by resource id in the given
 * source view and assigns it to the matching target field. unbind nulls those same fields once, so
 * the fragment stops holding view references.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only from construction until the first unbind; null afterwards marks the
   * bindings as cleared.
   */
  private EditProfileFragment target;

  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the requested class. The quoted field text goes into that error message, so the layout
    // must contain all ten ids.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mEditNameUser = Utils.findRequiredViewAsType(source, R.id.edit_name_user, "field 'mEditNameUser'", CustomEditText.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", CustomEditText.class);
    target.mTextBirthday = Utils.findRequiredViewAsType(source, R.id.text_birthday, "field 'mTextBirthday'", CustomTextView.class);
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'mTextSex'", CustomTextView.class);
    target.mLayoutBirthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'mLayoutBirthday'", LinearLayout.class);
    target.mLayoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'mLayoutSex'", LinearLayout.class);
    target.mButtonUpdate = Utils.findRequiredViewAsType(source, R.id.button_update, "field 'mButtonUpdate'", CustomButton.class);
    target.mLayoutPickAvatar = Utils.findRequiredViewAsType(source, R.id.layout_pick_avatar, "field 'mLayoutPickAvatar'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'btnBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind fails here, because the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mEditNameUser = null;
    target.mEditEmail = null;
    target.mTextBirthday = null;
    target.mTextSex = null;
    target.mLayoutBirthday = null;
    target.mLayoutSex = null;
    target.mButtonUpdate = null;
    target.mLayoutPickAvatar = null;
    target.btnBack = null;
  }
}
