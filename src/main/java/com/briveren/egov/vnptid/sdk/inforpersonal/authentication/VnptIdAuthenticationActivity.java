/*
 * Hosts the screens that change the account's phone, user name or password. onCreate picks the
 * first screen and the toolbar title from the method extra and adds the fragment only on first
 * creation. Toolbar Up behaves as Back. The phone screens call onGotoSendOtp to push the OTP
 * screen. onGotoLogout starts a new login and closes this activity.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.VnptIdConstants;
import com.briveren.egov.vnptid.sdk.VnptidBaseActivity;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newpassword.VnptIdNewPasswordFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdCallbackNewPhone;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputOTPFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdNewPhoneInputPhoneFragment;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser.VnptIdNewUsernameFragment;
import com.briveren.egov.vnptid.sdk.login.VnptIdLoginWebActivity;

/**
 * Hosts the account screens. The GOTO_AUTHEN_METHOD extra picks the first one: "SMS" the phone
 * change, "ACCOUNT_PASS" the user-name change, anything else the password change.
 */
public class VnptIdAuthenticationActivity extends VnptidBaseActivity
        implements VnptIdCallbackAuthentication, VnptIdCallbackNewPhone {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vnptid_authentication_activity);
        // A missing extra gives null, which falls through to the password change.
        String method = getIntent().getStringExtra(VnptIdConstants.INTENT_GOTO_AUTHEN_METHOD);
        Fragment fragment;
        int title;
        if (VnptIdConstants.NAME_AUTHENTICATOR_TYPE_SMS.equals(method)) {
            fragment = VnptIdNewPhoneInputPhoneFragment.newInstance();
            title = R.string.vnptid_str_change_phone;
        } else if (VnptIdConstants.NAME_AUTHENTICATOR_TYPE_CHANGE_ACCOUT_PASSWORD.equals(method)) {
            fragment = VnptIdNewUsernameFragment.newInstance();
            title = R.string.vnptid_str_change_username;
        } else {
            fragment = VnptIdNewPasswordFragment.newInstance();
            title = R.string.vnptid_str_change_password;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is set on every creation, including recreation, and always follows the extra
        // rather than the screen shown at the time.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the screen shown before.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_authentication, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up pops the back stack first. On the OTP screen it returns to the phone screen; on
            // the first screen it finishes the activity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The OTP screen goes on the back stack, so Back returns to the number and captcha.
     */
    @Override
    public void onGotoSendOtp(String phoneNumber) {
        // The OTP screen receives the phone number in its arguments, because the phone screen is
        // gone from the container after this replace.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_authentication, VnptIdNewPhoneInputOTPFragment.newInstance(phoneNumber))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Starts a new login (RELOGIN set) and leaves the account screens.
     */
    @Override
    public void onGotoLogout() {
        Intent intent = new Intent(this, VnptIdLoginWebActivity.class);
        intent.putExtra(VnptIdConstants.INTENT_RELOGIN, true);
        startActivity(intent);
        // Finishing here keeps Back on the login screen from coming back to the account screens.
        finish();
    }
}
