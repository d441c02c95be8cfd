/*
 * Runs the login screen: it starts sign-in either through an installed companion app or through a
 * login web activity, and passes the results to the login presenter. initView binds views and
 * creates the presenter, and if the fragment was built with a token it logs in with that token at
 * once. The login button checks whether the package in packageName is installed to pick the path.
 * The web activity replies through onActivityResult, which parses the user-info JSON with Gson and
 * builds the login request. On success the presenter calls onLoginSuccess, which reports RESULT_OK
 * to the caller and closes the screen.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.UserInfoVnptId;
import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.presentation.presenter.ILoginPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.MainThreadImpl;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.service.DeviceUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Timer;
import java.util.TimerTask;

public class LoginFragment extends BaseFragment implements ILoginPresenter.ILoginView,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    /**
     * Request code that onActivityResult matches for a Google sign-in result.
     */
    private static final int LOGIN_GOOGLE = 20;
    /**
     * Request code for the login web activity started from the login button.
     */
    private static final int REQUEST_CODE_LOGIN_SDK = 2;
    @BindView(R.id.button_login) CustomButton mButtonLogin;
    @BindView(R.id.txtSkip) TextView txtSkip;

    public static final int OTP_SERVICE_LOGIN = 1;
    public final static int OTP_SERVICE_REGISTER = 2;
    private GoogleSignInOptions gso;
    private GoogleApiClient mGClient;
    private String phone;
    private ILoginPresenter mPresenter;
    /**
     * Package whose presence decides which login path the button takes; being public and static,
     * it can be changed from outside before a click.
     */
    public static String packageName="com.briveren.media";
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static LoginFragment newInstance(String phone) {
        Bundle args = new Bundle();
        // The phone argument is stored under the key token_id, and initView reads it back as a
        // token.
        args.putString("token_id", phone);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        mPresenter = PresenterInjection.getInjection().newLoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
          ButterKnife.bind(this, view);
        init();
        // Both factory methods set arguments, so getArguments is non-null when the fragment is
        // built through them; with the no-argument factory the key is absent and no automatic
        // login happens.
        String tokenId = getArguments().getString("token_id");
        if(tokenId != null) {
            // Request built from the device id, a fixed string in the second slot (where the
            // activity-result path puts the user's mobile number), the token and the CLIP code.
            InfoLoginVnpt infoLoginVnpt = new InfoLoginVnpt(
                    DeviceUtils.instance().getDeviceId(),
                    "@@",
                    tokenId,
                    "CLIP");
            mPresenter.loginVnptID(infoLoginVnpt);
        }
    }

    @Override
    protected void initEvent() {
        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the package is installed, an implicit DIGI_LIFE intent is sent through a
                // chooser; otherwise the web login activity is loaded by class name.
                boolean isInstalled2 = isPackageInstalled(packageName, getContext());
                if(isInstalled2){
                    Intent intent = new Intent();
                       intent.setAction("DIGI_LIFE");
                       intent.putExtra("action_type","loginsso");
                       intent.putExtra("vertical_app","MOVIE");
                       // A chooser with no title lets the system list the apps handling the
                       // action; this path uses startActivity, so no result comes back here.
                       Intent chooserIntent = Intent.createChooser(intent, null);
                       getContext().startActivity(chooserIntent);
                }else{
                     try {
                         // The activity class is looked up by name, so if it is absent only a
                         // stack trace is printed and the click does nothing.
                         Intent i = new Intent(getActivity(), Class.forName("com.briveren.egov.vnptid.sdk.login.VnptIdLoginWebActivity"));
                         i.putExtra("CLIENT_INFO", "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET:MOVIE");
                         // These flags pair with the GET_USER_INFO_RESULT and GET_ID_TOKEN_RESULT
                         // extras read back in onActivityResult.
                         i.putExtra("GET_USER_INFO", true);
                         i.putExtra("GET_ID_TOKEN", true);
                         startActivityForResult(i,REQUEST_CODE_LOGIN_SDK );
                     } catch (ClassNotFoundException e) {
                         e.printStackTrace();
                     }
                }
            }
        });

        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_GOOGLE) {
            if (resultCode == Activity.RESULT_OK) {
                // On success the token, account id, photo URL rebuilt as https plus host and path
                // (any query dropped) and display name go to the presenter; a cancel hides
                // progress and shows a message.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                GoogleSignInAccount acct = result.getSignInAccount();
                String Name = acct.getDisplayName();
                String id = acct.getId();
                String idToken = acct.getIdToken();
                String Pic = "https://" + acct.getPhotoUrl().getHost() + acct.getPhotoUrl().getPath();
                mPresenter.loginGoogle(idToken, id, Pic, Name);
            } else {
                hideProgress();
                showSnackBar("Đã hủy đăng nhập với Google");
            }
        }
        // Only a successful reply from the web activity is handled; a cancelled one returns
        // without feedback.
        if (requestCode == REQUEST_CODE_LOGIN_SDK&& resultCode ==Activity.RESULT_OK) {
            String getUserInfoResult = data.getStringExtra("GET_USER_INFO_RESULT");
            String getIdTokenResult = data.getStringExtra("GET_ID_TOKEN_RESULT");
            System.out.println("");
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // Gson returns null for a null or empty JSON string, and the check below then ends
            // here without logging in.
            UserInfoVnptId userInfo = gson.fromJson(getUserInfoResult, UserInfoVnptId.class);
            if(userInfo == null) { //  kiểm tra điều kiện lấy thông tin.
                return;
            }
            // The token is stored on the user info only when present.
            if(getIdTokenResult != null) {
                userInfo.setUserToken(getIdTokenResult);
            }


            // Same request shape as in initView, with the user's mobile number in the second slot.
            InfoLoginVnpt infoLoginVnpt = new InfoLoginVnpt(
                    DeviceUtils.instance().getDeviceId(),
                    userInfo.getMobile(),
                    getIdTokenResult,
                    "CLIP");
            mPresenter.loginVnptID(infoLoginVnpt);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
        super.onFragmentResult(requestCode, resultCode, args);
        // 9999 is the request code used to open the OTP screen in onGetOTPSuccess; on success this
        // screen closes and passes the returned bundle on to its own caller.
        if (requestCode == 9999) {
            if (resultCode == Activity.RESULT_OK) {
                onBack();
                setFragmentResult(Activity.RESULT_OK, args);
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLoginSuccess() {
        // Reports RESULT_OK with no bundle to the fragment that opened this one, then closes this
        // screen.
        setFragmentResult(Activity.RESULT_OK, null);
        hideProgress();
        onBack();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        showSnackBar("Login Google failed: " + connectionResult.getErrorMessage());
    }

    private void onClickRegister() {
        showProgress();
        startBrotherForResult(RegisterPhoneFragment.newInstance(), 9292);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadImpl.getInstance().post(() -> hideProgress());
            }
        }, 500);
    }

    @Override
    public void onGetOTPSuccess() {
        // Progress shows while the OTP screen opens and is hidden 200 ms later; the Timer fires on
        // a background thread, so the hide is posted to the main thread.
        showProgress();
        startBrotherForResult(OTPFragment.newInstance(phone, OTP_SERVICE_LOGIN),
                9999);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadImpl.getInstance().post(() -> hideProgress());
            }
        }, 200);
    }

    /**
     * Returns true only when the package manager knows the package; NameNotFoundException signals
     * that it is not installed.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
