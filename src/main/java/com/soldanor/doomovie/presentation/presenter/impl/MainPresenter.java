/*
 * Handles main-screen background work. It submits the Firebase installation token once that token
 * task succeeds. It fetches remote config and copies the "register_sms" value into preferences. It
 * requests KhaoSat data through an interactor and, on success, stores the feedback times for the
 * view to count against. It sends the KhaoSat confirm or cancel straight through Retrofit,
 * bypassing the executor. None of the failure callbacks act, so only getKhaoSatSuccess ever
 * changes state or calls the view.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetKhaoSatInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetKhaoSatInteractor;
import com.soldanor.doomovie.domain.interactors.impl.SubmitFirebaseTokenInteractor;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.presentation.presenter.IMainPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.API;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.retrofit.RetrofitInterface;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends AbstractPresenter implements IMainPresenter, IGetKhaoSatInteractor.Callback {
    private IMainView iMainView;

    public MainPresenter(Executor executor, MainThread mainThread, IMainView iMainView) {
        super(executor, mainThread);
        this.iMainView = iMainView;
    }

    @Override
    public void submitToken(Task<InstallationTokenResult> task) {
        // Only a success listener is attached, so if the installation token task fails, nothing is
        // submitted and nothing is reported.
        task.addOnSuccessListener(new OnSuccessListener<InstallationTokenResult>() {
            @Override
            public void onSuccess(InstallationTokenResult result) {
                new SubmitFirebaseTokenInteractor(mExecutor, mMainThread, APIService.getInstance(),
                        DeviceUtils.instance(), SharePrefUtils.instance(), result.getToken()).execute();
            }
        });
    }

      @Override
    public void getFirebaseConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The argument is Firebase's minimum fetch interval in seconds, so values cached less than
        // an hour ago are reused without a network request.
        mFirebaseRemoteConfig.fetch(3600).addOnCompleteListener( new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // fetchAndActivate is started here, and its returned task is not
                            // awaited, so activation finishes asynchronously.
                            mFirebaseRemoteConfig.fetchAndActivate();
                        }
                    }
                }).addOnFailureListener( new OnFailureListener() {
                    // Fetch failures are silently ignored, and the preference keeps whatever value
                    // it held before.
                    @Override
                    public void onFailure(Exception e) {
                    }
                }).addOnSuccessListener( new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // getString reads the currently activated values. When the key is missing,
                        // Firebase returns an empty string.
                        String smsConfig = mFirebaseRemoteConfig.getString("register_sms");
                        // An empty or missing value leaves the previously stored preference
                        // untouched instead of clearing it.
                        if (smsConfig != null && !smsConfig.isEmpty()) {
                            SharePrefUtils.instance().setValue("register_sms", smsConfig);
                        }
                    }
                });
    }

    @Override
    public void getKhaoSat() {
        new GetKhaoSatInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
                DeviceUtils.instance(), SharePrefUtils.instance()).execute();
    }

    @Override
    public void confirmKhaoSat(Boolean isCancel) {
        // The call goes through Retrofit's own enqueue instead of the presenter's executor. On
        // Android, its callbacks run on the main thread.
        API API = RetrofitInterface.getAPIService();
        String loginToken = SharePrefUtils.instance().getLoginStatusToken();
        Call<BaseAuthenResponse> call;
        // isCancel must not be null, because unboxing a null Boolean throws NullPointerException.
        if (isCancel) {
            call = API.confirmCancelKhaoSat(loginToken, 3);
        } else {
            call = API.confirmKhaoSat(loginToken);
        }

        // The server's answer is discarded in both callbacks, so the view learns nothing about
        // whether the confirmation succeeded.
        call.enqueue(new Callback<BaseAuthenResponse>() {
            @Override
            public void onResponse(Call<BaseAuthenResponse> call, Response<BaseAuthenResponse> response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<BaseAuthenResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void getKhaoSatSuccess(String url, String hours, boolean isFB) {
        // The feedback status is saved before any check, so it is stored even when no config load
        // exists.
        SharePrefUtils.instance().setFeedBackStatus(isFB);
        if (SharePrefUtils.instance().getConfigLoad() != null) {
            if (SharePrefUtils.instance().getConfigLoad().isKhaoSat()) {
                    // Times are scheduled only when a config load exists, its isKhaoSat flag is
                    // true and isFB is false.
                    if (!isFB) {
                    // Example: hours "120,90,abc" splits into three parts. 120/60 gives 2, 90/60
                    // gives 1 through integer division, and "abc" throws and is skipped, so the
                    // list is [2, 1]. An empty string also yields an empty list. A null hours
                    // value throws here.
                    String[] listTimes = hours.split(",");
                    List<Integer> timesToBackground = new ArrayList<>();
                    for (String time : listTimes) {
                        int value = 0;
                        try {
                            // Entries with spaces, such as " 60", also fail Integer.valueOf and
                            // are dropped without notice.
                            value = Integer.valueOf(time) / 60;
                            timesToBackground.add(value);

                        } catch (Exception ex) {
                            System.out.println("SML");
                        }
                    }

                    SharePrefUtils.instance().setTimesForShowFeedback(timesToBackground);
                    // The view starts counting before the link URL is saved on the next line.
                    iMainView.startCountKhaoSat();
                    SharePrefUtils.instance().setValue("PREF_LINK_KHAO_SAT", url);
                }
            }
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onSessionTimeout(String msg) {

    }

    @Override
    public void onTokenTimeout(String msg) {

    }

    @Override
    public void onLoginOtherDevice(String msg) {

    }

    @Override
    public void onNoInternetConnection(String msg) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailMessage(String msg) {

    }
}
