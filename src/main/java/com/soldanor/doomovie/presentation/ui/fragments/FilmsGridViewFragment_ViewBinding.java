/*
 * Looks up each bound view of FilmsGridViewFragment by id under the given root and assigns it to
 * the matching field; unbind nulls them all. findRequiredViewAsType throws if a view is missing or
 * has another type, and names the field in the message. ButterKnife.bind(this, view) in the
 * fragment's initView is what leads here.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilmsGridViewFragment_ViewBinding implements Unbinder {
  private FilmsGridViewFragment target;

  /**
   * All ten lookups run in the constructor, so the fields are usable as soon as binding returns.
   */
  public FilmsGridViewFragment_ViewBinding(FilmsGridViewFragment target, View source) {
    this.target = target;

    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBackHeader'", ImageView.class);
    target.btnBackHeaderFilter = Utils.findRequiredViewAsType(source, R.id.btnBackHeaderFilter, "field 'btnBackHeaderFilter'", ImageView.class);
    target.notiNoFilm = Utils.findRequiredViewAsType(source, R.id.notiNoFilm, "field 'notiNoFilm'", CustomTextView.class);
    target.title_header_filter = Utils.findRequiredViewAsType(source, R.id.title_header_filter, "field 'title_header_filter'", CustomTextView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutHeaderFilter = Utils.findRequiredViewAsType(source, R.id.linearLayoutHeaderFilter, "field 'layoutHeaderFilter'", ConstraintLayout.class);
    target.headerFilter = Utils.findRequiredViewAsType(source, R.id.header_filter, "field 'headerFilter'", RelativeLayout.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'layoutHeader'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FilmsGridViewFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after its layout is gone.
    target.mLayoutRefresh = null;
    target.btnBackHeader = null;
    target.btnBackHeaderFilter = null;
    target.notiNoFilm = null;
    target.title_header_filter = null;
    target.title_header = null;
    target.recyclerView = null;
    target.layoutHeaderFilter = null;
    target.headerFilter = null;
    target.layoutHeader = null;
  }
}
