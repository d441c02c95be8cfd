package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.util.SharePrefUtils;

/**
 * Second home banner: a post's poster with its title and English title, a view button (opens the
 * post) and a my-list button, which needs login. The callback has no my-list action, so for a
 * logged-in user that button opens the post too, whose screen adds it to my list.
 */
public class CustomBanner2 extends FrameLayout {
    @BindView(R.id.imageView5)
    ImageView imgBanner;
    @BindView(R.id.imageButton2)
    ImageButton btnView;
    @BindView(R.id.imageButton)
    ImageButton btnMyList;
    @BindView(R.id.txtTitle)
    CustomTextView txtTitle;
    @BindView(R.id.txtNameEn)
    CustomTextView txtNameEn;
    private PostDetail post;
    private CustomBanner1.CallBack mCallBack;

    public CustomBanner2(Context context) {
        this(context, null);
    }

    public CustomBanner2(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_banner2, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Must come before setPostDetail, whose buttons report here.
     */
    public void setmCallBack(CustomBanner1.CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Shows the post and points the buttons at it.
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
        btnMyList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read at tap time, so logging in later enables the button.
                if (SharePrefUtils.instance().getLoginStatus()) {
                    mCallBack.onBtnView(post);
                } else {
                    mCallBack.goToLogin();
                }
            }
        });
    }

    /**
     * Null until a post is set.
     */
    public PostDetail getPost() {
        return post;
    }
}
