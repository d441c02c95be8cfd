/*
 * Copies the four views that ContentPlayerFragment marks with @BindView out of the inflated layout
 * into its fields, and clears them again on unbind.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.google.android.material.tabs.TabLayout;

public class ContentPlayerFragment_ViewBinding implements Unbinder {
  private ContentPlayerFragment target;

  public ContentPlayerFragment_ViewBinding(ContentPlayerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change that drops one fails at bind time.
    target.tags = Utils.findRequiredViewAsType(source, R.id.tabsC, "field 'tags'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.btnXemPhim = Utils.findRequiredViewAsType(source, R.id.btnXemPhim, "field 'btnXemPhim'", ImageButton.class);
    target.txtNotifi = Utils.findRequiredViewAsType(source, R.id.txtNotifi, "field 'txtNotifi'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ContentPlayerFragment target = this.target;
    // The target reference is dropped on the first unbind, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tags = null;
    target.mPager = null;
    target.btnXemPhim = null;
    target.txtNotifi = null;
  }
}
