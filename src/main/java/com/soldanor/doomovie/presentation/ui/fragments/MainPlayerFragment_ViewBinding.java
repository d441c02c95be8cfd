/*
 * Binds the views of the main player layout onto the fields of a MainPlayerFragment, and later
 * clears them again. The constructor looks up each view in the given root by resource id, checks
 * its type and stores it in the matching package-visible field of the target. unbind drops the
 * target reference and nulls the same fields. The two calls are meant to run in that order, and a
 * second unbind throws.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.NonTouchToolBar;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.wang.avi.AVLoadingIndicatorView;

public class MainPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind. Once it is null, the bindings count as
   * cleared and any further unbind call fails.
   */
  private MainPlayerFragment target;

  /**
   * source is the inflated root view. findRequiredViewAsType throws when no view with the id
   * exists or the view has another type. The quoted field description goes into that error message
   * so the failing field can be found.
   */
  public MainPlayerFragment_ViewBinding(MainPlayerFragment target, View source) {
    this.target = target;

    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.jw_player, "field 'mPlayer'", JWPlayerView.class);
    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'mImgVideo'", ImageView.class);
    target.mLayoutPlaylist = Utils.findRequiredViewAsType(source, R.id.layout_playlist, "field 'mLayoutPlaylist'", LinearLayout.class);
    target.mLayoutMainPlayer = Utils.findRequiredViewAsType(source, R.id.layout_main_player, "field 'mLayoutMainPlayer'", RelativeLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name_playlist, "field 'mTextName'", CustomTextView.class);
    target.mTextNumVideo = Utils.findRequiredViewAsType(source, R.id.text_num_video, "field 'mTextNumVideo'", CustomTextView.class);
    target.layoutPlayListVideo = Utils.findRequiredViewAsType(source, R.id.layout_list_video, "field 'layoutPlayListVideo'", RelativeLayout.class);
    target.mImgMuiTen = Utils.findRequiredViewAsType(source, R.id.img_mui_ten, "field 'mImgMuiTen'", ImageButton.class);
    target.mRclPlayList = Utils.findRequiredViewAsType(source, R.id.rcl_play_list, "field 'mRclPlayList'", RecyclerView.class);
    target.button_back = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'button_back'", ImageButton.class);
    target.loadingAV = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingAV'", AVLoadingIndicatorView.class);
    target.txtNameToolbar = Utils.findRequiredViewAsType(source, R.id.txtNameToolbar, "field 'txtNameToolbar'", CustomTextView.class);
    target.button_right = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'button_right'", ImageButton.class);
    // Two separate toolbars of the same custom type are bound from different ids, one for the main
    // bar and one for the logo bar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", NonTouchToolBar.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbarLogo'", NonTouchToolBar.class);
    target.logoLeft = Utils.findRequiredViewAsType(source, R.id.logoLeft, "field 'logoLeft'", ImageView.class);
    target.logoRight = Utils.findRequiredViewAsType(source, R.id.logoRight, "field 'logoRight'", ImageView.class);
    target.btnAdd10 = Utils.findRequiredViewAsType(source, R.id.btnAdd10, "field 'btnAdd10'", Button.class);
    target.btnAddFull = Utils.findRequiredViewAsType(source, R.id.btnAddFull, "field 'btnAddFull'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that the shared field can be nulled before the
    // views are cleared. A repeated call then sees null and throws instead of clearing twice.
    MainPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the fragment's references to views that belong to a destroyed
    // hierarchy, so the fragment no longer keeps them reachable.
    target.mPlayer = null;
    target.mImgVideo = null;
    target.mLayoutPlaylist = null;
    target.mLayoutMainPlayer = null;
    target.mTextName = null;
    target.mTextNumVideo = null;
    target.layoutPlayListVideo = null;
    target.mImgMuiTen = null;
    target.mRclPlayList = null;
    target.button_back = null;
    target.loadingAV = null;
    target.txtNameToolbar = null;
    target.button_right = null;
    target.toolbar = null;
    target.toolbarLogo = null;
    target.logoLeft = null;
    target.logoRight = null;
    target.btnAdd10 = null;
    target.btnAddFull = null;
  }
}
