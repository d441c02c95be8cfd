/*
 * Declares startup tasks for the main screen: fetching Firebase config, submitting the Firebase
 * installation token from its Task, and the getKhaoSat and confirmKhaoSat calls, the latter taking
 * a boxed Boolean that may be null.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface IMainPresenter extends BasePresenter {

    void getFirebaseConfig();
    void submitToken(Task<InstallationTokenResult> task);
    void getKhaoSat();
    void confirmKhaoSat(Boolean isWatched);
    interface IMainView extends BaseView {
        void startCountKhaoSat();
    }

}
