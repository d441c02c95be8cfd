/*
 * Connects ContainPlayerFragment's view fields to the views under a given root: the constructor
 * looks up each id in the source view and assigns it, cast to the field's type, and unbind later
 * clears them. Every lookup is required, so a layout that lacks one of these ids, or holds a view
 * of another type there, makes construction throw with a message naming the field. unbind works
 * once per binding, because it drops the target before clearing the fields and a second call finds
 * it gone.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextViewSanPro;
import com.luseen.autolinklibrary.AutoLinkTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the fragment between binding and unbinding; through the Unbinder interface the caller
 * releases all references with one call.
 */
public class ContainPlayerFragment_ViewBinding implements Unbinder {
  private ContainPlayerFragment target;

  /**
   * Assigns all thirty-three view fields of target in one pass, so every id must be reachable from
   * source.
   */
  public ContainPlayerFragment_ViewBinding(ContainPlayerFragment target, View source) {
    this.target = target;

    // Each quoted field description is used only in the exception message when the id is missing
    // or the view has a different class.
    target.mTextVideoName = Utils.findRequiredViewAsType(source, R.id.text_video_name, "field 'mTextVideoName'", CustomTextView.class);
    target.mTextVideoNumLike = Utils.findRequiredViewAsType(source, R.id.text_video_numlike, "field 'mTextVideoNumLike'", CustomTextView.class);
    target.mTextVideoNumShare = Utils.findRequiredViewAsType(source, R.id.text_video_numshare, "field 'mTextVideoNumShare'", CustomTextView.class);
    target.mTextVideoNumDislike = Utils.findRequiredViewAsType(source, R.id.text_video_numunlike, "field 'mTextVideoNumDislike'", CustomTextView.class);
    target.mTextVideoView = Utils.findRequiredViewAsType(source, R.id.text_video_view, "field 'mTextVideoView'", CustomTextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_video_descripsion, "field 'mTextDescription'", CustomTextView.class);
    target.mImgAvatarChannel = Utils.findRequiredViewAsType(source, R.id.img_avatar_channel, "field 'mImgAvatarChannel'", CircleImageView.class);
    target.mTextNameChannel = Utils.findRequiredViewAsType(source, R.id.text_name_channel, "field 'mTextNameChannel'", CustomTextView.class);
    target.mTextHagTag = Utils.findRequiredViewAsType(source, R.id.text_hash_tag, "field 'mTextHagTag'", AutoLinkTextView.class);
    target.mTextPublish = Utils.findRequiredViewAsType(source, R.id.text_publish, "field 'mTextPublish'", CustomTextView.class);
    target.mLayoutChannel = Utils.findRequiredViewAsType(source, R.id.layout_channel, "field 'mLayoutChannel'", LinearLayout.class);
    target.mTextNumComment = Utils.findRequiredViewAsType(source, R.id.text_num_comment, "field 'mTextNumComment'", CustomTextViewSanPro.class);
    // The view at this id is cast to CustomButton, so the layout must hold that class or a
    // subclass there.
    target.mButtonSubChannel = Utils.findRequiredViewAsType(source, R.id.button_sub_channel, "field 'mButtonSubChannel'", CustomButton.class);
    target.mButtonSubAlert = Utils.findRequiredViewAsType(source, R.id.image_notify, "field 'mButtonSubAlert'", ImageView.class);
    target.mLayoutNotify = Utils.findRequiredViewAsType(source, R.id.layout_notify, "field 'mLayoutNotify'", RelativeLayout.class);
    target.mLayoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'mLayoutLike'", LinearLayout.class);
    target.mImgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'mImgLike'", ImageView.class);
    target.mLayoutDislike = Utils.findRequiredViewAsType(source, R.id.layout_dislike, "field 'mLayoutDislike'", LinearLayout.class);
    target.mImgDisLike = Utils.findRequiredViewAsType(source, R.id.img_dislike, "field 'mImgDisLike'", ImageView.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mLayoutShare'", LinearLayout.class);
    target.mLayoutReport = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'mLayoutReport'", LinearLayout.class);
    target.mRclComment = Utils.findRequiredViewAsType(source, R.id.rcl_comment, "field 'mRclComment'", RecyclerView.class);
    target.mVideoRelate = Utils.findRequiredViewAsType(source, R.id.rcl_video_relate, "field 'mVideoRelate'", RecyclerView.class);
    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'mImageAvatar'", CircleImageView.class);
    target.mLayoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'mLayoutAction'", LinearLayout.class);
    target.mLayoutLiveChat = Utils.findRequiredViewAsType(source, R.id.layout_live_chat, "field 'mLayoutLiveChat'", LinearLayout.class);
    target.mLayoutListComment = Utils.findRequiredViewAsType(source, R.id.layout_list_comment, "field 'mLayoutListComment'", LinearLayout.class);
    target.mLayoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'mLayoutName'", LinearLayout.class);
    target.mLayoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'mLayoutOther'", RelativeLayout.class);
    target.mLayoutTextNotify = Utils.findRequiredViewAsType(source, R.id.layout_text_notify, "field 'mLayoutTextNotify'", RelativeLayout.class);
    target.mTextError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'mTextError'", CustomTextView.class);
    target.mLayoutInfoVideo = Utils.findRequiredViewAsType(source, R.id.layout_info_video, "field 'mLayoutInfoVideo'", NestedScrollView.class);
  }

  /**
   * Clears the view references so the fragment stops holding views after its layout is gone.
   */
  @Override
  public void unbind() {
    ContainPlayerFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the check above also catches any
    // later call.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so a field added to one
    // list must be added to the other.
    target.mTextVideoName = null;
    target.mTextVideoNumLike = null;
    target.mTextVideoNumShare = null;
    target.mTextVideoNumDislike = null;
    target.mTextVideoView = null;
    target.mTextDescription = null;
    target.mImgAvatarChannel = null;
    target.mTextNameChannel = null;
    target.mTextHagTag = null;
    target.mTextPublish = null;
    target.mLayoutChannel = null;
    target.mTextNumComment = null;
    target.mButtonSubChannel = null;
    target.mButtonSubAlert = null;
    target.mLayoutNotify = null;
    target.mLayoutLike = null;
    target.mImgLike = null;
    target.mLayoutDislike = null;
    target.mImgDisLike = null;
    target.mLayoutShare = null;
    target.mLayoutReport = null;
    target.mRclComment = null;
    target.mVideoRelate = null;
    target.mLayoutComment = null;
    target.mImageAvatar = null;
    target.mLayoutAction = null;
    target.mLayoutLiveChat = null;
    target.mLayoutListComment = null;
    target.mLayoutName = null;
    target.mLayoutOther = null;
    target.mLayoutTextNotify = null;
    target.mTextError = null;
    target.mLayoutInfoVideo = null;
  }
}
