/*
 * Looks up the RecyclerViewHome with id R.id.recycler in an AdsViewHolder's row and stores it in
 * the holder's field. unbind nulls that field and marks the binding cleared.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewHome;

public class AdapterHome$AdsViewHolder_ViewBinding implements Unbinder {
  private AdapterHome.AdsViewHolder target;

  @UiThread
  public AdapterHome$AdsViewHolder_ViewBinding(AdapterHome.AdsViewHolder target, View source) {
    this.target = target;

    target.recyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerViewHome'", RecyclerViewHome.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHome.AdsViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHome = null;
  }
}
