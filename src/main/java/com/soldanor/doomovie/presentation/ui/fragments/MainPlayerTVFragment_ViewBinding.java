/*
 * Wires nineteen views of an inflated layout into the matching fields of a MainPlayerTVFragment
 * and later releases them. The constructor resolves each field by resource id and expected class
 * through ButterKnife's Utils.findRequiredViewAsType, which throws when the view is absent or has
 * another type, so the fragment never ends up with a partly bound set. unbind reverses this by
 * nulling every field and forgetting the target, after which a second unbind fails.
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

public class MainPlayerTVFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards; that null is what marks the bindings
   * as already cleared.
   */
  private MainPlayerTVFragment target;

  /**
   * source must be the root whose subtree contains every listed id; the quoted field descriptions
   * only show up in the exception message when a lookup fails.
   */
  public MainPlayerTVFragment_ViewBinding(MainPlayerTVFragment target, View source) {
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
    // Two separate ids resolve to the same NonTouchToolBar class, one into toolbar and one into
    // toolbarLogo.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", NonTouchToolBar.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbarLogo'", NonTouchToolBar.class);
    target.logoLeft = Utils.findRequiredViewAsType(source, R.id.logoLeft, "field 'logoLeft'", ImageView.class);
    target.logoRight = Utils.findRequiredViewAsType(source, R.id.logoRight, "field 'logoRight'", ImageView.class);
    target.btnAdd10 = Utils.findRequiredViewAsType(source, R.id.btnAdd10, "field 'btnAdd10'", Button.class);
    target.btnAddFull = Utils.findRequiredViewAsType(source, R.id.btnAddFull, "field 'btnAddFull'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target before the fields are cleared makes a repeated
    // call hit the IllegalStateException instead of clearing twice.
    MainPlayerTVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment stops referencing views of
    // a layout that is going away.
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
