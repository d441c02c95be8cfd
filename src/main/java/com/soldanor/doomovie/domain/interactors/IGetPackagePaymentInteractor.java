/*
 * Interactor whose Callback exposes two separate success hooks, one for the group packages and one
 * for the packages themselves.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.GroupPackage;

import java.util.List;

public interface IGetPackagePaymentInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getGroupPackageSuccess(List<GroupPackage> groupPackages);

        /**
         * Package is fully qualified because the simple name would otherwise resolve to
         * java.lang.Package, which every file imports implicitly.
         */
        void getPackageSuccess(List<com.soldanor.doomovie.domain.model.response.Package> packages);
    }
}
