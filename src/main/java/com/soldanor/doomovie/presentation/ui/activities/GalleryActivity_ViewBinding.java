/*
 * Finds GalleryActivity's six annotated view fields in a view tree, assigns them, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails with the quoted field description when an id is missing or the view
 * has another type.
 */
package com.soldanor.doomovie.presentation.ui.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.mButtonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'mButtonBack'", ImageButton.class);
    target.mTextTile = Utils.findRequiredViewAsType(source, R.id.txtNameToolbar, "field 'mTextTile'", CustomTextView.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", ImageButton.class);
    target.mTextButtonRight = Utils.findRequiredViewAsType(source, R.id.txtRight, "field 'mTextButtonRight'", CustomTextView.class);
    target.mRclImg = Utils.findRequiredViewAsType(source, R.id.rcl_image, "field 'mRclImg'", RecyclerView.class);
    target.mTextNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'mTextNoData'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mButtonBack = null;
    target.mTextTile = null;
    target.mButtonRight = null;
    target.mTextButtonRight = null;
    target.mRclImg = null;
    target.mTextNoData = null;
  }
}
