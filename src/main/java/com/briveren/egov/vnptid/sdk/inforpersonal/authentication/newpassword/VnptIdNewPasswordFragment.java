/*
 * Runs a change-password screen. The screen holds a form with fields for the old password, the new
 * password and the new password repeated. On a click it checks the new value and hands the trimmed
 * new and old values to the injected presenter. The presenter is wired in two steps: onCreate
 * injects it through the application's authentication component, and onActivityCreated registers
 * this fragment as its view. Results then come back through loadingFailed and updateNewPassWord. A
 * progress layout is shown when a request starts and hidden on each outcome and on view teardown.
 * A SUCCESS status closes the host activity after a short delay.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.VnptIdBaseApplication;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.VnptIdCallbackAuthentication;
import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;
import com.briveren.egov.vnptid.sdk.util.VnptIdValidateUtils;

import javax.inject.Inject;

public class VnptIdNewPasswordFragment extends Fragment implements VnptIdNewPasswordView {
    @Inject
    VnptIdNewPasswordPresenter passwordPresenter;
    /**
     * Holds the bindings returned by ButterKnife.bind in onCreateView.
     */
    private Unbinder unbinder;
    private VnptIdCallbackAuthentication callback;
    @BindView(R.id.oldPassValue)
    AppCompatEditText oldPassValue;
    @BindView(R.id.newPassValue)
    AppCompatEditText newPassValue;
    @BindView(R.id.reNewPassValue)
    AppCompatEditText reNewPassValue;
    @BindView(R.id.btn_change_password)
    Button btnChangePassword;
    @BindView(R.id.ll_backgroud_change_password)
    LinearLayout llBackgroudChangePassword;
    @BindView(R.id.ll_progressbar)
    LinearLayout llProgressbar;

    public static VnptIdNewPasswordFragment newInstance() {
        return new VnptIdNewPasswordFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // VnptIdCallbackAuthentication.
        callback = (VnptIdCallbackAuthentication) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the application's authentication component when one exists, otherwise creates it
        // first. Either way passwordPresenter is set before onCreateView runs. The cast assumes
        // the application class extends VnptIdBaseApplication.
        if (((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent() != null) {
            ((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent().inject(this);
        } else {
            ((VnptIdBaseApplication) getActivity().getApplication()).createAuthenticationComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vnptid_fragment_newpassword, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is registered here, after onCreateView, so the bound views already exist when
        // any presenter callback touches them.
        passwordPresenter.setView(this);
    }

    @Override
    public void loadingFailed(String messenger) {
        llProgressbar.setVisibility(View.GONE);
        // Shows a fixed connection-error text, whatever messenger holds, and it stays until the
        // user dismisses it.
        Snackbar.make(llBackgroudChangePassword, R.string.vnptid_str_error_connect_server, Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    @Override
    public void updateNewPassWord(VnptIdResponse response) {
        llProgressbar.setVisibility(View.GONE);
        // The literal "SUCCESS" is compared case-sensitively. Any other status shows the server's
        // message instead.
        if (response.getStatus().equals("SUCCESS")) {
            Snackbar.make(llBackgroudChangePassword, R.string.vnptid_str_change_passWord_success, Snackbar.LENGTH_SHORT)
                    .show();
            // Waits 1500 ms so the success snackbar can be seen before the activity closes. The
            // null check covers a fragment that was detached during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }, 1500);

        } else {
            Snackbar.make(llBackgroudChangePassword, response.getMessage(), Snackbar.LENGTH_SHORT)
                    .show();
        }

    }

    @OnClick(R.id.btn_change_password)
    public void onViewClicked() {
        // The format rule runs first, then the non-empty and match checks. The old password is not
        // checked here. For example, a new value that passes isValidPassword but differs from the
        // repeat field by one character shows the mismatch message, and no request is made.
        if (VnptIdValidateUtils.isValidPassword(newPassValue.getText().toString().trim())) {
            // All three values are trimmed, so leading and trailing spaces are ignored both in the
            // comparison and in what is sent.
            if (!newPassValue.getText().toString().trim().isEmpty()
                    && newPassValue.getText().toString().trim().equals(reNewPassValue.getText().toString().trim())) {
                llProgressbar.setVisibility(View.VISIBLE);
                // The argument order is the new password first, then the old one.
                passwordPresenter.changeNewPassword(newPassValue.getText().toString().trim(), oldPassValue.getText().toString().trim());
            } else {
                Snackbar.make(llBackgroudChangePassword, R.string.vnptid_re_new_password_dont_match, Snackbar.LENGTH_SHORT)
                        .show();
            }
        } else {
            VnptIdValidateUtils.customSnackbar(
                    llBackgroudChangePassword, getString(R.string.vnptid_validate_newpass)
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the progress layout on teardown, as every request outcome also does.
        llProgressbar.setVisibility(View.GONE);
    }
}
