/*
 * Connects the seven view fields of an AdapterItemTV.FilmVerticalViewHolder to views inside one
 * item_home_tv cell and clears them again. Each view is looked up by id with
 * Utils.findRequiredViewAsType, which throws if the view is absent or of the wrong type. unbind
 * nulls every field and can succeed only once, because it clears target first.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterItemTV$FilmVerticalViewHolder_ViewBinding implements Unbinder {
  private AdapterItemTV.FilmVerticalViewHolder target;

  @UiThread
  public AdapterItemTV$FilmVerticalViewHolder_ViewBinding(AdapterItemTV.FilmVerticalViewHolder target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imgView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtDurations = Utils.findRequiredViewAsType(source, R.id.txtDurations, "field 'txtDurations'", TextView.class);
    // The field named constraintLayout is looked up under linearLayout10 as a LinearLayout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'constraintLayout'", LinearLayout.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.imgTick, "field 'imgTick'", ImageView.class);
    // layoutFree must be a RelativeLayout in the cell layout.
    target.layoutFree = Utils.findRequiredViewAsType(source, R.id.layoutFree, "field 'layoutFree'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterItemTV.FilmVerticalViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtDurations = null;
    target.constraintLayout = null;
    target.imgTick = null;
    target.layoutFree = null;
  }
}
