/*
 * Lists Comment objects in a RecyclerView, one item_rcl_comment row each. Each row shows the
 * author's avatar and formatted name, how long ago the comment was made, its text and its reply
 * count. The adapter's Callback reaches each holder when the holder is created. Tapping a row
 * passes that row's Comment to Callback.showAnswer.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.common.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterItemComment extends RecyclerView.Adapter<AdapterItemComment.ViewHolder> {

  private Callback mCallback;
  private List<Comment> mList;

  public AdapterItemComment(List<Comment> mList, Callback mCallback) {
    this.mList = mList;
    this.mCallback = mCallback;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_comment, parent, false);
    return new ViewHolder(v, mCallback, parent.getContext());
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // mList must be non-null and position in range, as it is read directly.
    Comment comment = mList.get(position);
    holder.bindData(comment);
    // With recycling turned off, a holder that leaves the screen is dropped rather than reused, so
    // each row is bound fresh instead of showing leftovers from another comment.
    holder.setIsRecyclable(false);
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * Receives the comment whose row was tapped.
   */
  public interface Callback {
    void showAnswer(Comment comment);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_item)
    LinearLayout mLayoutItem;
    @BindView(R.id.img_avt)
    CircleImageView mImgAvt;
    @BindView(R.id.text_name)
    CustomTextView mTextName;
    @BindView(R.id.text_time)
    CustomTextView mTextTime;
    @BindView(R.id.text_contain)
    CustomTextView mTextContain;
    @BindView(R.id.text_num_answer)
    CustomTextView mTextNumAnswer;

    private Callback mCallback;
    private Context context;

    public ViewHolder(View itemView, Callback callback, Context context) {
      super(itemView);
      mCallback = callback;
      this.context = context;
      ButterKnife.bind(this, itemView);
    }

    /**
     * comment.getAuthor() must be non-null, as it is read with no check.
     */
    public void bindData(Comment comment) {
      // The avatar is loaded, centre-cropped, only when the author's image URL is non-null and
      // non-empty.
      if (comment.getAuthor().getImg() != null && !comment.getAuthor().getImg().isEmpty()) {
        Glide.with(context).load(comment.getAuthor().getImg()).centerCrop().into(mImgAvt);
      }
      mTextName.setText(CommonUtil.formatNameNumber(comment.getAuthor().getName()));
      // The created date becomes a relative time string through CommonUtil.caculateTimeAgo.
      String date = CommonUtil.caculateTimeAgo(comment.getCreatedDate());
      mTextTime.setText(date);
      mTextContain.setText(comment.getComment());
      // With zero replies the count is GONE and takes no space. Otherwise it shows the number plus
      // a suffix, e.g. 3 gives "3 trả lời".
      if (comment.getTotalComment() == 0) {
        mTextNumAnswer.setVisibility(View.GONE);
      } else {
        mTextNumAnswer.setVisibility(View.VISIBLE);
        mTextNumAnswer.setText(comment.getTotalComment() + " trả lời");
      }

      // The listener is set again on each bind and captures this comment.
      mLayoutItem.setOnClickListener(view -> mCallback.showAnswer(comment));
    }
  }
}
