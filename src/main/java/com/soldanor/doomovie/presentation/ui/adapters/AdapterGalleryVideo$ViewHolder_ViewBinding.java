/*
 * Binds an AdapterGalleryVideo.ViewHolder's checkbox, thumbnail, item layout and duration text to
 * views found by id in its row, and clears them. Each lookup throws if its id is missing or the
 * view has another type. Unbind nulls the four fields and throws on a second call, since target is
 * nulled the first time.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.SquareImageView;

public class AdapterGalleryVideo$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGalleryVideo.ViewHolder target;

  @UiThread
  public AdapterGalleryVideo$ViewHolder_ViewBinding(AdapterGalleryVideo.ViewHolder target,
      View source) {
    this.target = target;

    target.mCkbImg = Utils.findRequiredViewAsType(source, R.id.cb_img, "field 'mCkbImg'", CheckBox.class);
    target.mImgGallery = Utils.findRequiredViewAsType(source, R.id.img_gallery, "field 'mImgGallery'", SquareImageView.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", RelativeLayout.class);
    // The duration id is required as well, so the video row layout must contain it alongside the
    // checkbox, image and item layout ids.
    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mTextDuration'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGalleryVideo.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkbImg = null;
    target.mImgGallery = null;
    target.mLayoutItem = null;
    target.mTextDuration = null;
  }
}
