/*
 * Shows a list of ImageCollection entries in a RecyclerView, one item_film_vertical_2_cell per
 * entry, with image, display name and creation date. onCreateViewHolder creates every holder as a
 * FilmVerticalViewHolder and passes it the adapter's isInterest flag, so setInterest must be
 * called before holders are created to change their layout. onBindViewHolder hands each entry to
 * the holder's bindData. The list is held by reference: setmList only swaps it, and redrawing is
 * left to the caller.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.BannerInfo;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.List;

public class AdapterImageCollections extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater mInflater;
  private List<ImageCollection> mList;
  private Callback mCallback;
  private boolean isReview = false;
  /**
   * Read only when a holder is created, not on every bind.
   */
  private boolean isInterest = false;
  private boolean canSelect = true;

  /**
   * mList must be non-null, since getItemCount and onBindViewHolder use it directly.
   */
  public AdapterImageCollections(List<ImageCollection> mList, Callback mCallback, Context context) {
    this.mList = mList;
    this.mCallback = mCallback;
    mInflater = LayoutInflater.from(context);
  }

  public void setInterest(boolean interest) {
    this.isInterest = interest;
  }

  public void setCanSelect(boolean canSelect) {
    this.canSelect = canSelect;
  }

  public void setReview(boolean review) {
    isReview = review;
  }

  public List<ImageCollection> getListData() {
    return mList;
  }

  public void setmList(List<ImageCollection> mList) {
    this.mList = mList;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // Inflating against parent gives the row its layout params, while attachToRoot false leaves
    // adding the view to RecyclerView.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_vertical_2_cell, parent, false);
    return new FilmVerticalViewHolder(v, parent.getContext(), mCallback, isInterest);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder creates only FilmVerticalViewHolder, so the cast on the next line always
    // holds.
    final ImageCollection post = (ImageCollection) mList.get(position);
    ((FilmVerticalViewHolder) holder).bindData(post);
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  public interface Callback {
  }

  /**
   * Holds the views of one collection cell. isInterest is fixed when the holder is built, and
   * bindData refills the texts and image for each entry.
   */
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

    public FilmVerticalViewHolder(View itemView, Context context, Callback mCallback, boolean isInterest) {
      super(itemView);
      this.context = context;
      this.isInterest = isInterest;
      ButterKnife.bind(this, itemView);
      // The tick starts hidden, and bindData never shows it.
      imgTick.setVisibility(View.INVISIBLE);
      // Interest mode hides the duration text and centres both text lines. This is done once per
      // holder, not per bind.
      if (isInterest) {
        txtDurations.setVisibility(View.INVISIBLE);
        txtAuthor.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txtTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      }
    }

    public void bindData(ImageCollection post) {
      // Glide starts only for a non-empty image URL and shows the loading placeholder until the
      // image arrives.
      if (ValidateUtil.isNotEmpty(post.getImage())) {
        Glide.with(context).load(post.getImage()).placeholder(R.drawable.bg_default_img_loading).into(imgView);
      }

      if (ValidateUtil.isNotEmpty(post.getDisplayName())) {
        txtTitle.setText(post.getDisplayName());
      }

      // The author view shows the entry's creation date, formatted with
      // CommonUtil.convertToDDMMYYYY.
      txtAuthor.setText(CommonUtil.convertToDDMMYYYY(post.getCreatedDate()));
      // Collections never show a duration, whatever the interest mode.
      txtDurations.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClickItemAds(BannerInfo ultraModel) {

    }
  }
}
