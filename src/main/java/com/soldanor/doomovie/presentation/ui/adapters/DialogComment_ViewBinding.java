/*
 * Binds three required views of a DialogComment into its fields and clears them again. The
 * one-argument constructor searches the dialog window's decor view, while the two-argument one
 * takes any root view. Each lookup throws if the id is missing or the view has another type. The
 * reference to the dialog is cleared before its fields, so a second unbind throws instead of
 * running again.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogComment_ViewBinding implements Unbinder {
  private DialogComment target;

  public DialogComment_ViewBinding(DialogComment target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogComment_ViewBinding(DialogComment target, View source) {
    this.target = target;

    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'mImageAvatar'", CircleImageView.class);
    target.mButtonComment = Utils.findRequiredViewAsType(source, R.id.button_comment, "field 'mButtonComment'", CustomButton.class);
    target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mEditComment'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    DialogComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageAvatar = null;
    target.mButtonComment = null;
    target.mEditComment = null;
  }
}
