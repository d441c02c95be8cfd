/*
 * Connects PerDetailExtendsFragment's list, placeholder layout and refresh layout to their views
 * by id when the fragment is bound, and releases them on unbind. The constructor fills all three
 * fields at once. Unbind empties the same three and throws on a second call, because the target
 * reference is cleared first.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PerDetailExtendsFragment_ViewBinding implements Unbinder {
  private PerDetailExtendsFragment target;

  public PerDetailExtendsFragment_ViewBinding(PerDetailExtendsFragment target, View source) {
    this.target = target;

    // Each id must be present in the layout with the named type.
    target.recyclerViewPerDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewPerDetail, "field 'recyclerViewPerDetail'", RecyclerView.class);
    target.layoutFake = Utils.findRequiredViewAsType(source, R.id.layout_fake, "field 'layoutFake'", LinearLayout.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PerDetailExtendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPerDetail = null;
    target.layoutFake = null;
    target.mLayoutRefresh = null;
  }
}
