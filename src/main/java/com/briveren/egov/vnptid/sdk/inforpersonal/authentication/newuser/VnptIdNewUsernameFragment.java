/*
 * Lets the signed-in user choose a new username, confirmed by the password, and logs them out once
 * the server accepts it. The old username is filled from the application object when the view is
 * built. The button validates the new name locally and then asks the injected presenter to change
 * it. The presenter answers through updateNewUserName or loadingFailed, and the host activity,
 * cast to VnptIdCallbackAuthentication, carries out the logout.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.VnptIdCallbackAuthentication;
import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;
import com.briveren.egov.vnptid.sdk.util.VnptIdValidateUtils;

import javax.inject.Inject;

public class VnptIdNewUsernameFragment extends Fragment implements VnptIdNewUsernameView {
    public static VnptIdNewUsernameFragment newInstance() {
        return new VnptIdNewUsernameFragment();
    }

    @Inject
    VnptIdNewUsernamePresenter usernamePresenter;

    @BindView(R2.id.oldUserNameValue)
    AppCompatEditText oldUserNameValue;

    @BindView(R2.id.newUserNameValue)
    AppCompatEditText newUserNameValue;

    @BindView(R2.id.passTextValue)
    AppCompatEditText passTextValue;

    @BindView(R2.id.btn_change_accout)
    Button btnChangeAccout;

    @BindView(R2.id.ll_backgroud_new_username)
    LinearLayout llBackgroudNewUsername;

    @BindView(R2.id.ll_progressbar)
    LinearLayout llProgressbar;

    private VnptIdCallbackAuthentication callback;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host activity does not implement
        // VnptIdCallbackAuthentication. The reference is used later to trigger logout.
        callback = (VnptIdCallbackAuthentication) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Shares the application's authentication component, creating it on first use, so
        // usernamePresenter is set before onActivityCreated.
        if (((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent() != null) {
            ((VnptIdBaseApplication) getActivity().getApplication()).getAuthenticationComponent().inject(this);
        } else {
            ((VnptIdBaseApplication) getActivity().getApplication()).createAuthenticationComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vnptid_fragment_newuser, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * init datas for views
     */
    private void initViews() {
        // The current username comes from the application object, so the field shows whatever
        // value it holds when the view is inflated.
        oldUserNameValue.setText(((VnptIdBaseApplication) getActivity().getApplication()).getUserVariable());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering the view lets the presenter deliver results to updateNewUserName. No request
        // is sent until the button is pressed.
        usernamePresenter.setView(this);
    }

    @Override
    public void loadingFailed(String error) {
        llProgressbar.setVisibility(View.GONE);
        // The error stays until it is replaced or dismissed.
        Snackbar.make(llBackgroudNewUsername, R.string.vnptid_str_error_connect_server, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void updateNewUserName(VnptIdResponse vnptIdResponse) {
        llProgressbar.setVisibility(View.GONE);
        // Success requires a non-null reply whose status is exactly SUCCESS.
        if (vnptIdResponse != null && vnptIdResponse.getStatus().equals("SUCCESS")) {
            Snackbar.make(llBackgroudNewUsername, R.string.vnptid_str_change_name_success, Snackbar.LENGTH_SHORT).show();
            // Logout is delayed by 1500 ms so the success message can be read before the host
            // leaves this screen. The Handler posts to the looper of the thread that creates it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onGotoLogout();
                }
            }, 1500);
        } else {
            // Any other reply shows the server's own message text.
            Snackbar.make(llBackgroudNewUsername, vnptIdResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @OnClick(R2.id.btn_change_accout)
    public void onViewClicked() {

        // Only the new username is validated here. The trimmed password is sent as typed,
        // including when it is empty.
        if (VnptIdValidateUtils.isValidUserName(newUserNameValue.getText().toString().trim())) {
            llProgressbar.setVisibility(View.VISIBLE);
            usernamePresenter.changeUserName(newUserNameValue.getText().toString().trim(), passTextValue.getText().toString().trim());
        } else {
            // A rejected name gets the custom snackbar, which stays until its confirm button is
            // tapped.
            customSnackbar(llBackgroudNewUsername, R.string.vnptid_str_accout_illegal);
        }
    }

    /**
     * Shows stringId in an indefinite snackbar. The standard text is hidden and a custom layout is
     * placed first in the snackbar's view, and that layout's confirm button dismisses the
     * snackbar.
     */
    private void customSnackbar(View view, int stringId) {

        Snackbar mySnackbar = Snackbar.make(view, stringId, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) mySnackbar.getView();
        TextView textView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        View snackView = getLayoutInflater().inflate(R.layout.vnptid_my_custom_snackbar, null);
        TextView messageTxt = snackView.findViewById(R.id.txt_content);
        messageTxt.setText(getString(stringId));
        messageTxt.setTextColor(Color.WHITE);
        TextView btnConfirm = snackView.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySnackbar.dismiss();
            }
        });
        // Padding is cleared so the custom layout fills the snackbar's whole area.
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
        mySnackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        llProgressbar.setVisibility(View.GONE);
    }
}
