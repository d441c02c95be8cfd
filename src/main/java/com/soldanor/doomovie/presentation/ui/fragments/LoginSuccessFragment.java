/*
 * Shows the login-success layout; its only behavior is a skip text that closes the screen through
 * onBack.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class LoginSuccessFragment extends BaseFragment {
    @BindView(R.id.txtSkip) CustomTextView txtSkip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_success;
    }

    @Override
    protected void initView() {
        // Views are bound before the listener is attached, because txtSkip is null until binding
        // runs.
        ButterKnife.bind(this, view);
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
