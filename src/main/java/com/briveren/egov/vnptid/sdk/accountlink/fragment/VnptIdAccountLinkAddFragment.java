/*
 * Collects a service, a user name and a password, and asks the sign-in service to link that
 * account. onAttach takes the host as its VnptIdCallbackAccountLink, and onCreateView fills the
 * fields in from the host activity's mapping type. The button runs linkAccount, which shows a
 * progress panel and blocks Up until the answer comes. On success the answer's message is stored
 * on the activity and the callback moves on to the screen of the new link; on failure the message
 * is shown in a snackbar.
 */
package com.briveren.egov.vnptid.sdk.accountlink.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.VnptIdConstants;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdAccountLinkActivity;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdAccountLinkDataInfoWrapper;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdCallbackAccountLink;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdItemListAccountLink;
import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;
import com.briveren.egov.vnptid.sdk.util.VnptIdValidateUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

/**
 * Links an account of another service: the service, its user name and password. "add:mytv" fixes
 * the service to MyTV; a JSON mapping request ({"service", "username"}) fills the fields in.
 */
public class VnptIdAccountLinkAddFragment extends Fragment {
    private VnptIdCallbackAccountLink callback;
    private LinearLayout llBackgroudAccountLinkAdd;
    private LinearLayout llProgressbar;
    private EditText etService;
    private EditText etUsername;
    private EditText etPassword;

    public static Fragment newInstance() {
        return new VnptIdAccountLinkAddFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement VnptIdCallbackAccountLink, or this cast throws
        // ClassCastException when the fragment is attached.
        callback = (VnptIdCallbackAccountLink) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vnptid_fragment_account_link_add, container, false);
        llBackgroudAccountLinkAdd = view.findViewById(R.id.ll_backgroud_account_link_add);
        llProgressbar = view.findViewById(R.id.ll_progressbar);
        etService = view.findViewById(R.id.et_service);
        etUsername = view.findViewById(R.id.et_username);
        etPassword = view.findViewById(R.id.et_password);
        // The mapping type comes from the host activity, so this fragment must be hosted by
        // VnptIdAccountLinkActivity, or the cast throws.
        String typeMapping = ((VnptIdAccountLinkActivity) getActivity()).getTypeMapping();
        if (VnptIdConstants.GOTO_MAPPING_ACCOUNT_ADD_MYTV.equals(typeMapping)) {
            etService.setText("MyTV");
            // Disabling the field keeps the user from changing the service, while the user name
            // and password stay free to type.
            etService.setEnabled(false);
        } else if (VnptIdValidateUtils.isJSONValid(typeMapping)) {
            // Only service and username are used from the parsed request; the password is always
            // typed. When the mapping type is neither value, all fields start empty.
            VnptIdItemListAccountLink request = new Gson().fromJson(typeMapping, VnptIdItemListAccountLink.class);
            etService.setText(request.getService());
            etUsername.setText(request.getUsername());
        }
        view.findViewById(R.id.btn_link_account).setOnClickListener(v -> linkAccount());
        return view;
    }

    private void linkAccount() {
        // Values are trimmed before the check and before sending, so a password of only spaces
        // counts as empty, and "  abc " is sent as "abc".
        String service = etService.getText().toString().trim();
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // No request is made unless all three fields are filled.
        if (service.isEmpty() || username.isEmpty() || password.isEmpty()) {
            Snackbar.make(llBackgroudAccountLinkAdd, R.string.vnptid_str_account_link_fields_empty, Snackbar.LENGTH_SHORT).show();
            return;
        }
        llProgressbar.setVisibility(View.VISIBLE);
        // Up stays blocked until the answer; the answer handler turns it back on first, whether
        // the link succeeded or not.
        callback.enableHomeAsUp(false);
        VnptIdAccountApi.getInstance().addAccountLink(service, username, password, response -> {
            llProgressbar.setVisibility(View.GONE);
            callback.enableHomeAsUp(true);
            // Any status other than RESPONSE_SUCCESS counts as a failure, and its message is shown
            // as the error text.
            if (response.getStatus().equals(VnptIdConstants.RESPONSE_SUCCESS)) {
                // The message is the new link as JSON; the caller of the activity gets it back.
                ((VnptIdAccountLinkActivity) getActivity()).setDataMapping(response.getMessage());
                // The screen that follows shows the trimmed typed values, not data from the
                // answer.
                callback.onUpdateFromAccountLink(new VnptIdAccountLinkDataInfoWrapper(service, username));
            } else {
                Snackbar.make(llBackgroudAccountLinkAdd, response.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        });
    }
}
