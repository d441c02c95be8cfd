/*
 * Shows an account menu that loads the user's profile through a profile presenter and updates
 * itself from the presenter's callbacks. It fills in the display name and avatar on success,
 * clears them on an authentication failure, and leaves the screen after logout. Menu rows open an
 * edit-profile screen for a result, a search screen or a payment screen, and the exit row asks the
 * presenter to log out. When a screen started for a result returns success, the profile is fetched
 * again and a snackbar reports the outcome.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.UserProfile;
import com.soldanor.doomovie.presentation.presenter.IProfilePresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.SharePrefUtils;

public class ExtendFragment extends BaseFragment implements IProfilePresenter.IProfileView {
    /**
     * Custom result code for a failed registration, kept apart from Activity.RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_FAIL = 99;
    IProfilePresenter mPresenter;
    /**
     * Last profile received in onProfileSuccess; it stays null until the first successful load and
     * is handed to the edit screen as it is.
     */
    private UserProfile userProfile = null;
    @BindView(R.id.linearLayout)
    ConstraintLayout layoutEditProfile;
    @BindView(R.id.linearLayout2)
    ConstraintLayout linearLayout2;
    @BindView(R.id.linearLayout1)
    ConstraintLayout layoutThongtin;
    @BindView(R.id.linearLayout4)
    ConstraintLayout layoutPackage;
    @BindView(R.id.linearLayout3)
    ConstraintLayout layoutExit;
    @BindView(R.id.linearLayout6)
    ConstraintLayout layoutHeader;
    @BindView(R.id.btnBackHeader)
    ImageView btnBackHeader;
    @BindView(R.id.txtPhone)
    CustomTextView txtPhone;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.title_header)
    CustomTextView title_header;


    /**
     * Request code for the edit-profile screen; onFragmentResult matches it to reload the profile.
     */
    public static final int EDIT_PROFILE = 1;

    public static final int CHANGE_PASSWORD = 2;

    public static final int REGISTER_COOPERTAION = 3;

    public static ExtendFragment newInstance() {
        Bundle arguments = new Bundle();
        ExtendFragment fragment = new ExtendFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every listener below is set on a field that stays null
        // until this call fills it.
        ButterKnife.bind(this, view);
        btnBackHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        title_header.setText(getResources().getText(R.string.thong_tin_chung));
        // The presenter is created before loadProfile below, which calls it straight away. The
        // presenter reports back through this fragment's IProfileView methods.
        mPresenter = new PresenterInjection().newProfilePresenter(this);
        layoutHeader.setBackgroundResource(R.color.colorHeaderMyList);

        layoutThongtin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users get a snackbar whose button calls gotoLogin, and the edit
                // screen is not opened.
                if (!SharePrefUtils.instance().getLoginStatus()) {
                    showSnackBarWithButton("Bạn chưa login. Login ngay?", "Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoLogin();
                        }
                    });
                } else {
                    // Started for a result with EDIT_PROFILE, so that a RESULT_OK return refreshes
                    // the profile in onFragmentResult.
                    startBrotherForResult(EditProfileFragment.newInstance(userProfile), EDIT_PROFILE);
                }

            }
        });
        loadProfile();
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBrotherFragment(SearchFragment.newInstance(true));
            }
        });
        layoutPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBrotherFragment(PaymentFragment.newInstance());
            }
        });
    }

    public void loadProfile() {
        mPresenter.getProfile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initEvent() {
        layoutExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.logout();
            }
        });
    }

    @Override
    public void authenFail() {
        // Blanks the name and hides the avatar; INVISIBLE keeps the image's layout space, unlike
        // GONE.
        txtPhone.setText("");
        imgAvatar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProfileSuccess(UserProfile userProfile) {
        System.out.println("");
        this.userProfile = userProfile;
        txtPhone.setText(this.userProfile.getDisplayName());
        // The avatar is loaded only for a non-empty URL; otherwise its visibility is left as it
        // was, so after authenFail it stays hidden. Glide.with(this) ties the request to this
        // fragment's lifecycle.
        if (userProfile != null &&  userProfile.getAvatar()!= null && !userProfile.getAvatar().isEmpty()) {
            Glide.with(this)
                    .load(userProfile.getAvatar())
                    .centerCrop()
                    .into(imgAvatar);
            imgAvatar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Pops this screen, reporting the log-out to MainFragment, which opens login.
        setFragmentResult(Activity.RESULT_OK, null);
        onBack();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // Any other result code from the edit screen, such as a cancel, is ignored.
        if (requestCode == EDIT_PROFILE && resultCode == Activity.RESULT_OK) {
            mPresenter.getProfile();
            showSnackBar("Cập nhật thông tin thành công");
        }
        if (requestCode == REGISTER_COOPERTAION) {

            // Result codes other than RESULT_OK and RESULT_FAIL fall through the switch with no
            // message.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mPresenter.getProfile();
                    showSnackBar(getString(R.string.mess_register_cooperation_success));
                    break;
                case RESULT_FAIL:
                    showSnackBar("Có lỗi, vui lòng thử lại sau");
                    break;
            }
        }
    }
}
