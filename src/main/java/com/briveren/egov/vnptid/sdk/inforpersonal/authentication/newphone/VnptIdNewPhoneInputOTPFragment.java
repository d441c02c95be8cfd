/*
 * Runs the screen where the user confirms a new phone number with a one-time code. The number
 * arrives in the arguments under NEW_PHONE_NUMBER and is displayed once the activity exists. The
 * code can be typed in, or filled from an SMS result and then submitted by a simulated click.
 * Three presenter requests share one callback, updatePhoneNumber, and typeGetApi records which one
 * is pending: 1 loads a captcha image, 2 requests a new code after captcha entry, and 3 submits
 * the code. Resending opens a captcha dialog whose dialog and image view are kept in fields, so
 * the callback can update or close them.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.VnptIdBaseApplication;
import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;
import com.briveren.egov.vnptid.sdk.network.OtpReceiver;
import com.briveren.egov.vnptid.sdk.util.VnptIdValidateUtils;
import com.briveren.egov.vnptid.sdk.util.custom.VnptIdInforOtpInputView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VnptIdNewPhoneInputOTPFragment extends Fragment implements VnptIdNewPhoneView {
    @Inject
    VnptIdNewPhonePresenter phonePresenter;
    /**
     * Set in onAttach. The cast throws if the host does not implement VnptIdCallbackNewPhone.
     */
    private VnptIdCallbackNewPhone callback;
    @BindView(R.id.tv_resend_opt)
    TextView tvResendOpt;
    @BindView(R.id.btn_send_otp)
    Button btnSendOtp;
    @BindView(R.id.ll_progressbar)
    LinearLayout llProgressbar;
    @BindView(R.id.ll_backgroud_input_otp)
    LinearLayout llBackgroudInputOtp;
    /**
     * -1 means no request is pending. It is set to 1, 2 or 3 just before the matching presenter
     * call and reset to -1 when a SUCCESS reply is handled. Because one field tracks every
     * request, starting a new request overwrites the marker of one still in flight.
     */
    private int typeGetApi = -1;
    private AlertDialog alertDialogCaptcha;
    /**
     * Assigned only when the resend dialog is built. Case 1 of updatePhoneNumber draws the decoded
     * captcha into it.
     */
    private ImageView ivCaptcha;
    private Unbinder unbinder;
    /**
     * Stays empty when no arguments were given, and that empty value is then sent with the code
     * and captcha requests.
     */
    private String phoneNumber = "";
    @BindView(R.id.et_otp)
    VnptIdInforOtpInputView etOtp;
    @BindView(R.id.tv_phone_new)
    TextView tvPhoneNew;
    private OtpReceiver otpReceiver;

    public static VnptIdNewPhoneInputOTPFragment newInstance(String phoneNum) {
        Bundle bundle = new Bundle();
        // This key must match the one read back in onActivityCreated.
        bundle.putString("NEW_PHONE_NUMBER", phoneNum);
        VnptIdNewPhoneInputOTPFragment fragment = new VnptIdNewPhoneInputOTPFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callback = (VnptIdCallbackNewPhone) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent() != null) {
            ((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent().inject(this);
        } else {
            ((VnptIdBaseApplication) getActivity().getApplication()).createAuthenticationComponent().inject(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 2 with RESULT_OK.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The key is the Google Play services SMS API extra that carries the message text.
            // parseOneTimeCode pulls the code out of that text.
            String messageSms = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            String otp = VnptIdValidateUtils.parseOneTimeCode(messageSms);
            // A null or empty parse result leaves the field untouched and submits nothing.
            if (otp != null && otp.length() > 0) {
                etOtp.setText(otp);
                // performClick goes through the bound listener, so the same empty check and the
                // typeGetApi = 3 path apply as for a manual tap.
                btnSendOtp.performClick();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vnptid_fragment_newphone_input_otp, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Each view creation registers a receiver, and the unregister in onDestroyView matches it.
        registerNetWorkReceiver();
        return view;
    }

    private void registerNetWorkReceiver() {
        // Below API 24 no receiver is created, so otpReceiver stays null and onDestroyView skips
        // unregistering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            otpReceiver = new OtpReceiver(getContext());
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(otpReceiver, intentFilter);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Read here because tvPhoneNew is bound in onCreateView, which runs before
            // onActivityCreated.
            phoneNumber = (String) getArguments().get("NEW_PHONE_NUMBER");
            tvPhoneNew.setText(getString(R.string.vnptid_str_otp_phone_number_new) + " " + phoneNumber);
        }
        phonePresenter.setView(this);
    }

    private void initViews() {
    }

    @Override
    public void loadingFailed(String messenger) {
        llProgressbar.setVisibility(View.GONE);
        // typeGetApi keeps its value on this path, so the next successful reply is handled
        // according to the last marker set.
        Snackbar.make(llBackgroudInputOtp, R.string.vnptid_str_error_connect_server, Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    @Override
    public void updatePhoneNumber(VnptIdResponse vnptIdAccountRegisterResponse) {
        llProgressbar.setVisibility(View.GONE);
        if (vnptIdAccountRegisterResponse != null && vnptIdAccountRegisterResponse.getStatus().equals("SUCCESS")) {
            // When the marker is -1, a successful reply only hides the progress layout.
            if (typeGetApi > -1) {
                switch (typeGetApi) {
                    case 1:
                        typeGetApi = -1;
                        // For a captcha reply the message holds a Base64 image. It is decoded to
                        // bytes and then to a bitmap for the dialog's image view.
                        byte[] decodedString = Base64.decode(vnptIdAccountRegisterResponse.getMessage(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        ivCaptcha.setImageBitmap(decodedByte);
                        break;
                    case 2:
                        typeGetApi = -1;
                        // The dialog may already be gone through its close icon. The code field is
                        // cleared so the newly sent code can be entered.
                        if (alertDialogCaptcha != null && alertDialogCaptcha.isShowing()) {
                            alertDialogCaptcha.dismiss();
                        }
                        etOtp.getText().clear();
                        break;
                    case 3:
                        typeGetApi = -1;
                        Snackbar.make(llBackgroudInputOtp, vnptIdAccountRegisterResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        // After 1500 ms the activity finishes, and a sticky
                        // ReloadAuthenticationEvent is posted so that a subscriber which registers
                        // later still receives it.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                                EventBus.getDefault().postSticky(new ReloadAuthenticationEvent(true));
                            }
                        }, 1500);
                        break;
                }
            }
        } else {
            // Any failure, whichever request caused it, shows the server's message and clears the
            // code field.
            Snackbar.make(llBackgroudInputOtp, vnptIdAccountRegisterResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
            etOtp.getText().clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        llProgressbar.setVisibility(View.GONE);
        // Nulling the receiver after unregistering keeps a later onDestroyView from unregistering
        // it twice when no new receiver was registered.
        if (otpReceiver != null) {
            getContext().unregisterReceiver(otpReceiver);
            otpReceiver = null;
        }
    }

    @OnClick({R.id.tv_resend_opt, R.id.btn_send_otp})
    public void onViewClicked(View view) {
        // One handler serves both bound views, and the clicked view's id decides the action.
        int viewId = view.getId();
        if (viewId == R.id.tv_resend_opt) {
            createAlertResentOtp();
        } else if (viewId == R.id.btn_send_otp) {
            // For example, a code of only spaces trims to empty and shows the empty-code message
            // without calling the presenter.
            if (!etOtp.getText().toString().trim().isEmpty()) {
                typeGetApi = 3;
                VnptIdChangePhoneBody body = new VnptIdChangePhoneBody(
                        etOtp.getText().toString().trim(),
                        phoneNumber
                );
                phonePresenter.changePhoneNumber(body);
            } else {
                Snackbar.make(llBackgroudInputOtp, R.string.vnptid_str_otp_empty, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a new non-cancelable dialog each time resend is tapped. It replaces any earlier
     * dialog and image view held in the fields.
     */
    private void createAlertResentOtp() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.vnptid_alert_custom_reload_captcha, null);
        dialogBuilder.setView(dialogView);
        AppCompatEditText editText = dialogView.findViewById(R.id.input_captcha);
        ivCaptcha = dialogView.findViewById(R.id.iv_captcha);
        ImageView ivCloseAlert = dialogView.findViewById(R.id.iv_close_alert);
        ImageView ivReloadCaptcha = dialogView.findViewById(R.id.iv_reload_captcha);
        Button btnChangeCaptcha = dialogView.findViewById(R.id.btn_change_captcha);
        alertDialogCaptcha = dialogBuilder.create();
        ivCloseAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCaptcha.dismiss();
            }
        });
        btnChangeCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marker 2 is set before the request, so a successful reply closes this dialog and
                // clears the code field.
                if (!editText.getText().toString().trim().isEmpty()) {
                    typeGetApi = 2;
                    phonePresenter.getOtpChangePhone(editText.getText().toString().trim(), phoneNumber);
                } else {
                    Snackbar.make(llBackgroudInputOtp, R.string.vnptid_str_input_captcha_empty, Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        ivReloadCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadCaptcha();
            }
        });
        // The first captcha is requested before the dialog shows, and the progress layout stays
        // visible until a reply arrives.
        reloadCaptcha();
        alertDialogCaptcha.show();
    }

    private void reloadCaptcha() {
        // Setting marker 1 first makes updatePhoneNumber treat the reply as a Base64 image.
        typeGetApi = 1;
        phonePresenter.generateCaptcha();
        llProgressbar.setVisibility(View.VISIBLE);
    }

}
