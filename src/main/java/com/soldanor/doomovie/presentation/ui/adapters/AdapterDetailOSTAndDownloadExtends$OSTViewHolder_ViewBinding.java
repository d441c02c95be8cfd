/*
 * Wires an OSTViewHolder's view fields to the views in its row and later clears them. The
 * constructor looks up each required view by id in the source view and casts it to the field's
 * type. Unbind then nulls those fields, and a second unbind call throws because target was already
 * cleared.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterDetailOSTAndDownloadExtends$OSTViewHolder_ViewBinding implements Unbinder {
  private AdapterDetailOSTAndDownloadExtends.OSTViewHolder target;

  @UiThread
  public AdapterDetailOSTAndDownloadExtends$OSTViewHolder_ViewBinding(
      AdapterDetailOSTAndDownloadExtends.OSTViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so the row layout must contain all four ids.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imgPlay'", ImageView.class);
    target.imgSound = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imgSound'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CustomTextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.item_ost, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDetailOSTAndDownloadExtends.OSTViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above rather
    // than clear them twice.
    this.target = null;

    target.imgPlay = null;
    target.imgSound = null;
    target.mTitle = null;
    target.constraintLayout = null;
  }
}
