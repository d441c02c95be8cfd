/*
 * Asks for a phone number and, once the user confirms it in a dialog, passes it to the presenter's
 * forgetPass request. onCreateView inflates and binds the layout itself, then creates the
 * presenter. The button listener is set in onResume, so it is set again on every resume. The
 * success callback does nothing.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.presenter.IForgetPassPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;

public class ForgetPassFragment extends BaseFragment implements IForgetPassPresenter.IForgetView {

    private IForgetPassPresenter mPresenter;
    @BindView(R.id.button_forget)
    CustomButton mButtonForget;
    @BindView(R.id.edit_phone)
    CustomEditText mEditPhone;
    /**
     * Number captured when the button is pressed; both the dialog message and the request use it.
     */
    private String mobile;

    public static ForgetPassFragment newInstance() {
        return new ForgetPassFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the view field itself and binds right away, so init can rely on the bound views.
        view = inflater.inflate(R.layout.fragment_forget_pass, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mPresenter = PresenterInjection.getInjection().newForgetPassPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume installs a fresh listener that replaces the previous one.
        mButtonForget.setOnClickListener((View v) -> {
            // Read at click time, so the latest text is used; there is no check, so an empty
            // number reaches the dialog and the request as typed.
            ForgetPassFragment.this.mobile = mEditPhone.getText().toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setMessage("Chúng tôi sẽ gửi một tin nhắn tới số điện thoại " + mobile + ". Vui lòng xác nhận lại một lần nữa đây là số điện thoại của bạn");
            // The positive button only closes the dialog; the negative button is the one that
            // sends the request.
            builder.setPositiveButton("Không", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            // Sends exactly the number shown in the dialog message.
            builder.setNegativeButton("Có", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    mPresenter.forgetPass(mobile);
                }
            });
            builder.create().show();
        });
    }

    /**
     * Returns 0; this class's layout comes from its own onCreateView.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Left empty, so success brings no message or screen change.
     */
    @Override
    public void onForgetPassSuccess() {

    }

}
