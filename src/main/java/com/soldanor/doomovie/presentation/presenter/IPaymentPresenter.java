/*
 * Declares payment flows: listing packages and group packages, requesting an OTP for a phone,
 * registering a package with that OTP and a payment type, and reading subscription and paid info.
 * The view receives each result, with paid info arriving as a URL string.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.domain.model.response.SubInfo;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IPaymentPresenter extends BasePresenter {

    void getPackagePayment();

    void getGroupPackagePayment(String groupId);

    void getOTPBuyPackage(String phone);

    void registerPackage(String phone, String otp, String packageId, String typePayment);

    void getSubInfo();

    void getPaidInfo(String category,int type);

    interface IPaymentView extends BaseView {
        /**
         * Uses the fully qualified model Package type; an unqualified Package would resolve to
         * java.lang.Package, since no import names it.
         */
        void onGetPackagePaymentSuccess(List<com.soldanor.doomovie.domain.model.response.Package> data);

        void onGetGroupPackageSuccess(List<GroupPackage> data);

        void onGetOTPSuccess();

        void onBuyPackageSuccess();

        void onGetPackageSubInfoSuccess(List<SubInfo> subInfos);

        void onGetPackagePaidInfoSuccess(String urlPaid);
    }

}
