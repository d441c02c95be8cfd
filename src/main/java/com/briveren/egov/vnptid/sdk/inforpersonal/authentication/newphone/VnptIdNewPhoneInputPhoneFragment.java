/*
 * Collects a new phone number and a captcha answer, shows the captcha image, and hands the number
 * to the host activity once the server accepts the request. Both server calls go through the
 * injected presenter, which reports back through updatePhoneNumber or loadingFailed. typeGetApi
 * records which call is outstanding, so that one callback can tell a captcha reply from an OTP
 * reply. The presenter is injected in onCreate and given this view in onActivityCreated, and only
 * then is the first captcha requested.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.R2;
import com.briveren.egov.vnptid.sdk.VnptIdBaseApplication;
import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;
import com.briveren.egov.vnptid.sdk.util.VnptIdValidateUtils;

import javax.inject.Inject;

public class VnptIdNewPhoneInputPhoneFragment extends Fragment implements VnptIdNewPhoneView {

    public static VnptIdNewPhoneInputPhoneFragment newInstance() {
        return new VnptIdNewPhoneInputPhoneFragment();
    }

    @Inject
    VnptIdNewPhonePresenter phonePresenter;

    @BindView(R2.id.input_new_phone)
    AppCompatEditText inputNewPhone;

    @BindView(R2.id.input_captcha)
    AppCompatEditText inputCaptcha;

    @BindView(R2.id.iv_captcha)
    ImageView ivCaptcha;

    @BindView(R2.id.iv_reload_captcha)
    ImageView ivReloadCaptcha;

    @BindView(R2.id.ll_progressbar)
    LinearLayout llProgressbar;

    @BindView(R2.id.btn_change_phone)
    Button btnChangePhone;

    @BindView(R2.id.ll_backgroud_new_phone)
    LinearLayout llBackgroudNewPhone;

    private VnptIdCallbackNewPhone callback;

    private Unbinder unbinder;

    /**
     * Which request is in flight: 1 for a captcha, 2 for the OTP request, -1 for none.
     * updatePhoneNumber reads it to route a SUCCESS reply and sets it back to -1 once that reply
     * is handled.
     */
    private int typeGetApi = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host activity does not implement
        // VnptIdCallbackNewPhone. The reference is used later to move on to the OTP step.
        callback = (VnptIdCallbackNewPhone) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Reuses the application's authentication component if one exists, otherwise creates it,
        // then fills phonePresenter. This has to happen before onActivityCreated uses the
        // presenter.
        if (((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent() != null) {
            ((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent().inject(this);
        } else {
            ((VnptIdBaseApplication) getActivity().getApplication()).createAuthenticationComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vnptid_fragment_newphone_input_phone, container, false);
        // Binding assigns every annotated view field and wires both click handlers to
        // onViewClicked. The view fields are null until this call.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is registered with the presenter before the first captcha request, so that
        // reply can reach updatePhoneNumber.
        phonePresenter.setView(this);
        reloadCaptcha();
    }

    @Override
    public void loadingFailed(String error) {
        llProgressbar.setVisibility(View.GONE);
        // Shows a fixed connection-error message, not the passed text, and it stays on screen
        // until it is replaced or dismissed. typeGetApi keeps its current value.
        Snackbar.make(llBackgroudNewPhone, R.string.vnptid_str_error_connect_server, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void updatePhoneNumber(VnptIdResponse vnptIdResponse) {
        llProgressbar.setVisibility(View.GONE);
        // A reply counts as success only when it is non-null and its status is exactly SUCCESS.
        // Any other status takes the else branch.
        if (vnptIdResponse != null && vnptIdResponse.getStatus().equals("SUCCESS")) {
            if (typeGetApi > -1) {
                if (typeGetApi == 1) {
                    typeGetApi = -1;
                    // For a captcha response the message holds the image as Base64 text.
                    byte[] decodedBytes = Base64.decode(vnptIdResponse.getMessage(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    ivCaptcha.setImageBitmap(bitmap);
                } else if (typeGetApi == 2) {
                    typeGetApi = -1;
                    // The number is read and trimmed from the field when the reply arrives, then
                    // passed to the host, which moves on to the OTP step.
                    callback.onGotoSendOtp(inputNewPhone.getText().toString().trim());
                }
            }
        } else {
            // On failure the typed captcha answer is cleared and, unless the captcha request itself
            // failed, a fresh image is loaded, so the next attempt answers the image on screen.
            Snackbar.make(llBackgroudNewPhone, vnptIdResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
            inputCaptcha.setText("");
            // Example: a failed OTP request (typeGetApi 2) reloads the captcha and sets typeGetApi
            // to 1. A failed captcha request only resets it to -1, so failures do not start a
            // reload loop.
            if (typeGetApi == 1) {
                typeGetApi = -1;
            } else {
                reloadCaptcha();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        llProgressbar.setVisibility(View.GONE);
    }

    @OnClick({R2.id.iv_reload_captcha, R2.id.btn_change_phone})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_reload_captcha) {
            // A reload is ignored while the OTP request is pending, so typeGetApi is not
            // overwritten with 1 before that reply arrives.
            if (typeGetApi != 2) {
                reloadCaptcha();
            }
        } else if (view.getId() == R.id.btn_change_phone) {
            // The checks run in order: first both fields must be non-empty, then the phone format
            // must pass. Only when both pass is the spinner shown and the request sent.
            if (inputNewPhone.getText().toString().trim().isEmpty() || inputCaptcha.getText().toString().trim().isEmpty()) {
                Snackbar.make(llBackgroudNewPhone, R.string.vnptid_str_phone_number_captcha_empty, Snackbar.LENGTH_SHORT).show();
            } else {
                if (!VnptIdValidateUtils.isValidPhoneNumber(inputNewPhone.getText().toString().trim())) {
                    Snackbar.make(llBackgroudNewPhone, R.string.vnptid_str_phone_number_requirement, Snackbar.LENGTH_SHORT).show();
                } else {
                    llProgressbar.setVisibility(View.VISIBLE);
                    // Set to 2 so that a SUCCESS reply goes to the OTP step instead of being
                    // decoded as a captcha image.
                    typeGetApi = 2;
                    phonePresenter.getOtpChangePhone(inputCaptcha.getText().toString().trim(), inputNewPhone.getText().toString().trim());
                }
            }
        }
    }

    private void reloadCaptcha() {
        // Marks the pending call as a captcha request before asking the presenter, so the reply is
        // decoded as an image.
        typeGetApi = 1;
        phonePresenter.generateCaptcha();
        llProgressbar.setVisibility(View.VISIBLE);
    }
}
