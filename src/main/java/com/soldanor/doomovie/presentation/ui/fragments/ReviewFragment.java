/*
 * Shows a review screen on the shared recycler-view layout, hiding the header's back button and
 * setting the header title from a string resource. Only the header is set up here, and initEvent
 * registers no handlers.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class ReviewFragment extends BaseFragment {
    @BindView(R.id.btnBackHeader)
    ImageView btnBackHeader;
    @BindView(R.id.title_header)
    CustomTextView title_header;

    public ReviewFragment() {
    }

    public static ReviewFragment newInstance() {
        Bundle args = new Bundle();
        ReviewFragment fragment = new ReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        btnBackHeader.setVisibility(View.GONE);
        title_header.setText(getResources().getText(R.string.review_film));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void initEvent() {

    }
}
