/*
 * Binds ten required views of a PostViewHolder from its item view into the holder's fields, and
 * clears all of them in unbind. ButterKnife.bind in the holder's constructor reaches this
 * two-argument constructor. Each lookup throws as soon as an id is missing from the layout or the
 * view has another type. unbind drops the holder reference before the fields, so a second call
 * throws instead of clearing twice.
 */
package com.soldanor.doomovie.presentation.ui.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class PostViewHolder_ViewBinding implements Unbinder {
  private PostViewHolder target;

  public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
    this.target = target;

    // The lookups are independent of each other, but if one throws, the fields bound above it stay
    // set on the holder.
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mImageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'mImageVideo'", ImageView.class);
    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", CustomTextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", CustomTextView.class);
    target.mTextChannel = Utils.findRequiredViewAsType(source, R.id.text_channel, "field 'mTextChannel'", CustomTextView.class);
    target.mTextTimeUp = Utils.findRequiredViewAsType(source, R.id.text_time_up, "field 'mTextTimeUp'", CustomTextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", CustomTextView.class);
    target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", RelativeLayout.class);
    target.mImgChannel = Utils.findRequiredViewAsType(source, R.id.image_channel, "field 'mImgChannel'", ImageView.class);
    target.mLayoutChannel = Utils.findRequiredViewAsType(source, R.id.layout_channel, "field 'mLayoutChannel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the detached views be collected while the holder object itself may
    // live on.
    target.mLayoutItem = null;
    target.mImageVideo = null;
    target.mTextDuration = null;
    target.mTextName = null;
    target.mTextChannel = null;
    target.mTextTimeUp = null;
    target.mTextView = null;
    target.mViewVideo = null;
    target.mImgChannel = null;
    target.mLayoutChannel = null;
  }
}
