/*
 * Looks up seven required views by id in MainFragment's inflated layout and assigns them to its
 * ButterKnife fields, then nulls them on unbind so the fragment no longer holds the views. Each
 * lookup throws if the view is missing or of another type, naming the field in the message. Unbind
 * works once, and a second call throws because target is already cleared.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.BottomBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mSearch'", ImageButton.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.layout_stream, "field 'mMenu'", RelativeLayout.class);
    target.btnCategory = Utils.findRequiredViewAsType(source, R.id.btnCategory, "field 'btnCategory'", Button.class);
    target.ic_avatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'ic_avatar'", CircleImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.view_main = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mSearch = null;
    target.mMenu = null;
    target.btnCategory = null;
    target.ic_avatar = null;
    target.layoutHeader = null;
    target.view_main = null;
  }
}
