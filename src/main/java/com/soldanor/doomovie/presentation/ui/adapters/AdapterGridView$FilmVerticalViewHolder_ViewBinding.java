/*
 * Looks up the seven views of a FilmVerticalViewHolder by id in its inflated row and stores them
 * in the holder's package-private fields. The constructor is reached through ButterKnife.bind in
 * the holder's constructor. unbind later nulls the same fields and may run only once.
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

public class AdapterGridView$FilmVerticalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private AdapterGridView.FilmVerticalViewHolder target;

  @UiThread
  public AdapterGridView$FilmVerticalViewHolder_ViewBinding(
      AdapterGridView.FilmVerticalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or the view has
    // another class, and the quoted field name goes into the message. Ids and field names differ
    // here, for example imageView11 feeds imgView.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imgView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtDurations = Utils.findRequiredViewAsType(source, R.id.txtDurations, "field 'txtDurations'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'constraintLayout'", LinearLayout.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.imgTick, "field 'imgTick'", ImageView.class);
    target.layoutFree = Utils.findRequiredViewAsType(source, R.id.layoutFree, "field 'layoutFree'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before the views are cleared, so a repeated call reaches the
    // exception instead of clearing the holder again.
    AdapterGridView.FilmVerticalViewHolder target = this.target;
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
