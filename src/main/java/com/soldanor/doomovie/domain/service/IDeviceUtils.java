package com.soldanor.doomovie.domain.service;

/**
 * Argument-free queries on device state. The unit of the screen width and height is set by the
 * implementation.
 */
public interface IDeviceUtils {

    /**
     * return : true or false
     * checkConnectWifi
     */
    boolean checkConnectWifi();

    /**
     * hasInternetConnection
     */
    boolean hasInternetConnection();

    /**
     * hasGPSEnabled
     * return: true or false
     */
    boolean hasGPSEnabled();

    /**
     * getDeviceId
     * return: device id
     */
    String getDeviceId();

    /**
     * getSDKVersion
     * return: SDKVersion
     */
    int getSDKVersion();

    /**
     * getWidthScreen
     * return: WidthScreen
     */
    int getWidthScreen();

    /**
     * getHeightScreen
     * return: HeightScreen
     */
    int getHeightScreen();

    /**
     * return: current SSID
     */
    String getCurrentSSID();

}
