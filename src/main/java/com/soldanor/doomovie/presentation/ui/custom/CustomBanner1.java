package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;

/**
 * First home banner: a post's poster with its title and English title, a view button (opens the
 * post) and a review button (plays its first review).
 */
public class CustomBanner1 extends FrameLayout {
    private ImageView imgBanner;
    private ImageButton btnView;
    private ImageButton btnReview;
    private CustomTextView txtTitle;
    private CustomTextView txtNameEn;
    private PostDetail post;
    private CallBack mCallBack;

    public CustomBanner1(Context context) {
        this(context, null);
    }

    public CustomBanner1(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_banner1, this, false);
        addView(view);
        imgBanner = view.findViewById(R.id.img_banner);
        btnView = view.findViewById(R.id.btnView);
        btnReview = view.findViewById(R.id.btnReview);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtNameEn = view.findViewById(R.id.txtNameEn);
    }

    /**
     * Must come before setPostDetail, whose buttons report here.
     */
    public void setmCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Shows the post and points the buttons at it. HomeFragment gives btnView an empty listener
     * at start, so the buttons act only once a post is shown.
     */
    public void setPostDetail(final PostDetail post) {
        this.post = post;
        Glide.with(getContext()).load(post.getThumb2()).into(imgBanner);
        txtTitle.setText(post.getTitle());
        txtNameEn.setText(post.getTitleEnglish());
        btnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onBtnView(post);
            }
        });
        btnReview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onBtnReview(post);
            }
        });
    }

    /**
     * Null until a post is set.
     */
    public PostDetail getPost() {
        return post;
    }

    /**
     * Button actions of both home banners.
     */
    public interface CallBack {
        void onBtnView(PostDetail post);

        void onBtnReview(PostDetail post);

        /**
         * A logged-out user tapped a button that needs login.
         */
        void goToLogin();
    }
}
