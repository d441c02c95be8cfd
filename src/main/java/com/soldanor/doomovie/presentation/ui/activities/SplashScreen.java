/*
 * Splash activity that picks a start path from connectivity and stored login state: run a mobile
 * login, check the saved token, or go straight to loading config. Every path ends in
 * endSplashScreen, which asks the presenter for the config on a worker thread. The presenter's
 * checkConfigSuccess callback then opens MainActivity and closes this screen. Meanwhile onCreate
 * collects launch targets from a deep-link URI, notification extras and an app-to-app intent into
 * fields that gotoHome forwards as extras.
 */
package com.soldanor.doomovie.presentation.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.AppToApp.DataATA;
import com.soldanor.doomovie.domain.model.AppToApp.DataOpen;
import com.soldanor.doomovie.presentation.presenter.ISplashPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseActivity;
import com.soldanor.doomovie.presentation.ui.dialog.DialogNotifi;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

public class SplashScreen extends BaseActivity implements
        ISplashPresenter.ISplashView,
        DialogNotifi.ICallback {
    /**
     * Milliseconds the worker thread sleeps after checkConfig returns. It starts at 1000, and
     * splice() raises it to 3000 on the paths that skip login.
     */
    private int MILLION = 1000;
    private ISplashPresenter mPresenter;
    private String categoryName = "";
    private String idFilm = "";
    private String idCategory = "";
    private DataOpen dataOpen;
    private DataATA dataLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        mPresenter = PresenterInjection.getInjection().newSplashPresenter(this);
        // Resets the stored mobile-login flag; only loginSuccess sets it back to true.
        SharePrefUtils.instance().setIs4GVinaphone(false);
        splash();
        Uri uri = getIntent().getData();
        if (uri != null && uri.isHierarchical()) {
            String urlFilm = getIntent().getDataString();
            System.out.println("vclip uri" + urlFilm);

            String[] parts = urlFilm.split("/");
            if (parts.length == 4) {
                String[] title = parts[3].split("=");
                if (title.length == 2) {
                    String idFilm = title[1];
                    try {
                        this.idFilm = idFilm;
                    } catch (Exception ex) {
                    }
                }
            }
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Notification extras carry a numeric "type": 1 targets a film, and 2 targets a category
        // with a default name. A null bundle or a missing or non-numeric type throws and is
        // swallowed, so the earlier values stay. This runs after the URI parsing, so a type-1
        // notification overwrites a film id taken from the link.
        try {
            int typeNoti = Integer.valueOf(bundle.getString("type"));
            if (typeNoti == 1) {
                idFilm = bundle.getString("targetId", "");
            }
            if (typeNoti == 2) {
                idCategory = bundle.getString("targetId", "");
                categoryName = bundle.getString("category", "PHIM");
            }
        } catch (Exception ex) {
        }

        if (intent != null) {
            String action = intent.getAction();
            // Handles an app-to-app launch with a custom action. "playcontent" packs content id,
            // type, token and phone into DataOpen, and "loginsso" packs only the token into
            // DataATA. gotoHome forwards whichever one was built.
            if (action != null && action.equalsIgnoreCase("digimovie")) {
                String phone = intent.getStringExtra("msisdn");
                String tokenLogin = intent.getStringExtra("id_token");

                String actionType = intent.getStringExtra("actionType");
                intent.getStringExtra("actionType");
                if (actionType != null) {
                    if (actionType.equalsIgnoreCase("playcontent")) {
                        String idFilm = intent.getStringExtra("content_id");
                        String type = intent.getStringExtra("content_type");
                        dataOpen = new DataOpen();
                        dataOpen.setContentId(idFilm);
                        dataOpen.setContentType(type);
                        dataOpen.setIdToken(tokenLogin);
                        dataOpen.setMsisdn(phone);
                    }
                    if (actionType.equalsIgnoreCase("loginsso")) {
                        dataLogin = new DataATA();
                        dataLogin.setIdToken(tokenLogin);
                    }

                } else {
                    System.out.println("ActionType NULL");
                }
            }
        }


    }


    /**
     * On mobile data with no saved login, the presenter logs in and answers with loginSuccess or
     * loginError. With a saved login, the token is checked and checkTokenOk follows. With no login
     * on Wi-Fi, or with no connection, config loading starts at once with the 3000 ms sleep.
     */
    private void splash() {
        if (DeviceUtils.instance().hasInternetConnection()) {
            if (!DeviceUtils.instance().checkConnectWifi() && !SharePrefUtils.instance().getLoginStatus()) {
                mPresenter.login();
            } else {
                //Check Token
                if (SharePrefUtils.instance().getLoginStatus()) {
                    checkTokenUser();
                } else {
                    MILLION = 3000;
                    endSplashScreen();
                }
            }
        } else {
            MILLION = 3000;
            endSplashScreen();
        }

    }

    private void checkTokenUser() {
        mPresenter.checkTokenUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void endSplashScreen() {
        // checkConfig runs off the main thread. The sleep comes after it returns, on the same
        // thread, so it does not delay the request itself.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    mPresenter.checkConfig();
                    sleep(MILLION);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    @Override
    public void gotoHome() {
        // "open" and "login" are added only when they were built. The three id and name strings
        // are always sent and may be empty.
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        Bundle bundle = new Bundle();
        if (dataOpen != null) {
            bundle.putSerializable("open", dataOpen);
        }
        if (dataLogin != null) {
            bundle.putSerializable("login", dataLogin);
        }
        bundle.putString("idFilm", idFilm);
        bundle.putString("idCategory", idCategory);
        bundle.putString("category", categoryName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void gotoLogin() {

    }

    @Override
    public void loginSuccess() {
        SharePrefUtils.instance().setIs4GVinaphone(true);
        endSplashScreen();
    }

    @Override
    public void loginError() {
        endSplashScreen();
    }

    @Override
    public void checkTokenOk() {
        endSplashScreen();
    }

    @Override
    public void checkConfigSuccess() {
        gotoHome();
        // Calling finish() after starting MainActivity removes the splash from the back stack.
        finish();
    }

    @Override
    public void serverErrorShow(String content) {
        DialogNotifi dialogNotifi = new DialogNotifi(this,this);
        dialogNotifi.show();
        // Both buttons are hidden, so the dialog offers no confirm or close action; its text is
        // set after show().
        dialogNotifi.getmButtonConfirm().setVisibility(View.INVISIBLE);
        dialogNotifi.getmButtonClose().setVisibility(View.INVISIBLE);
        dialogNotifi.setData(content, "Thông báo");
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void requestLogin(int type1) {

    }

    @Override
    public void gotoLogin(String content) {

    }

    @Override
    public void showSnackBar(String content) {

    }

    @Override
    public void showSnackBarWithButton(String content, String buttonText, View.OnClickListener onClickListener) {

    }
}
