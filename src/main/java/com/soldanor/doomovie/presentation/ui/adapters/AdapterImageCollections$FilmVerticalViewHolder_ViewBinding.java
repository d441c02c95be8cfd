/*
 * Connects the six view fields of an AdapterImageCollections.FilmVerticalViewHolder to views
 * inside one item view and later clears them. The constructor looks up each field by its id with
 * Utils.findRequiredViewAsType, which throws if the view is missing or of another type. unbind
 * nulls the same fields and can succeed only once per binding object.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterImageCollections$FilmVerticalViewHolder_ViewBinding implements Unbinder {
  private AdapterImageCollections.FilmVerticalViewHolder target;

  @UiThread
  public AdapterImageCollections$FilmVerticalViewHolder_ViewBinding(AdapterImageCollections.FilmVerticalViewHolder target, View source) {
    this.target = target;

    // Fields are filled in declaration order, so a lookup failure stops before the later fields
    // are set.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imgView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtDurations = Utils.findRequiredViewAsType(source, R.id.txtDurations, "field 'txtDurations'", TextView.class);
    // The field named constraintLayout is bound to linearLayout10 as a LinearLayout, so that id
    // must be a LinearLayout in the item layout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'constraintLayout'", LinearLayout.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.imgTick, "field 'imgTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterImageCollections.FilmVerticalViewHolder target = this.target;
    // Clearing target first makes any second call throw here instead of nulling the holder's
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtDurations = null;
    target.constraintLayout = null;
    target.imgTick = null;
  }
}
