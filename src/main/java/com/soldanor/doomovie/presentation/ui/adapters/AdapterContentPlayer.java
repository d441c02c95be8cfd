/*
 * RecyclerView adapter that shows a list of Home items, each wrapping a Post, as film, ranked,
 * episode or user-review rows. One adapter-wide typeItem picks the row layout for every row; each
 * holder copies it, and bindData branches on that copy. For episode rows, the adapter's
 * postPlaying marks the current episode with a pause icon and suppresses its click. Other rows
 * report every click through Callback.onClickItem, together with the adapter's isReview flag.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.List;

public class AdapterContentPlayer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Several constants share values: 0 for TYPE_POST_HISTORY and TYPE_FILM, and 1 for
     * TYPE_POST_FILM_EP and TYPE_EP. The row logic compares only against TYPE_FILM,
     * TYPE_POST_FILM_EP, TYPE_USER_REVIEW and TYPE_RANK.
     */
    public static final int TYPE_POST_HISTORY = 0;
    public static final int TYPE_POST_FILM_EP = 1;
    public static final int TYPE_EP = 1;
    public static final int TYPE_FILM = 0;
    public static final int TYPE_USER_REVIEW = 2;
    public static final int TYPE_RANK = 3;
    /**
     * Review status codes that bindData maps to a label; any other code leaves the status text as
     * the layout set it.
     */
    private static final int USER_REVIEW_TYPE_ACTIVE = 0;
    private static final int USER_REVIEW_TYPE_PENDDING = -4;

    private List<Home> mList;
    private Post postPlaying;
    private boolean isReview = false;
    private Callback mCallback;
    /**
     * Defaults to 0, which is TYPE_FILM. Set it through setTypeItem before holders are created,
     * because each holder keeps the value it was built with.
     */
    private int typeItem = 0;

    public AdapterContentPlayer(List<Home> list, Callback mCallback) {
        this.mList = list;
        this.mCallback = mCallback;
    }

    public Post getPostPlaying() {
        return postPlaying;
    }

    /**
     * Must be set before episode rows bind, because bindData and the episode click handler call
     * getId() on it.
     */
    public void setPostPlaying(Post postPlaying) {
        this.postPlaying = postPlaying;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The viewType argument is ignored; the layout depends only on typeItem, so one adapter
        // instance never mixes the two layouts.
        if (typeItem == TYPE_FILM || typeItem == TYPE_RANK) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_film_vertical, viewGroup, false);
            return new FilmVerticalViewHolder(view, viewGroup.getContext(), mCallback, typeItem);
        } else if (typeItem == TYPE_POST_FILM_EP || typeItem == TYPE_USER_REVIEW) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_episode_vertical, viewGroup, false);
            return new FilmVerticalViewHolder(view, viewGroup.getContext(), mCallback, typeItem);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Home item = mList.get(i);
        FilmVerticalViewHolder holder = (FilmVerticalViewHolder) viewHolder;
        // A non-recyclable holder stays out of the shared pool, so visibility changes made by
        // bindData never carry over to another position.
        holder.setIsRecyclable(false);
        holder.bindData(item, i);
    }

    /**
     * isReview is read when a row is clicked, not when it is bound, so a change also applies to
     * rows already on screen.
     */
    public void setReview(boolean review) {
        isReview = review;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class FilmVerticalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView11)
        ImageView imgView;
        @BindView(R.id.imageView12)
        ImageView imgViewPlaying;
        @BindView(R.id.imRank)
        ImageView imgRank;
        @BindView(R.id.txtRank)
        CustomTextView txtRank;
        @BindView(R.id.txtTitle)
        CustomTextView txtTitle;
        @BindView(R.id.txtAuthor)
        CustomTextView txtAuthor;
        @BindView(R.id.txtFilms)
        CustomTextView txtFilms;
        @BindView(R.id.txtStatus)
        CustomTextView txtStatus;
        @BindView(R.id.txtDurations)
        CustomTextView txtDurations;
        @BindView(R.id.linearLayout10)
        ConstraintLayout layoutMain;
        @BindView(R.id.layoutFree)
        RelativeLayout layoutFree;
        private Post post;
        private Context context;
        private Callback mCallback;
        private int type;

        public FilmVerticalViewHolder(@NonNull View itemView, Context context, Callback mCallback, int type) {
            super(itemView);
            this.context = context;
            this.mCallback = mCallback;
            this.type = type;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Multiplies by the screen density, so 8 dp at density 2.0 gives 16 px.
         */
        public float convertDpToPx(Context context, float dp) {
            return dp * context.getResources().getDisplayMetrics().density;
        }

        public void bindData(Home item, int position) {
            // Episode rows are handled fully in this block and return early, skipping the rank and
            // review logic below.
            if (type == TYPE_POST_FILM_EP) {
                post = (Post) item.getObject();
                // The free badge shows only when packages equals 1. Null or any other value hides
                // it but keeps its space.
                if (post.getPackages() != null
                        && post.getPackages().intValue() == 1) {
                    layoutFree.setVisibility(View.VISIBLE);
                } else {
                    layoutFree.setVisibility(View.INVISIBLE);
                }
                if (ValidateUtil.isNotEmpty(post.getTitle())) {
                    txtTitle.setText(post.getTitle());
                } else {
                    // An untitled episode shows its 1-based position, so index 0 shows "1".
                    txtTitle.setText(position + 1 + "");
                }
                // Type-2 posts show a total episode count with a unit label. Other types show the
                // duration converted by CommonUtil.caculateDurationMinus, or hide the field when
                // the duration is null.
                if (post.getTypepost() == 2) {
                    if (post.getTotalEpisode() != null) {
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


                if (ValidateUtil.isNotEmpty(post.getThumb2())) {
                    Glide.with(context)
                            .load(post.getThumb2())
                            .placeholder(R.drawable.bg_default_img_loading).into(imgView);
                }

                if (imgViewPlaying != null) {
                    // The row whose post id equals postPlaying's id shows the pause icon; every
                    // other row shows play.
                    if (postPlaying.getId().equals(post.getId())) {
                        imgViewPlaying.setImageResource(R.drawable.btn_pause_grey);
                    } else {
                        imgViewPlaying.setImageResource(R.drawable.btn_play_grey);
                    }
                }

                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking the episode that is already playing does nothing. post is the
                        // holder's field, so the click reports the post bound last.
                        if (!postPlaying.getId().equals(post.getId())) {
                            mCallback.onClickItem(post, isReview);
                        }
                    }
                });
                return;
            }
            // Checks the adapter's typeItem, not the holder's type. Positions 0 to 2 get images,
            // and later positions get a number, so position 3 shows "4".
            if (typeItem == TYPE_RANK) {
                imgRank.setVisibility(View.VISIBLE);
                txtRank.setVisibility(View.INVISIBLE);
                switch (position) {
                    case 0:
                        imgRank.setImageResource(R.drawable.ic_rank1);
                        break;
                    case 1:
                        imgRank.setImageResource(R.drawable.ic_rank2);
                        break;
                    case 2:
                        imgRank.setImageResource(R.drawable.ic_rank3);
                        break;
                    default:
                        txtRank.setText(position + 1 + "");
                        txtRank.setVisibility(View.VISIBLE);
                        break;
                }
            }

            post = (Post) item.getObject();
            if (post.getPackages() != null
                    && post.getPackages().intValue() == 1) {
                layoutFree.setVisibility(View.VISIBLE);
            } else {
                layoutFree.setVisibility(View.INVISIBLE);
            }
            if (ValidateUtil.isNotEmpty(post.getTitle())) {
                txtTitle.setText(post.getTitle());
            }

            // Only a null English title hides the author line; an empty string still shows it.
            if (post.getTitleEnglish() != null) {
                txtAuthor.setText(post.getTitleEnglish());
            } else {
                txtAuthor.setVisibility(View.INVISIBLE);
            }

            if (post.getTypepost() == 2) {
                if (post.getTotalEpisode() != null) {
                    txtDurations.setText(post.getTotalEpisode() + " Tập");
                } else {
                    txtDurations.setVisibility(View.INVISIBLE);
                }
            } else {
                if (post.getDuration() != null) {
                    txtDurations.setText(CommonUtil.caculateDurationMinus(post.getDuration()) + " phút");
                } else {
                    txtDurations.setVisibility(View.INVISIBLE);
                }
            }
            // Review rows force the extra lines visible and overwrite the post's typepost with 6.
            // They also hide the free badge and replace the duration text with the review
            // description.
            if (type == TYPE_USER_REVIEW) {
                txtFilms.setVisibility(View.VISIBLE);
                txtStatus.setVisibility(View.VISIBLE);
                txtDurations.setVisibility(View.VISIBLE);
                post.setTypepost(6);
                layoutFree.setVisibility(View.INVISIBLE);


                // Description, film title and status come from the item's object read as a
                // UserReview.
                UserReview userReview = (UserReview) item.getObject();
                if (userReview != null) {
                    txtDurations.setText(userReview.getDescription());
                    txtFilms.setText("Phim: " + userReview.getPostTitle());

                    switch (userReview.getStatus()) {
                        case USER_REVIEW_TYPE_ACTIVE:
                            txtStatus.setText("Hoạt động");
                            break;
                        case USER_REVIEW_TYPE_PENDDING:
                            txtStatus.setText("Chờ duyệt");
                            break;
                    }
                }
            }

            if (ValidateUtil.isNotEmpty(post.getThumb2())) {
                Glide.with(context)
                        .load(post.getThumb2())
                        .placeholder(R.drawable.bg_default_img_loading).into(imgView);
            }

            // Non-episode rows report every click, including a click on the item already shown.
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onClickItem(post, isReview);
                }
            });
        }
    }

    /**
     * Implemented by the host of the list. This adapter calls only onClickItem.
     */
    public interface Callback {
        public void onClickItem(Post post, boolean isReview);

        public void onClickSeeMore(TitleHome title);
    }
}
