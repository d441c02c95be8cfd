/*
 * Lets the user set a new password for a mobile number passed at creation, handing both typed
 * fields to the presenter when the button is pressed. It inflates its own layout in onCreateView,
 * while getLayoutId returns 0 and initView and initEvent are empty. Back presses are always
 * consumed and answered with a confirm dialog, whose confirming choice replaces this screen with
 * ForgetPassFragment.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.presenter.ISetNewPassPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;

public class SetNewPassFragment extends BaseFragment implements ISetNewPassPresenter.ISetNewView {


    @BindView(R.id.edit_new_pass)
    CustomEditText mEditNewPass;
    @BindView(R.id.edit_confirm_new_pass)
    CustomEditText mEditRenewPass;
    @BindView(R.id.button_set_new)
    CustomButton mButtonSetNew;
    private ISetNewPassPresenter mPresenter;

    /**
     * Stays "" when there are no arguments, but becomes null if arguments exist without the
     * "Mobile" key.
     */
    private String mobile = "";

    public static SetNewPassFragment newInstance(String mobile) {
        SetNewPassFragment fragment = new SetNewPassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Mobile", mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobile = getArguments().getString("Mobile");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the base class's view field so it holds this inflated layout.
        view = inflater.inflate(R.layout.fragment_password, container, false);
        ButterKnife.bind(this, view);

        // The presenter is created during view creation, so it exists before onResume attaches the
        // click listener that uses it.
        mPresenter = PresenterInjection.getInjection().newSetNewPassPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mButtonSetNew.setOnClickListener(view -> {
            // Both texts are sent as typed, with no check here, together with mobile.
            String newPass = mEditNewPass.getText().toString();
            String renewPass = mEditRenewPass.getText().toString();
            mPresenter.setNewPass(mobile,newPass,renewPass);
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the screen can only be left through the
        // dialog.
        showBack();
        return true;
    }

    //Hiển thị dialog khi người dùng thoát
    private void showBack() {
        // The positive button only dismisses the dialog; the negative one calls startWithPop,
        // replacing this fragment with a new ForgetPassFragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setMessage("Bạn có muốn hủy đặt lại mật khẩu ?");
        builder.setPositiveButton("Không", (dialog, which) -> dialog.dismiss());

        builder.setNegativeButton("Đồng ý", (dialog, which) -> startWithPop(ForgetPassFragment.newInstance()));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void setNewPassSuccess() {

    }

}
