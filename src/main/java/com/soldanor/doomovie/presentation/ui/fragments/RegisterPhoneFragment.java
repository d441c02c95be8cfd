/*
 * Collects a phone number and password for registration, asks the presenter to send an OTP, and on
 * success opens OTPFragment for a result. initView binds the views and sets up the back button and
 * toolbar title. initEvent creates the presenter and the send button handler, so it must run
 * before any click. When OTPFragment returns OK, this fragment passes OK up to its own caller and
 * closes.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.presenter.IRegisterPhonePresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class RegisterPhoneFragment extends BaseFragment implements IRegisterPhonePresenter.IChekcOTPView {
    @BindView(R.id.edit_phone)
    CustomEditText mEditPhone;
    @BindView(R.id.edit_password)
    CustomEditText mEditPassword;
    @BindView(R.id.button_otp)
    CustomButton mButtonSendOTP;
    @BindView(R.id.button_back)
    ImageButton btnBack;
    @BindView(R.id.txtNameToolbar)
    CustomTextView textTitle;
    private IRegisterPhonePresenter mPresenter;

    /**
     * Captured at click time and reused in getOTPSuccess, so OTPFragment receives the values from
     * the last click, not what the fields hold when the OTP arrives.
     */
    private String phone = "", password ="" ;
    public RegisterPhoneFragment() {
    }

    public static RegisterPhoneFragment newInstance() {
        RegisterPhoneFragment fragment = new RegisterPhoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        textTitle.setText(R.string.register);
        textTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        mPresenter = new PresenterInjection().newRegisterPhonePresenter(this);

        mButtonSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phone = mEditPhone.getText().toString();
                password = mEditPassword.getText().toString();
                // Only passwords longer than 6 characters pass: length 6 is rejected and 7
                // accepted. The phone number is not checked here.
                if (password.length() > 6) {
                    mPresenter.getOTP(phone, 2);
                } else {
                    showSnackBar("Vui lòng nhập mật khẩu lớn hơn 6 ký tự");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void getOTPSuccess() {
        // Request code 9292 must match the check in onFragmentResult, or the OTP result is
        // ignored.
        startBrotherForResult(OTPFragment.newInstance(phone, password, 2), 9292);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK; on any other result this screen stays open.
        if (requestCode == 9292 && resultCode == -1) {
            setFragmentResult(-1, null);
            onBack();
        }
    }
}
