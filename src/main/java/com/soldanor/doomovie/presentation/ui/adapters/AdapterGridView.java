/*
 * Shows a grid of film cells, one per Home entry whose object is read as a Post, and remembers
 * which posts the user ticked. The adapter holds the list and a set of ticked post ids. Each
 * FilmVerticalViewHolder gets the interest flag current when it is created, reads canSelect and
 * the id set at bind and click time, and reports taps to the AdapterHome.Callback. In interest
 * mode a tap toggles the tick and reports the new state; outside it every tap reports the post as
 * not selected.
 */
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

public class AdapterGridView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<Home> mList;
    private AdapterHome.Callback mCallback;
    private boolean isReview = false;
    /**
     * Copied into each holder when onCreateViewHolder runs, so setInterest only affects holders
     * created afterwards. Call it before the list first lays out.
     */
    private boolean isInterest = false;
    /**
     * Read by every holder at click time, so a change takes effect on the next tap without a
     * rebind.
     */
    private boolean canSelect = true;
    /**
     * Ticked post ids live in the adapter rather than in holders, so a selection survives view
     * recycling. Posts that share an id also share one tick.
     */
    private final Set<String> selectedIds = new HashSet<>();

    public AdapterGridView(List<Home> mList, AdapterHome.Callback mCallback, Context context) {
        this.mList = mList;
        this.mCallback = mCallback;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setInterest(boolean interest) {
        isInterest = interest;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setReview(boolean review) {
        isReview = review;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Home> getListData() {
        return this.mList;
    }

    /**
     * Replaces the reference only and notifies nothing, so the caller must call a notify method
     * for the rows on screen to change. selectedIds is kept, so an id ticked earlier stays ticked
     * if it appears in the new list.
     */
    public void setmList(List<Home> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored and every row uses the same cell layout, which is why
        // onBindViewHolder can cast every holder to FilmVerticalViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_vertical_2_cell, parent, false);

        return new FilmVerticalViewHolder(view, parent.getContext(), this.mCallback, isInterest);

    }

    class FilmVerticalViewHolder extends RecyclerView.ViewHolder implements AdapterItemAds.ItemUltraClick {
        private Context context;
        /**
         * Shadows the adapter's field with the value it had when this holder was created. bindData
         * and the click handler read this copy.
         */
        private boolean isInterest = false;
        /**
         * Mirrors the tick for the post bound last. Each bind rewrites it from selectedIds, and
         * each tap rewrites it again.
         */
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

        public FilmVerticalViewHolder(View view, Context context, AdapterHome.Callback mCallback, boolean isInterest) {
            super(view);
            this.context = context;
            this.isInterest = isInterest;
            ButterKnife.bind(this, view);
            // In interest mode the durations view starts hidden and both text lines are centred.
            // bindData keeps the durations view off screen: GONE when a count or duration exists,
            // INVISIBLE otherwise.
            imgTick.setVisibility(View.INVISIBLE);
            if (this.isInterest) {
                txtDurations.setVisibility(View.INVISIBLE);
                txtAuthor.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                txtTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

        }

        public void bindData(final Home home, int position) {
            Review review = null;
            if (home.getType() == 1) {
                review = (Review) home.getObject();
                System.out.println("");
            }
            final Post post = (Post) home.getObject();
            // The tick follows the post, so a recycled cell shows only its own post's selection.
            isSelected = selectedIds.contains(post.getId());
            imgTick.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // A packages value of 1 shows the layoutFree badge. Null or any other value hides it
            // but keeps its space.
            if (post.getPackages() != null && post.getPackages() == 1) {
                layoutFree.setVisibility(View.VISIBLE);
            } else {
                layoutFree.setVisibility(View.INVISIBLE);
            }
            // Glide shows the loading placeholder until the thumbnail arrives. An empty thumb
            // starts no load.
            if (ValidateUtil.isNotEmpty(post.getThumb2())) {
                Glide.with(context).load(post.getThumb2())
                        .placeholder(R.drawable.bg_default_img_loading)
                        .into(imgView);
            }
            if (ValidateUtil.isNotEmpty(post.getTitle())) {
                txtTitle.setText(post.getTitle());

            }
            // A null English title hides the author line with GONE; a non-null one makes it
            // visible again.
            if (post.getTitleEnglish() != null) {
                txtAuthor.setVisibility(View.VISIBLE);
                txtAuthor.setText(post.getTitleEnglish());
            } else {
                txtAuthor.setVisibility(View.GONE);
            }
            // Typepost 2 shows the episode count followed by a unit word. Any other typepost shows
            // the duration as formatted by CommonUtil.caculateDurationMinus, with its own unit
            // word. When the needed value is null, the view is INVISIBLE.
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

            // The listener is replaced on each bind, so it acts on the post bound last. The tick's
            // visibility decides the toggle: a hidden tick becomes selected only when canSelect
            // and isInterest are both true, and any other tap clears it. For example, with
            // canSelect false in interest mode, tapping a ticked cell clears it and reports (post,
            // false).
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgTick.getVisibility() == View.INVISIBLE && canSelect && isInterest) {
                        imgTick.setVisibility(View.VISIBLE);
                        isSelected = true;
                    } else {
                        isSelected = false;
                        imgTick.setVisibility(View.INVISIBLE);
                    }
                    if (isSelected) {
                        selectedIds.add(post.getId());
                    } else {
                        selectedIds.remove(post.getId());
                    }
                    // In interest mode a selection is reported only while canSelect holds, but a
                    // deselection is always reported.
                    if (canSelect || isSelected == false) {
                        if (isInterest) {
                            mCallback.onClickItem(post, isSelected);
                        }
                    }
                    // Outside interest mode the tap never ticks and always reports false.
                    if (!isInterest) {
                        mCallback.onClickItem(post, false);
                    }


                }
            });
        }


        @Override
        public void onClickItemAds(BannerInfo bannerInfo) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Home home = this.mList.get(position);
        FilmVerticalViewHolder adsViewHolder = (FilmVerticalViewHolder) holder;
        adsViewHolder.bindData(home, position);
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }
}
