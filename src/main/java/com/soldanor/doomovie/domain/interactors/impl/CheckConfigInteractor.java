/*
 * Fetches the app configuration for a given version, decodes it and saves it through
 * ISharedPrefUtils. run() always uses the literal token Anonymous. On code 200 it turns the
 * response data into JSON text by Base64-decoding it and XORing each character with a repeating
 * key. That text is parsed twice, by Gson into SharePrefUtils.Config and by org.json for the
 * configSignUp flag, and both values are saved before checkConfigSuccess is posted. Other codes, a
 * null response, no connection or a JSONException each post one failure callback on mMainThread
 * instead.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import android.util.Base64;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.ICheckConfigInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.ConfigResponse;
import com.soldanor.doomovie.domain.service.IAPIService;
import com.soldanor.doomovie.domain.service.IDeviceUtils;
import com.soldanor.doomovie.domain.service.ISharedPrefUtils;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckConfigInteractor extends AbstractInteractor implements ICheckConfigInteractor {
    private ICheckConfigInteractor.Callback mCallback;
    private IAPIService mAPIService;
    private IDeviceUtils mDeviceUtils;
    private ISharedPrefUtils mSharedPrefUtils;

    private int version;

    public CheckConfigInteractor(Executor threadExecutor, MainThread mainThread, ICheckConfigInteractor.Callback callback, IAPIService apiService, IDeviceUtils deviceUtils, ISharedPrefUtils sharedPrefUtils, int version) {
        super(threadExecutor, mainThread);
        mCallback = callback;
        mAPIService = apiService;
        mDeviceUtils = deviceUtils;
        mSharedPrefUtils = sharedPrefUtils;

        this.version = version;
    }

    /**
     * Runs one blocking getConfig call, decodes and saves on success, and posts exactly one
     * callback for the result.
     */
    @Override
    public void run() {
        if (mDeviceUtils.hasInternetConnection()) {
            // The config request never sends the stored login token, even when the user is logged
            // in.
            String token = "Anonymous";

            ConfigResponse configResponse = mAPIService.getConfig(token, this.version);
            if (configResponse != null) {
                switch (configResponse.getCode()) {
                    case 200:
                        // The data field holds Base64 text that must be decoded and XORed with the
                        // key before it can be parsed as JSON.
                        String jsonString = decryptStringWithXORFromHex(configResponse.getData(), "DTSKEY");
                        try {
                            // Built first, so that text which is not a JSON object throws
                            // JSONException and reaches the catch before anything is saved.
                            JSONObject jsonObject = new JSONObject(jsonString);
                            Gson gson = new Gson();
                            JsonParser parser = new JsonParser();

                            JsonObject jsonObjectConfig = (JsonObject) parser.parse(jsonString);
                            SharePrefUtils.Config config = gson.fromJson(jsonObjectConfig, SharePrefUtils.Config.class);

                            // A missing configSignUp, or one that is neither a boolean nor the
                            // text true or false, throws JSONException here and skips both saves
                            // below.
                            boolean isMifi = jsonObject.getBoolean("configSignUp");

                            // Two overloads: the mapped Config object is saved first, then the
                            // configSignUp flag.
                            mSharedPrefUtils.setConfig(config);
                            mSharedPrefUtils.setConfig(isMifi);

                            notifySuccess();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            notifyError("Có lỗi vui lòng thử lại sau");
                        }
                        break;
                    case 404:
                        notifyError(configResponse.getMsg());
                        break;
                    // For 301 and 302 the callback is posted before login status is set false; for
                    // 304 the status is cleared first.
                    case 302:
                    case 301:
                        notifyTokenTimeout(configResponse.getMsg());
                        mSharedPrefUtils.setLoginStatus(false);
                        break;
                    case 304:
                        mSharedPrefUtils.setLoginStatus(false);
                        notifyLoginOtherDevice("Tài khoản của bạn đã được đăng nhập ở thiết bị khác");
                        break;
                    case 999:
                        notifyError(configResponse.getMsg());
                        break;
                    default:
                        notifyError(configResponse.getMsg());
                        break;
                }
            } else {
                notifyError("Có lỗi vui lòng thử lại sau");
            }
        } else {
            notifyNoInternet();
        }
    }

    /**
     * Base64-decodes the input, reads the bytes as text in the platform default charset, then XORs
     * each character with the key character at its position modulo the key length. XOR with the
     * same key twice gives back the input, so the same loop also encodes; empty input yields an
     * empty string.
     */
    private String decryptStringWithXORFromHex(String dataEncoded, String key) {
        byte[] decoded = Base64.decode(dataEncoded, Base64.DEFAULT);
        String hexEncoded = new String(decoded);

        char[] enc = new char[key.length()];
        for (int i = 0; i < key.length(); i++) {
            enc[i] = key.charAt(i);
        }
        StringBuilder result = new StringBuilder();

        int i = 0;
        while (i < hexEncoded.length()) {
            // Key characters repeat: with a key of length 6, index 7 uses key index 1 because 7 %
            // 6 = 1.
            int value = hexEncoded.charAt(i) ^ enc[i % enc.length];
            result.append((char) value);
            i++;
        }

        return result.toString();
    }

    /**
     * checkConfigSuccess carries no data; it is posted only after both config values have been
     * saved.
     */
    private void notifySuccess() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.checkConfigSuccess();
            }
        });
    }

    private void notifyTokenTimeout(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenTimeout(msg);
            }
        });
    }

    private void notifyLoginOtherDevice(final String msg) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onLoginOtherDevice(msg);
            }
        });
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
}
