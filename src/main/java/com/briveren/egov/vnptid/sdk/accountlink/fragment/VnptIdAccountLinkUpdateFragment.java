/*
 * Shows the service and user name of the account just linked. It reads them from a
 * VnptIdAccountLinkDataInfoWrapper that newInstance puts in its arguments. Done hands control back
 * to the activity.
 */
package com.briveren.egov.vnptid.sdk.accountlink.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.VnptIdConstants;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdAccountLinkDataInfoWrapper;

/**
 * Shows the account just linked. Done leaves it as Back does, and the activity then ends the add
 * flow.
 */
public class VnptIdAccountLinkUpdateFragment extends Fragment {

    public static Fragment newInstance(VnptIdAccountLinkDataInfoWrapper dataInfoWrapper) {
        Bundle bundle = new Bundle();
        // Keeping the wrapper in the arguments lets the fragment read it again when it is
        // recreated.
        bundle.putSerializable(VnptIdConstants.INTENT_UPDATE_FROM_ACCOUNT_LINK, dataInfoWrapper);
        VnptIdAccountLinkUpdateFragment fragment = new VnptIdAccountLinkUpdateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vnptid_fragment_account_link_update, container, false);
        // This fragment must be made through newInstance; without its arguments, getArguments
        // returns null here.
        VnptIdAccountLinkDataInfoWrapper dataInfoWrapper = (VnptIdAccountLinkDataInfoWrapper)
                getArguments().getSerializable(VnptIdConstants.INTENT_UPDATE_FROM_ACCOUNT_LINK);
        TextView tvService = view.findViewById(R.id.tv_account_link_service);
        TextView tvUsername = view.findViewById(R.id.tv_account_link_username);
        // Each line is the label from resources, then ": ", then the value.
        tvService.setText(getString(R.string.vnptid_str_service) + ": " + dataInfoWrapper.getService());
        tvUsername.setText(getString(R.string.vnptid_str_username) + ": " + dataInfoWrapper.getUsername());
        // Done goes through the activity's Back handling, so the activity decides what follows.
        view.findViewById(R.id.btn_done).setOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }
}
