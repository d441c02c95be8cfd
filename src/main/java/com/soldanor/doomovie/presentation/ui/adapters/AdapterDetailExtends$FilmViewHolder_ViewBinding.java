/*
 * Butter Knife binder for the section holder of AdapterDetailExtends. It finds the nested
 * RecyclerViewHome and the see-all text by id, then casts and stores them on the holder. unbind()
 * nulls both and throws if it is called a second time.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewHome;

public class AdapterDetailExtends$FilmViewHolder_ViewBinding implements Unbinder {
  private AdapterDetailExtends.FilmViewHolder target;

  public AdapterDetailExtends$FilmViewHolder_ViewBinding(
      AdapterDetailExtends.FilmViewHolder target, View source) {
    this.target = target;

    // This is a required lookup, so the inflated layout must contain this id or binding throws.
    target.recyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerViewHome'", RecyclerViewHome.class);
    target.textViewAll = Utils.findRequiredViewAsType(source, R.id.customTextView5, "field 'textViewAll'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterDetailExtends.FilmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHome = null;
    target.textViewAll = null;
  }
}
