/*
 * Connects PopularFragment's refresh layout, grid, header, back button, title and empty notice to
 * their views when the fragment is bound, and releases them again. Each view is looked up by id
 * and must be present with the named type. Unbind nulls the same six fields and throws if called a
 * second time, because the target is dropped on the first call.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PopularFragment_ViewBinding implements Unbinder {
  private PopularFragment target;

  /**
   * All six lookups happen here, so the fragment's bound fields are usable as soon as this
   * constructor returns.
   */
  public PopularFragment_ViewBinding(PopularFragment target, View source) {
    this.target = target;

    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mRclVideoPopular = Utils.findRequiredViewAsType(source, R.id.rcl_video_popular, "field 'mRclVideoPopular'", RecyclerView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'layoutHeader'", ConstraintLayout.class);
    target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBackHeader'", ImageView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
    target.notiNoFilm = Utils.findRequiredViewAsType(source, R.id.notiNoFilm, "field 'notiNoFilm'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PopularFragment target = this.target;
    // The target reference is cleared before the fields, so a repeat call is caught by this null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mRclVideoPopular = null;
    target.layoutHeader = null;
    target.btnBackHeader = null;
    target.title_header = null;
    target.notiNoFilm = null;
  }
}
