package com.briveren.egov.vnptid.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.briveren.egov.vnptid.sdk.R;

/**
 * Watches the connection while the OTP screen waits for a code: when the device goes offline it
 * tells the user, since neither a resend nor the confirmation can reach the service then.
 */
public class OtpReceiver extends BroadcastReceiver {
    private final Context context;

    public OtpReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        if (i.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            Toast.makeText(context, R.string.vnptid_str_no_network, Toast.LENGTH_SHORT).show();
        }
    }
}
