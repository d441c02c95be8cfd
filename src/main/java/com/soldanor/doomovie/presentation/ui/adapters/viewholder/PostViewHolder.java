/*
 * Fills one post row and routes its taps to the adapter's callback. The constructor binds the
 * annotated fields through ButterKnife, so they can be used only after it returns. bindData is
 * then called for each post shown, often on the same holder again as rows are reused. A tap on the
 * row sends the whole post, and a tap on the channel area sends only that post's channel id.
 */
package com.soldanor.doomovie.presentation.ui.adapters.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterGetListPostDouble;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;

public class PostViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.layout_item)
  LinearLayout mLayoutItem;
  @BindView(R.id.image_video)
  ImageView mImageVideo;
  @BindView(R.id.text_duration)
  CustomTextView mTextDuration;
  @BindView(R.id.text_name)
  CustomTextView mTextName;
  @BindView(R.id.text_channel)
  CustomTextView mTextChannel;
  @BindView(R.id.text_time_up)
  CustomTextView mTextTimeUp;
  @BindView(R.id.text_view)
  CustomTextView mTextView;
  @BindView(R.id.view_video)
  RelativeLayout mViewVideo;
  @BindView(R.id.image_channel)
  ImageView mImgChannel;
  @BindView(R.id.layout_channel)
  RelativeLayout mLayoutChannel;

  /**
   * Receives both tap events; it is set once in the constructor and used by every later bind.
   */
  private AdapterGetListPostDouble.Callback mCallback;
  /**
   * Context that each Glide image load is tied to.
   */
  private Context context;

  public PostViewHolder(View itemView, AdapterGetListPostDouble.Callback mCallback, Context context) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.mCallback = mCallback;
    this.context = context;
  }

  /**
   * A null field is cleared rather than skipped, so a reused row shows nothing left over from the
   * previous post.
   */
  public void bindData(Post post, int position) {
    if (ValidateUtil.isNotEmpty(post.getThumb2())) {
      Glide.with(context).load(post.getThumb2())
              .placeholder(R.drawable.bg_default_img_loading)
              .into(mImageVideo);
    } else {
      // Clearing cancels any pending load for the previous post, which could otherwise finish
      // later and replace the placeholder set on the next line.
      Glide.with(context).clear(mImageVideo);
      mImageVideo.setImageResource(R.drawable.bg_default_img_loading);
    }

    if (post.getTitle() != null) {
      mTextName.setText(post.getTitle());
    } else {
      mTextName.setText("");
    }
    // Assumes the post has a channel: only the channel's name is checked for null, not
    // getChannel() itself.
    if (post.getChannel().getName() != null) {
      mTextChannel.setText(post.getChannel().getName());
    } else {
      mTextChannel.setText("");
    }
    if (post.getPublishDate() != null) {
      String timeAgo = CommonUtil.caculateTimeAgo(post.getPublishDate());
      mTextTimeUp.setText(timeAgo);
    } else {
      mTextTimeUp.setText("");
    }
    if (post.getView() != null) {
      // The fixed suffix is Vietnamese for "views" and is appended to whatever caculateView
      // returns.
      String view = CommonUtil.caculateView(post.getView()) + " lượt xem";
      mTextView.setText(view);
    } else {
      mTextView.setText("");
    }

    if (post.getDuration() != null) {
      String duration = CommonUtil.caculateDuration(post.getDuration());
      mTextDuration.setText(duration);
    } else {
      mTextDuration.setText("");
    }

    // Both listeners are replaced on every bind, so the captured post is always the one most
    // recently bound to this holder.
    mLayoutItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mCallback.onClickVideo(post);
      }
    });

    mLayoutChannel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The channel id is read when the tap happens, not when the row is bound.
        mCallback.onClickChannel(post.getChannel().getChannelId());
      }
    });
  }
}
