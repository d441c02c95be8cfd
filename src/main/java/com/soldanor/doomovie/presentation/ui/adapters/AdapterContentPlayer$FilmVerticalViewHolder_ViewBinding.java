/*
 * Butter Knife binder for the film/episode row holder. The constructor finds each annotated view
 * by its resource id in the row view, casts it to the field's type and stores it on the holder,
 * and unbind() later clears those references. findRequiredViewAsType throws an exception naming
 * the field when an id is absent. The holder is bound for both item_film_vertical and
 * item_episode_vertical, so each of those layouts must contain every id listed here.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterContentPlayer$FilmVerticalViewHolder_ViewBinding implements Unbinder {
  private AdapterContentPlayer.FilmVerticalViewHolder target;

  public AdapterContentPlayer$FilmVerticalViewHolder_ViewBinding(
      AdapterContentPlayer.FilmVerticalViewHolder target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imgView'", ImageView.class);
    target.imgViewPlaying = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imgViewPlaying'", ImageView.class);
    target.imgRank = Utils.findRequiredViewAsType(source, R.id.imRank, "field 'imgRank'", ImageView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txtRank, "field 'txtRank'", CustomTextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", CustomTextView.class);
    target.txtFilms = Utils.findRequiredViewAsType(source, R.id.txtFilms, "field 'txtFilms'", CustomTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", CustomTextView.class);
    target.txtDurations = Utils.findRequiredViewAsType(source, R.id.txtDurations, "field 'txtDurations'", CustomTextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'layoutMain'", ConstraintLayout.class);
    target.layoutFree = Utils.findRequiredViewAsType(source, R.id.layoutFree, "field 'layoutFree'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterContentPlayer.FilmVerticalViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer retains the row's views after
    // unbinding.
    target.imgView = null;
    target.imgViewPlaying = null;
    target.imgRank = null;
    target.txtRank = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtFilms = null;
    target.txtStatus = null;
    target.txtDurations = null;
    target.layoutMain = null;
    target.layoutFree = null;
  }
}
