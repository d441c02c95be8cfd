/*
 * Fills SearchFragment's bound view fields from the view passed to ButterKnife.bind in initView,
 * and clears them again through the returned Unbinder. The constructor looks up each id under
 * source and casts it to the field's type. ButterKnife's findRequiredViewAsType throws
 * IllegalStateException naming the field if a view is missing or of the wrong type. unbind nulls
 * every field once and throws on a second call.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Ids are looked up under source, the view handed to ButterKnife.bind, so every one must be
    // present in that tree.
    target.mButtonback = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'mButtonback'", ImageButton.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", CustomEditText.class);
    target.mRclSearch = Utils.findRequiredViewAsType(source, R.id.rcl_search, "field 'mRclSearch'", RecyclerView.class);
    target.mTextNoSearch = Utils.findRequiredViewAsType(source, R.id.text_no_search, "field 'mTextNoSearch'", CustomTextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", Button.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.layout_tf_search = Utils.findRequiredViewAsType(source, R.id.layout_tf_search, "field 'layout_tf_search'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ConstraintLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBack'", ImageButton.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
    target.layoutSuggest = Utils.findRequiredViewAsType(source, R.id.layoutSuggest, "field 'layoutSuggest'", LinearLayout.class);
    target.recyclerSuggest = Utils.findRequiredViewAsType(source, R.id.recyclerSuggest, "field 'recyclerSuggest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the bound views.
    target.mButtonback = null;
    target.mEditSearch = null;
    target.mRclSearch = null;
    target.mTextNoSearch = null;
    target.btnClear = null;
    target.mLayoutRefresh = null;
    target.layout_tf_search = null;
    target.toolbar = null;
    target.toolbar_back = null;
    target.btnBack = null;
    target.title_header = null;
    target.layoutSuggest = null;
    target.recyclerSuggest = null;
  }
}
