/*
 * Shows a one-time-code entry dialog whose confirm button label counts down from 60 seconds,
 * driven by a java.util.Timer that ticks once a second and posts each label change to the
 * fragment's activity UI thread. The same remaining-time field gates the resend button, which only
 * asks the callback for a new code and restarts the countdown once the count has reached zero.
 * Confirming with non-empty input closes the dialog, stops the timer and passes the typed text to
 * ICallback.onConfirm. The countdown starts in onCreate, so the views and the timer exist only
 * after the dialog is first shown.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

import java.util.Timer;
import java.util.TimerTask;

public class DialogOTP extends BaseDialog {
    @BindView(R.id.button_login_otp)
    CustomButton mButtonConfirm;
    @BindView(R.id.btn_cancel)
    ImageButton mButtonClose;

    @BindView(R.id.customEditText2)
    CustomEditText tfOtp;
    @BindView(R.id.txt_header)
    CustomTextView txtHeader;
    @BindView(R.id.content)
    CustomTextView txtContent;
    @BindView(R.id.btnResend)
    CustomButton btnResend;
    private BaseFragment baseFragment;

    /**
     * Seconds left; the timer thread writes it and the resend click handler reads it on the UI
     * thread.
     */
    private int time = 60;
    /**
     * Replaced on every startCountDown, so cancel calls only reach the latest timer.
     */
    private Timer timer;
    private ICallback mCallback;
    public interface ICallback {

        void onConfirm(String otp);
        void resendOTP();
    }

    /**
     * The fragment supplies the activity whose UI thread receives the countdown label updates; it
     * must still be attached while the timer runs.
     */
    public DialogOTP(Context context, ICallback callback, BaseFragment baseFragment) {
        super(context);
        this.mCallback = callback;
        this.baseFragment = baseFragment;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Null until onCreate has run, so dismissing a dialog that was never shown skips the
        // cancel.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * With delay 0 and period 1000 the first tick runs at once, so the label reads "(59s)"
     * immediately; on the sixtieth tick time reaches 0, the plain label is restored and the task
     * cancels its own timer.
     */
    private void startCountDown() {
        time  = 60;
         timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                if (time <= 0) {
                    // TimerTask runs on the timer's background thread, so view changes are posted
                    // to the UI thread.
                    baseFragment.getActivity().runOnUiThread(new Runnable() {


                        @Override
                        public void run() {
                            mButtonConfirm.setText("Xác nhận");
                        }
                    });
                    timer.cancel();
                    return;
                }
                baseFragment.getActivity().runOnUiThread(new Runnable() {


                    @Override
                    public void run() {
                        mButtonConfirm.setText("Xác nhận (" + time + "s)");
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_otp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        mButtonClose.setOnClickListener(view -> {
            timer.cancel();
            this.dismiss();
        });
        startCountDown();
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown is running (time above zero), resend taps do nothing.
                if (time <= 0) {
                    mCallback.resendOTP();
                    startCountDown();
                }
            }
        });
        mButtonConfirm.setOnClickListener(view -> {

            // Empty input is ignored and the dialog stays open.
            if (tfOtp.getText().toString().length() > 0) {
                this.dismiss();
                timer.cancel();
                mCallback.onConfirm(tfOtp.getText().toString());
            }
        });

    }

    /**
     * The text views are bound in onCreate, so call this after show().
     */
    public void setData(String content, String header) {
        txtContent.setText(content);
        txtHeader.setText(header);
    }
}
