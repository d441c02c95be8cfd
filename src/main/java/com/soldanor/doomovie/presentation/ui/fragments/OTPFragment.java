/*
 * Drives the screen where a user types a one-time code sent to a phone number. The code goes to
 * the presenter as a login check when otpService is 1, and for any other value as a sign-up
 * together with the stored password; the matching success callback then returns a result and
 * closes the screen. A java.util.Timer ticks once a second on its own thread, decrementing
 * timeCountDown and showing it on the confirm button through the UI thread, and the resend area
 * only acts once that count reaches 0.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.presentation.presenter.ICheckOTPPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.Timer;
import java.util.TimerTask;

public class OTPFragment extends BaseFragment implements ICheckOTPPresenter.ICheckOTPView {


    @BindView(R.id.edit_otp)
    CustomEditText mEditOtp;

    @BindView(R.id.button)
    CustomButton mBtnConfirm;

    @BindView(R.id.button_back)
    ImageButton btnBack;

    @BindView(R.id.layoutResend)
    ConstraintLayout linearLayout;

    /**
     * Filled from the arguments in onCreate; stays empty when there are no arguments, and password
     * stays empty when the two-argument newInstance was used.
     */
    private String phone = "";

    private String password = "";
    private Timer timer;
    private int otpService;
    private ICheckOTPPresenter mPresenter;


    public static OTPFragment newInstance(String phone, int otpService) {
        OTPFragment instance = new OTPFragment();
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putInt("OTPSERVICE", otpService);
        instance.setArguments(args);
        return instance;
    }

    public static OTPFragment newInstance(String phone, String password, int otpService) {
        OTPFragment instance = new OTPFragment();
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putString("password", password);
        args.putInt("OTPSERVICE", otpService);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString("PHONE", "");
            // A missing OTPSERVICE argument falls back to 1, the login-check path.
            otpService = args.getInt("OTPSERVICE", 1);
            password = args.getString("password", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_otp;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        // The task runs with zero delay and decrements at once, so starting from 31 the button
        // first reads 30 and reaches 0 about 30 seconds later.
        timeCountDown = timeCountDownDefault;
        mPresenter = new PresenterInjection().newCheckOTPPresenter(this);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = mEditOtp.getText().toString();
                if (otpService == 1)
                    mPresenter.checkOTP(phone, otp, otpService);
                else
                    mPresenter.signUp(phone, password, otp, otpService);
            }
        });
        startTimerCountDown();
    }

    /**
     * Cancelling an existing timer first keeps only one task decrementing the shared counter; each
     * restart also takes one tick off straight away because of the zero delay.
     */
    private void startTimerCountDown() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCountDown--;
                // When the count hits 0 the timer stops, but this run still posts its update, so
                // the button ends showing (0).
                if (timeCountDown <= 0 && timer != null) {
                    timer.cancel();
                }
                try {
                    // Views may only be changed on the UI thread, so the label update is posted
                    // there; exceptions thrown while posting are swallowed so they do not end the
                    // Timer thread.
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String content = getResources().getText(R.string.xac_nhan) + " (" + timeCountDown + ")";
                            mBtnConfirm.setText(content);
                        }
                    });
                } catch (Exception ex) {
                }

            }
        }, 0, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void initEvent() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend works only after the count reaches 0. The counter is reset to 31 at once,
                // so later taps are ignored, and ticking restarts at once as well.
                if (timeCountDown <= 0) {
                    timeCountDown = timeCountDownDefault;
                    startTimerCountDown();
                    mPresenter.getOTP(phone, otpService);
                }
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so leaving happens only through the dialog.
        showBack();
        return true;
    }

    private void showBack() {
        // The positive button only dismisses the dialog and keeps the user here; the negative
        // button leaves through onBack.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setMessage("Bạn có muốn hủy xác thực OTP ?");
        builder.setPositiveButton("Không", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setNegativeButton("Đồng ý", (dialog, which) -> {
            onBack();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onBack() {
        super.onBack();
    }

    @Override
    public void checkOTPSuccess(LoginResponse response) {
        // Acts only on the login path; isFirstLogin from the response goes back with result code
        // -1 before the screen closes.
        if (otpService == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("isFirstLogin", response.getUserLogin().getIsFirstLogin());
            setFragmentResult(-1, bundle);
            onBack();
        }
    }

    @Override
    public void signUpSuccess() {
        // Acts only when otpService is 2; the phone number is saved before the result is sent and
        // the screen closes.
        if (otpService == 2) {
            SharePrefUtils.instance().setPhoneNumber(phone);
            setFragmentResult(-1, null);
            onBack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here keeps later ticks from updating a button whose view has been
        // torn down.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    int timeCountDownDefault = 31;
    int timeCountDown = 30;

    @Override
    public void getOTPSuccess() {
        // Restarts ticking without touching timeCountDown, which the resend handler has already
        // reset.
        startTimerCountDown();
    }
}
