/*
 * Drives the payment screen. It loads packages, group packages and subscription info, requests a
 * purchase OTP, registers a package and fetches paid info. Only getPackagePayment and
 * registerPackage show progress, and the callbacks hide it. Most failure callbacks only hide
 * progress and drop the message; onFailMessage also shows it. A successful registration shows the
 * server message, tells the view, and reloads subscription info.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetOTPBuyPackageInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPackagePaymentInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPaidInfoInteractor;
import com.soldanor.doomovie.domain.interactors.IGetSubInfoInteractor;
import com.soldanor.doomovie.domain.interactors.IRegisterPackageInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetGroupPackagePaymentInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetOTPBuyPackageInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPackagePaymentInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPaidInfoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetSubInfoInteractor;
import com.soldanor.doomovie.domain.interactors.impl.RegisterPackageInteractor;
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.domain.model.response.SubInfo;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.presentation.presenter.IPaymentPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class PaymentPresenter extends AbstractPresenter implements IPaymentPresenter,
  IGetPackagePaymentInteractor.Callback, IGetSubInfoInteractor.Callback,
  IRegisterPackageInteractor.Callback, IGetOTPBuyPackageInteractor.Callback,
  IGetPaidInfoInteractor.Callback {

  private IPaymentView mView;

  public PaymentPresenter(Executor executor, MainThread mainThread, IPaymentView mView) {
    super(executor, mainThread);
    this.mView = mView;
  }

  @Override
  public void getOTPBuyPackage(String phone) {
    new GetOTPBuyPackageInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
      DeviceUtils.instance(), SharePrefUtils.instance(), phone).execute();
  }

  @Override
  public void getPackagePayment() {
    mView.showProgress();
    new GetPackagePaymentInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
      DeviceUtils.instance(), SharePrefUtils.instance()).execute();
  }

  @Override
  public void getGroupPackagePayment(String category) {
    // Results come back through getGroupPackageSuccess, which never touches progress.
    new GetGroupPackagePaymentInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), category).execute();
  }

  @Override
  public void getSubInfo() {
    new GetSubInfoInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
      DeviceUtils.instance(), SharePrefUtils.instance()).execute();
  }

  @Override
  public void registerPackage(String id, String otp, String phone, String otpFromUser) {
    new RegisterPackageInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
      DeviceUtils.instance(), SharePrefUtils.instance(), id, otp, phone, otpFromUser).execute();
    // On success this progress is not hidden by getPackageSuccess(BaseAuthenResponse). It is
    // hidden later, when the getSubInfo reload it triggers succeeds or fails.
    mView.showProgress();
  }

  @Override
  public void getPaidInfo(String id,int typeCase) {
    new GetPaidInfoInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), id,typeCase).execute();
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
  public void getPackageSuccess(List<com.soldanor.doomovie.domain.model.response.Package> listPackage) {
    mView.onGetPackagePaymentSuccess(listPackage);
    mView.hideProgress();
  }

  /**
   * The message is discarded, so for session, token, device, network and generic errors the user
   * sees only the progress disappear.
   */
  @Override
  public void onSessionTimeout(String msg) {
    mView.hideProgress();
  }

  @Override
  public void onTokenTimeout(String msg) {
    mView.hideProgress();
  }

  @Override
  public void onLoginOtherDevice(String msg) {
    mView.hideProgress();
  }

  @Override
  public void onNoInternetConnection(String msg) {
    mView.hideProgress();
  }

  @Override
  public void onError(String msg) {
    mView.hideProgress();
  }

  @Override
  public void onFailMessage(String msg) {
    mView.showSnackBar(msg);
    mView.hideProgress();
  }

  @Override
  public void getPackageSubInfoSuccess(List<SubInfo> listSubInfo) {
    mView.onGetPackageSubInfoSuccess(listSubInfo);
    mView.hideProgress();
  }

  /**
   * This overload takes a BaseAuthenResponse and is handled as a completed purchase. The list
   * overload above handles package lists.
   */
  @Override
  public void getPackageSuccess(BaseAuthenResponse baseAuthenResponse) {
    System.out.println();
    mView.showSnackBar(baseAuthenResponse.getMsg());
    mView.onBuyPackageSuccess();
    // The reload refreshes the subscription list after a purchase. Its callback also hides the
    // progress that registerPackage left showing.
    getSubInfo();
  }

  @Override
  public void getGroupPackageSuccess(List<GroupPackage> listPackages) {
    System.out.println();
    mView.onGetGroupPackageSuccess(listPackages);
  }

  @Override
  public void getOTPSuccess() {
    mView.onGetOTPSuccess();
  }

  @Override
  public void getPackagePaidInfoSuccess(String content) {
    mView.onGetPackagePaidInfoSuccess(content);
  }
}
