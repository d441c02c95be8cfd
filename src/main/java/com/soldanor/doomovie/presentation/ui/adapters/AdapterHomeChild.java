/*
 * Renders the items of one home section in one of two cell kinds, chosen once by the TitleHome
 * given to the constructor: type 4 gives TV cells, and anything else, including null, gives post
 * cells. Post cells show a post's thumbnail, titles, length, free badge and watch progress, and
 * pass taps to AdapterHome.Callback with the review flag. TV cells show a TV's image and name and
 * pass taps to the OnClick listener. onCreateViewHolder and onBindViewHolder test the same
 * condition, so the cast in onBindViewHolder matches the holder created for it.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.BannerInfo;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.tv.TV;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.List;

public class AdapterHomeChild extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Home> mList;
    private AdapterHome.Callback mCallback;
    /**
     * True only when the constructor gets a TitleHome of type 1, and fixed for the adapter's life.
     */
    private boolean isReview = false;
    /**
     * May be null, which gives post cells without review mode.
     */
    private TitleHome titleHome;

    private OnClick onClick;

    /**
     * Receives the TV object of a tapped TV cell.
     */
    public interface OnClick {
        void onClick(Object object);
    }

    /**
     * Holders copy the listener when they are created, so set it before the list first lays out;
     * existing cells do not see a later call.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public AdapterHomeChild(List<Home> mList, AdapterHome.Callback mCallback, TitleHome titleHome) {
        this.mList = mList;
        this.mCallback = mCallback;
        this.titleHome = titleHome;
        if (titleHome != null && titleHome.getType() == 1) {
            this.isReview = true;
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Home> getListData() {

        return this.mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored. The cell kind depends only on titleHome, so every row in one
        // adapter is the same kind.
        if (titleHome != null && titleHome.getType() == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tv, parent, false);
            ItemHomeTVViewHolder viewHolder = new ItemHomeTVViewHolder(view, parent.getContext());
            viewHolder.setOnClickFilm(onClick);
            return viewHolder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_child, parent, false);
        return new ItemHomeViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (titleHome != null && titleHome.getType() == 4) {
            Home home = this.mList.get(position);
            ItemHomeTVViewHolder homeViewHolder = (ItemHomeTVViewHolder) holder;
            homeViewHolder.bindData(home);
        } else {
            Home home = this.mList.get(position);
            ItemHomeViewHolder homeViewHolder = (ItemHomeViewHolder) holder;
            homeViewHolder.bindData(home);
        }

    }

    class ItemHomeViewHolder extends RecyclerView.ViewHolder implements AdapterItemAds.ItemUltraClick {
        @BindView(R.id.imageView8)
        ImageView imgView;
        @BindView(R.id.customTextView6)
        CustomTextView txtTitle;
        @BindView(R.id.textView5)
        TextView txtAuthor;
        @BindView(R.id.textView6)
        TextView txtDurations;
        @BindView(R.id.layoutFree)
        RelativeLayout layoutFree;
        @BindView(R.id.progressBar2)
        ProgressBar mProgressBar;
        private Context context;

        public ItemHomeViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);
        }

        public void bindData(final Home home) {
            // These hidden states last only when the object is null. For a post, each of the three
            // views is set again below.
            if (isReview) {
                txtAuthor.setVisibility(View.INVISIBLE);
                txtDurations.setVisibility(View.INVISIBLE);
                layoutFree.setVisibility(View.INVISIBLE);
            }
            // Nothing below runs for a null object.
            final Post post = (Post) home.getObject();
            if (post != null) {
                if (post.getPackages() != null && post.getPackages() == 1) {
                    layoutFree.setVisibility(View.VISIBLE);
                } else {
                    layoutFree.setVisibility(View.INVISIBLE);
                }
                if (ValidateUtil.isNotEmpty(post.getThumb2())) {
                    Glide.with(context).load(post.getThumb2())
                            .placeholder(R.drawable.bg_default_img_loading)
                            .into(imgView);
                }
                // The bar shows only when both duration and last watch time are present and
                // non-zero. The zero check on duration also keeps the division below from dividing
                // by zero.
                if (post.getDuration() != null && post.getLastWatchTime() != null && post.getLastWatchTime() != 0 && post.getDuration() != 0) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    // Watched share as a percentage; for example, 2700 watched of 5400 gives 50.
                    // setProgress receives its whole part.
                    float percent = (float) (post.getLastWatchTime() * 100 / post.getDuration());
                    // show at least 1% once watching has started
                    if (percent == 0) {
                        percent += 1;
                    }
                    mProgressBar.setProgress((int) percent);
                } else {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
                if (ValidateUtil.isNotEmpty(post.getTitle())) {
                    txtTitle.setText(post.getTitle());

                }
                if (post.getTitleEnglish() != null) {
                    txtAuthor.setText(post.getTitleEnglish());
                    txtAuthor.setVisibility(View.VISIBLE);
                    // Heights are raw pixels set on the existing LayoutParams: 40 when an English
                    // title is shown, and 0 otherwise so the hidden line takes no space.
                    txtAuthor.getLayoutParams().height = 40;
                } else {
                    txtAuthor.setVisibility(View.INVISIBLE);
                    txtAuthor.getLayoutParams().height = 0;
                }
                // Same choice as in AdapterGridView, but a present count or duration is always
                // made VISIBLE here.
                if (post.getTypepost() == 2) {
                    if (post.getTotalEpisode() != null) {
                        txtDurations.setVisibility(View.VISIBLE);
                        txtDurations.setText(post.getTotalEpisode() + " Tập");
                    } else {
                        txtDurations.setVisibility(View.INVISIBLE);

                    }

                } else {
                    if (post.getDuration() != null) {

                        txtDurations.setVisibility(View.VISIBLE);
                        txtDurations.setText(CommonUtil.caculateDurationMinus(post.getDuration()) + " phút");

                    } else {
                        txtDurations.setVisibility(View.INVISIBLE);

                    }
                }


                // Runs after the packages check, so typepost 6 hides the badge even when packages
                // is 1.
                if (post.getTypepost() == 6) {
                    layoutFree.setVisibility(View.INVISIBLE);

                }


                // The second argument is isReview, not a selection state, so every tap in a review
                // section reports true.
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onClickItem(post, isReview);

                    }
                });
            }
        }


        @Override
        public void onClickItemAds(BannerInfo bannerInfo) {

        }
    }

    class ItemHomeTVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView8)
        ImageView imgView;
        @BindView(R.id.customTextView6)
        CustomTextView txtTitle;
        @BindView(R.id.linearLayout7)
        ConstraintLayout layoutMain;
        /**
         * Copied from the adapter when the holder is created. It is null if setOnClick had not
         * been called by then.
         */
        private OnClick onClickFilm;

        public void setOnClickFilm(OnClick onClickFilm) {
            this.onClickFilm = onClickFilm;
        }

        private Context context;

        public ItemHomeTVViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);
        }

        public void bindData(final Home home) {

            // The object must be a TV, and a null object leaves the cell unbound.
            final TV tv = (TV) home.getObject();
            if (tv != null) {

                // Unlike post cells, the image loads without an emptiness check, and Glide shows
                // the placeholder meanwhile.
                Glide.with(context).load(tv.getContentImg())
                        .placeholder(R.drawable.bg_default_img_loading)
                        .into(imgView);
                txtTitle.setText(tv.getContentName());
                // Taps are taken on the whole container rather than only the image, and call
                // onClickFilm with the bound TV.
                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickFilm.onClick(tv);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return this.mList.size();
    }
}
