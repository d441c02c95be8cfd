/*
 * Looks up the image, title and clickable container of an ItemHomeTVViewHolder by id and stores
 * them in its fields. unbind nulls the three fields and throws IllegalStateException if called
 * again.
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

public class AdapterHomeChild$ItemHomeTVViewHolder_ViewBinding implements Unbinder {
  private AdapterHomeChild.ItemHomeTVViewHolder target;

  @UiThread
  public AdapterHomeChild$ItemHomeTVViewHolder_ViewBinding(
      AdapterHomeChild.ItemHomeTVViewHolder target, View source) {
    this.target = target;

    // imageView8 and customTextView6 are also used by the ItemHomeViewHolder binding, so each cell
    // layout must define them.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imgView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.customTextView6, "field 'txtTitle'", CustomTextView.class);
    // linearLayout7 must be a ConstraintLayout, or the lookup throws.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'layoutMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHomeChild.ItemHomeTVViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtTitle = null;
    target.layoutMain = null;
  }
}
