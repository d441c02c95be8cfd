/*
 * Fills the six view fields of an ItemHomeViewHolder by looking up each id in the row and checking
 * its class. unbind nulls them all and can run only once.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterHomeChild$ItemHomeViewHolder_ViewBinding implements Unbinder {
  private AdapterHomeChild.ItemHomeViewHolder target;

  @UiThread
  public AdapterHomeChild$ItemHomeViewHolder_ViewBinding(
      AdapterHomeChild.ItemHomeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or its view has another class.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imgView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.customTextView6, "field 'txtTitle'", CustomTextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'txtAuthor'", TextView.class);
    target.txtDurations = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'txtDurations'", TextView.class);
    target.layoutFree = Utils.findRequiredViewAsType(source, R.id.layoutFree, "field 'layoutFree'", RelativeLayout.class);
    // progressBar2 must be a ProgressBar, since bindData sets its progress from the share of a
    // post already watched.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHomeChild.ItemHomeViewHolder target = this.target;
    // Null here means unbind already ran, so the repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtDurations = null;
    target.layoutFree = null;
    target.mProgressBar = null;
  }
}
