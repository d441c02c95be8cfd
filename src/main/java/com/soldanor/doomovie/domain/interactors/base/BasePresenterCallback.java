package com.soldanor.doomovie.domain.interactors.base;

/**
 * This is the base structure of common callback methods expected to be present during an interactor -> presenter communication. Specific data access requests should
 * define this interface and extend its interfaces.
 */
public interface BasePresenterCallback {
    void onFailMessage(String msg);
    void onSessionTimeout(String msg);
    void onTokenTimeout(String msg);
    void onLoginOtherDevice(String msg);
    void onNoInternetConnection(String msg);
}
