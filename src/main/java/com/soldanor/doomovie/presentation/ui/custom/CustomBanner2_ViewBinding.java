/*
 * Looks up five child views of a CustomBanner2 by resource id and stores each in the matching
 * field of the target, then sets those fields back to null on unbind. The target is held only
 * until unbind, after which this binding cannot be used again.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;

public class CustomBanner2_ViewBinding implements Unbinder {
  private CustomBanner2 target;

  public CustomBanner2_ViewBinding(CustomBanner2 target) {
    // With no separate root view, the search runs inside the target itself, so its own hierarchy
    // must hold all five ids.
    this(target, target);
  }

  public CustomBanner2_ViewBinding(CustomBanner2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or its view is not of the given class, and
    // the quoted text names the field in that error.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imgBanner'", ImageView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.imageButton2, "field 'btnView'", ImageButton.class);
    target.btnMyList = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'btnMyList'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
    target.txtNameEn = Utils.findRequiredViewAsType(source, R.id.txtNameEn, "field 'txtNameEn'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CustomBanner2 target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.btnView = null;
    target.btnMyList = null;
    target.txtTitle = null;
    target.txtNameEn = null;
  }
}
