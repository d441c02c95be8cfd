/*
 * Stores user and app settings. Login state, token, avatar, name, phone, user id and several flags
 * go to the default SharedPreferences, while the feedback schedule, survey status and the Config
 * object live only in fields of the singleton and vanish with the process. Callers get the shared
 * object from instance() and must call init with a Context before any preference-backed method,
 * because each of those methods opens the preferences through mContext. Writes use apply, so the
 * in-memory preference map changes at once and the disk write happens later. Getters return a
 * fixed default when a key is absent.
 */
package com.soldanor.doomovie.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.soldanor.doomovie.domain.service.ISharedPrefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SharePrefUtils implements ISharedPrefUtils {
    private static final String PREF_CONFIG = "config";
    private static final String PREF_ACCOUNT_TYPE = "account-type";
    private static final String PREF_NAME = "name";
    private static final String PREF_AVATAR = "avatar";
    private static final String PREF_LOGIN_STATUS = "login status";
    private static final String PREF_MARKETING = "marketing";
    private static final String PREF_ID = "id";
    private static final String PREF_PHONE = "phone";
    private static final String PREF_TOKEN = "token";
    private static final String PREF_FEEDBACK = "PREF_FEEDBACK";
    private static final String PREF_SITE_PRODUCT = "product";
    private static final String PREF_IS_FIRST_LOGIN_ON_DEVICE = "PREF_IS_FIRST_LOGIN_ON_DEVICE";
    public static final String PREF_LINK_KHAO_SAT = "PREF_LINK_KHAO_SAT";

    /**
     * Created on the first call to instance() and returned by every later call.
     */
    private static SharePrefUtils sInstance;
    /**
     * Stays null until init runs, and every method that reads or writes preferences depends on it.
     */
    private Context mContext;
    /**
     * Starts as a Config built with new, so getConfigLoad returns this object, with a null version
     * and all flags false, until setConfig(Config) replaces it.
     */
    private Config config = new Config();
    private List<Integer> timesForShowFeedback = new ArrayList<>();
    private String linkKhaoSat = "";
    private boolean statusKhaoSat = false;

    public static SharePrefUtils instance() {
        if (sInstance == null) sInstance = new SharePrefUtils();
        return sInstance;
    }

    /**
     * Must run before any getter or setter that touches SharedPreferences, because those methods
     * all depend on mContext.
     */
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public List<Integer> getTimesForShowFeedback() {
        return timesForShowFeedback;
    }

    @Override
    public void setTimesForShowFeedback(List<Integer> data) {
        timesForShowFeedback = data;
    }

    @Override
    public void setLoginStatus(Boolean isLogin) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_LOGIN_STATUS, isLogin);
        if (!isLogin) {
            setLoginStatusToken("Anonymous");
            setAvatar("");
        }
        editor.apply();
    }

    @Override
    public Boolean getLoginStatus() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return pref.getBoolean(PREF_LOGIN_STATUS, false);
    }

    @Override
    public void setLoginStatusToken(String token) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_TOKEN, token);
        editor.apply();
    }

    @Override
    public String getLoginStatusToken() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return pref.getString(PREF_TOKEN, "Anonymous");
    }

    @Override
    public void setAvatar(String url) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_AVATAR, url);
        editor.apply();
    }

    @Override
    public String getAvatar() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return pref.getString(PREF_AVATAR, "");
    }

    @Override
    public void setName(String info) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_NAME, info);
        editor.apply();
    }

    @Override
    public String getName() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return pref.getString(PREF_NAME, "");
    }

    @Override
    public void setPhoneNumber(String phone) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_PHONE, phone);
        editor.apply();
    }

    @Override
    public String getPhoneNumber() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Unlike name and avatar, which default to "", phone defaults to null, so callers must
        // handle null.
        return pref.getString(PREF_PHONE, null);
    }

    @Override
    public void setUserId(String userId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_ID, userId);
        editor.apply();
    }

    @Override
    public String getUserId() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Defaults to null when no id has been stored.
        return pref.getString(PREF_ID, null);
    }

    @Override
    public void setValue(String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public String getValue(String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return pref.getString(key, "");
    }

    @Override
    public void setIs4GVinaphone(boolean is_4g) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        // The key is a literal, not one of the constants above, so the getter has to repeat the
        // exact same spelling.
        editor.putBoolean("Is4gVinaphone", is_4g);
        editor.apply();
    }

    @Override
    public boolean Is4GVinaphone() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return pref.getBoolean("Is4gVinaphone", false);
    }

    @Override
    public void setConfig(boolean ConfigLoad) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_CONFIG, ConfigLoad);
        editor.apply();
    }

    @Override
    public boolean getConfig() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return pref.getBoolean(PREF_CONFIG, false);
    }

    @Override
    public void setLoginFirstInDevice(boolean firstInDevice) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_IS_FIRST_LOGIN_ON_DEVICE, firstInDevice);
        editor.apply();
    }

    @Override
    public void setConfig(Config config) {
        this.config = config;
    }

    @Override
    public void setFeedBackStatus(boolean statusKhaoSat) {
        this.statusKhaoSat = statusKhaoSat;
    }

    @Override
    public boolean getFeedBackStatus() {
        return statusKhaoSat;
    }

    public Config getConfigLoad() {
        return config;
    }

    @Override
    public boolean getLoginFirstInDevice() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Returns false when the flag has never been written.
        return pref.getBoolean(PREF_IS_FIRST_LOGIN_ON_DEVICE, false);
    }

    /**
     * Serializable holder of feature flags and a version string. Only support has a setter; every
     * other field has only a getter, so an instance made with new keeps a null version and false
     * flags unless its fields are filled some other way.
     */
    public static class Config implements Serializable {
        private String version;
        private boolean configSignUp;
        private boolean comment;
        private boolean upload;
        private boolean livestream;
        private boolean isforceupdateandroid;
        private boolean channel;
        private boolean galery;
        private boolean khaoSat;
        private boolean support;

        public String getVersion() {
            return version;
        }

        public boolean getSignup() {
            return configSignUp;
        }

        public boolean isOnComment() {
            return comment;
        }

        public boolean isOnUpload() {
            return upload;
        }

        public boolean isOnLivestream() {
            return livestream;
        }

        public boolean isIsforceupdateandroid() {
            return isforceupdateandroid;
        }

        public boolean isCreateChannel() {
            return channel;
        }

        public boolean isUploadGallery() {
            return galery;
        }

        public boolean isKhaoSat() {
            return khaoSat;
        }

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }
    }
}
