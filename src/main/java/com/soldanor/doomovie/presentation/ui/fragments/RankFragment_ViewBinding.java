/*
 * Wires RankFragment's three view fields from a source view and clears them again on unbind. The
 * constructor looks up each id and throws an exception naming the field if the view is missing or
 * has the wrong type. unbind nulls the references so the view hierarchy can be released, and it
 * may run only once.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.google.android.material.tabs.TabLayout;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.tags = Utils.findRequiredViewAsType(source, R.id.tabsC, "field 'tags'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.txtNotifi = Utils.findRequiredViewAsType(source, R.id.txtNotifi, "field 'txtNotifi'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call reaches the exception above.
    this.target = null;

    target.tags = null;
    target.mPager = null;
    target.txtNotifi = null;
  }
}
