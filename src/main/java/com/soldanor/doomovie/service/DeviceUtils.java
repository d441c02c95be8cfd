package com.soldanor.doomovie.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.soldanor.doomovie.domain.service.IDeviceUtils;

/**
 * Device state read from the Android system services. Lazily created singleton; init must run
 * before any query, because each one reads mContext. Screen sizes are in pixels.
 */
public class DeviceUtils implements IDeviceUtils {

    private static DeviceUtils sInstance;
    private Context mContext;

    public static DeviceUtils instance() {
        if (sInstance == null) sInstance = new DeviceUtils();
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    @Override
    public boolean checkConnectWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean hasInternetConnection() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public boolean hasGPSEnabled() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The Android id (Settings.Secure.ANDROID_ID), sent to the server as the device id.
     */
    @SuppressLint("HardwareIds")
    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public int getWidthScreen() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeightScreen() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * SSID of the current Wi-Fi network, in quotes as Android reports it.
     */
    @Override
    public String getCurrentSSID() {
        WifiManager wm = (WifiManager) mContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getSSID();
    }
}
