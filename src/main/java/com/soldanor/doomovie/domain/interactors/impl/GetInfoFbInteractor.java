/*
 * Runs a Facebook login with the public_profile permission, then asks the Graph API for the user's
 * profile, so that the token, user id, avatar URL and name reach Callback through mMainThread.
 * run() only checks connectivity. The real work registers a FacebookCallback on LoginManager
 * against mCallbackFb and then starts the login from mActivity. Results arrive later through that
 * callback, not from run(). Cancel and error each map to a fixed onFailMessage text.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetInfoFbInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoFbInteractor extends AbstractInteractor implements IGetInfoFbInteractor {
    private Callback mCallback;
    /**
     * CallbackManager the login callback is registered with; the Facebook SDK delivers the login
     * result through it, so the host activity has to forward its activity results to this same
     * instance.
     */
    private CallbackManager mCallbackFb;
    private IDeviceUtils mDeviceUtils;
    /**
     * Starts empty and is overwritten from the Graph response before being passed on.
     */
    private String displayName = "";
    /**
     * Activity the login flow is launched from; its toString() is also written to the log.
     */
    private Activity mActivity;

    public GetInfoFbInteractor(Executor threadExecutor, MainThread mainThread, Callback mCallback, Activity mActivity, IDeviceUtils mDeviceUtils, CallbackManager mCallbackFb) {
        super(threadExecutor, mainThread);
        this.mCallback = mCallback;
        this.mCallbackFb = mCallbackFb;
        this.mDeviceUtils = mDeviceUtils;
        this.mActivity = mActivity;
    }

    @Override
    public void run() {
        // Offline, no login is started and onNoInternetConnection fires instead.
        if (mDeviceUtils.hasInternetConnection()) {
            Log.e("FBLogin", "getInforFBForLogin: " + mActivity.toString());
            getInforFBForLogin();
        } else {
            notifyNoInternet();
        }
    }

    private void getInforFBForLogin() {
        // a still valid session is logged out before a new login starts
        boolean enableButtons = AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();
        if (enableButtons) {
            LoginManager.getInstance().logOut();
        }
        Log.e("FBLogin", "getInforFBForLogin: " + mActivity.toString());
        // The callback is registered on every run() and must be in place before
        // logInWithReadPermissions starts the flow, otherwise the result would have no receiver.
        LoginManager.getInstance().registerCallback(mCallbackFb,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Token and user id are taken from the same AccessToken and captured as
                        // final for the nested Graph callback.
                        final String tokenFb = loginResult.getAccessToken().getToken();
                        final String userID = loginResult.getAccessToken().getUserId();
                        // The avatar URL is only built as a string from the user id, for example
                        // id 123 gives a path ending in /123/picture?type=normal; it is not
                        // fetched here.
                        final String avatarUrl = "http://graph.facebook.com/" + userID + "/picture?type=normal";
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject obje, GraphResponse response) {
                                        Log.v("LoginActivity", response.toString());

                                        try {

                                            // Only name is read from the result. If it is absent,
                                            // the JSONException is printed and no callback is
                                            // posted, so the caller hears nothing further.
                                            displayName = obje.getString("name");
                                            notifyGetInfoFbSuccess(tokenFb, userID, avatarUrl, displayName);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email,gender,birthday");
                        request.setParameters(parameters);
                        // Sends the request asynchronously, so onSuccess returns at once and
                        // success is reported later from onCompleted.
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // The user closed the login dialog, which produces a fixed cancel message.
                        notifyError("Đã hủy đăng nhập Facebook!");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // The exception details are dropped and a fixed failure text is shown
                        // instead.
                        notifyError("Đăng nhập Facebook thất bại, vui lòng kiểm tra lại!");
                    }
                });

        // Starts the login flow; the steps above only set up handlers, so this call has to come
        // last.
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
        Log.e("FBLogin", "getInforFBForLogin: " + mActivity.toString());
    }
    private void notifyError(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailMessage(msg);
            }
        });
    }

    private void notifyNoInternet() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onNoInternetConnection("Không có kết nối mạng, vui lòng kiểm tra lại");
            }
        });
    }

    /**
     * Posts all four values to getInfoFacebookSuccess through mMainThread; the displayName
     * parameter shadows the field of the same name.
     */
    private void notifyGetInfoFbSuccess(final String tokenFb, final String userID, final String avatarUrl, final String displayName) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.getInfoFacebookSuccess(tokenFb, userID, avatarUrl, displayName);
            }
        });
    }
}
