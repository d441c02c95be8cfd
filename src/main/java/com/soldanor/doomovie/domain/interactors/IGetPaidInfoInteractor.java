package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

/**
 * Loads info on the paid package.
 */
public interface IGetPaidInfoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        /**
         * Success carries only the package name.
         */
        void getPackagePaidInfoSuccess(String packageName);
    }
}
