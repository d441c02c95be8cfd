/*
 * Wires the views of a HomeFragment layout into the fragment's fields and clears them again, as a
 * Butter Knife Unbinder. The constructor finds each view by id inside the given root and casts it
 * to the field's type. unbind later nulls the same fields so the fragment stops holding the view
 * tree. The constructor must run before the fragment uses these fields, and unbind may run only
 * once per binding object.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomBanner1;
import com.soldanor.doomovie.presentation.ui.custom.CustomBanner2;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewHome;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in quotes, if the id is absent under source or the view
    // is not of the given class, so a layout mismatch fails here rather than as a later null.
    target.mlayoutMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'mlayoutMain'", SmartRefreshLayout.class);
    target.mRclHome = Utils.findRequiredViewAsType(source, R.id.rcl_home, "field 'mRclHome'", RecyclerView.class);
    target.rcl_tv = Utils.findRequiredViewAsType(source, R.id.rcl_tv, "field 'rcl_tv'", RecyclerViewHome.class);
    target.rcl_suggest = Utils.findRequiredViewAsType(source, R.id.rcl_suggest, "field 'rcl_suggest'", RecyclerViewHome.class);
    // Field and id names differ on this line and the next: recyclerViewContinueView is bound to id
    // frame and recyclerViewHotReview to id hotReview, so renaming either id means editing these
    // lines.
    target.recyclerViewContinueView = Utils.findRequiredViewAsType(source, R.id.frame, "field 'recyclerViewContinueView'", RecyclerViewHome.class);
    target.recyclerViewHotReview = Utils.findRequiredViewAsType(source, R.id.hotReview, "field 'recyclerViewHotReview'", RecyclerViewHome.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner1'", CustomBanner1.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", CustomBanner2.class);
    target.btnViewBanner1 = Utils.findRequiredViewAsType(source, R.id.btnView, "field 'btnViewBanner1'", ImageButton.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared so the nulling below still
    // reaches it; a second call finds null and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so none keeps a reference to a destroyed view.
    target.mlayoutMain = null;
    target.mRclHome = null;
    target.rcl_tv = null;
    target.rcl_suggest = null;
    target.recyclerViewContinueView = null;
    target.recyclerViewHotReview = null;
    target.banner1 = null;
    target.banner2 = null;
    target.btnViewBanner1 = null;
    target.nested = null;
  }
}
