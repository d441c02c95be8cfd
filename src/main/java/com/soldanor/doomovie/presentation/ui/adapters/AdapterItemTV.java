package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.response.BannerInfo;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows Home items in a RecyclerView as item_home_tv cells, reading each item's object as a Post.
 * Each cell shows a thumbnail, title, English title, episode count or duration, a free badge and a
 * selection tick. Selection lives in selectedIds, shared by all holders, so a recycled holder
 * restores its own post's tick on bind. Taps go to AdapterHome.Callback.onClickItem. isInterest is
 * read when a holder is created, while canSelect is read on each tap.
 */
public class AdapterItemTV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater mInflater;
  private List<Home> mList;
  private AdapterHome.Callback mCallback;
  private boolean isReview = false;
  private boolean isInterest = false;
  private boolean canSelect = true;
  /**
   * Holds the ids of ticked posts. The adapter owns it and every holder reads and writes it.
   * setmList does not clear it.
   */
  private final Set<String> selectedIds = new HashSet<>();

  /**
   * mList must be non-null, as getItemCount and onBindViewHolder read it directly.
   */
  public AdapterItemTV(List<Home> mList, AdapterHome.Callback mCallback, Context context) {
    this.mList = mList;
    this.mCallback = mCallback;
    mInflater = LayoutInflater.from(context);
  }

  public void setInterest(boolean interest) {
    this.isInterest = interest;
  }

  /**
   * The click listener reads this field when tapped, so a change applies to cells already on
   * screen.
   */
  public void setCanSelect(boolean canSelect) {
    this.canSelect = canSelect;
  }

  public void setReview(boolean review) {
    isReview = review;
  }

  public List<Home> getListData() {
    return mList;
  }

  public void setmList(List<Home> mList) {
    this.mList = mList;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tv, parent, false);

    // Only holders created after setInterest see the new value.
    return new FilmVerticalViewHolder(v, parent.getContext(), mCallback, isInterest);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final Home post = (Home) mList.get(position);
    ((FilmVerticalViewHolder) holder).bindData(post, position);
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  class FilmVerticalViewHolder extends RecyclerView.ViewHolder implements AdapterItemAds.ItemUltraClick {

    private Context context;
    private boolean isInterest = false;
    private boolean isSelected = false;
    @BindView(R.id.imageView11)
    ImageView imgView;
    @BindView(R.id.txtTitle)
    CustomTextView txtTitle;
    @BindView(R.id.txtAuthor)
    TextView txtAuthor;
    @BindView(R.id.txtDurations)
    TextView txtDurations;
    @BindView(R.id.linearLayout10)
    LinearLayout constraintLayout;
    @BindView(R.id.imgTick)
    ImageView imgTick;
    @BindView(R.id.layoutFree)
    RelativeLayout layoutFree;

    public FilmVerticalViewHolder(View itemView, Context context, AdapterHome.Callback mCallback, boolean isInterest) {
      super(itemView);
      this.context = context;
      this.isInterest = isInterest;
      ButterKnife.bind(this, itemView);
      imgTick.setVisibility(View.INVISIBLE);
      if (isInterest) {
        txtDurations.setVisibility(View.INVISIBLE);
        txtAuthor.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txtTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      }
    }

    public void bindData(Home home, int position) {
      if (home.getType() == 1) {
        Review review = (Review) home.getObject();
        System.out.println("");
      }
      Post post = (Post) home.getObject();
      // The tick follows the post, so a recycled holder shows only its own post's selection.
      isSelected = selectedIds.contains(post.getId());
      imgTick.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
      // A packages value of exactly 1 shows the free badge. A null or any other value hides it
      // with INVISIBLE, which keeps its space.
      if (post.getPackages() != null && post.getPackages().intValue() == 1) {
        layoutFree.setVisibility(View.VISIBLE);
      } else {
        layoutFree.setVisibility(View.INVISIBLE);
      }
      // Glide starts only for a non-empty thumbnail URL, with a loading placeholder.
      if (ValidateUtil.isNotEmpty(post.getThumb2())) {
        Glide.with(context).load(post.getThumb2()).placeholder(R.drawable.bg_default_img_loading).into(imgView);
      }

      if (ValidateUtil.isNotEmpty(post.getTitle())) {
        txtTitle.setText(post.getTitle());
      }

      // Only null hides the English title, and GONE removes its space. An empty string is still
      // set and shown.
      if (post.getTitleEnglish() != null) {
        txtAuthor.setText(post.getTitleEnglish());
        txtAuthor.setVisibility(View.VISIBLE);
      } else {
        txtAuthor.setVisibility(View.GONE);
      }

      // Type 2 shows an episode count, e.g. 12 gives "12 Tập". Other types show the duration
      // through CommonUtil.caculateDurationMinus plus " phút". Interest mode hides a present value
      // with GONE, and a missing value leaves an INVISIBLE gap.
      if (post.getTypepost() == 2) {
        if (post.getTotalEpisode() != null) {
          txtDurations.setVisibility(isInterest ? View.GONE : View.VISIBLE);
          txtDurations.setText(post.getTotalEpisode() + " Tập");
        } else {
          txtDurations.setVisibility(View.INVISIBLE);
        }
      } else {
        if (post.getDuration() != null) {
          if (isInterest) {
            txtDurations.setVisibility(View.GONE);
          } else {
            txtDurations.setVisibility(View.VISIBLE);
          }
          txtDurations.setText(CommonUtil.caculateDurationMinus(post.getDuration()) + " phút");
        } else {
          txtDurations.setVisibility(View.INVISIBLE);
        }
      }
      imgView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // A tap turns the tick on only when it is hidden and canSelect and isInterest are both
          // true. Any other tap clears it. Outside interest mode isSelected therefore always ends
          // false.
          if (imgTick.getVisibility() == View.INVISIBLE && canSelect && isInterest) {
            imgTick.setVisibility(View.VISIBLE);
            isSelected = true;
          } else {
            isSelected = false;
            imgTick.setVisibility(View.INVISIBLE);
          }
          // selectedIds is kept in step with the tick so the next bind shows the same state.
          if (isSelected) {
            selectedIds.add(post.getId());
          } else {
            selectedIds.remove(post.getId());
          }
          // This reduces to canSelect or not selected. With canSelect false, untick taps and
          // refused ticks are still reported in interest mode, both with false.
          if (canSelect || !canSelect && !isSelected) {
            if (isInterest)
              mCallback.onClickItem(post, isSelected);
          }
          // Outside interest mode the previous branch calls nothing, so each tap reports exactly
          // once, with false.
          if (!isInterest) {
            mCallback.onClickItem(post, false);
          }
        }
      });
    }

    @Override
    public void onClickItemAds(BannerInfo ultraModel) {

    }
  }
}
