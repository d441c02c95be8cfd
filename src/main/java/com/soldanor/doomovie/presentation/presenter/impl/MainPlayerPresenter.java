/*
 * Runs the requests behind the movie player screen and sends their results to the view. Each
 * request method builds an interactor with the shared executor, main thread, API service, device
 * and preference singletons plus its own arguments, then executes it. Results return through the
 * callback interfaces this class implements. Every success callback hides the progress and passes
 * its model to the view. Every failure callback hides the progress and shows the message in a
 * snackbar. Because one set of failure callbacks serves all requests, the view cannot tell which
 * request a message belongs to.
 */
package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.interactors.IGetDetailPlayListInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostLinkInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostPlayListInteractor;
import com.soldanor.doomovie.domain.interactors.IGetReviewInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetDetailPlayListInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostLinkInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetPostPlayListInteractor;
import com.soldanor.doomovie.domain.interactors.impl.GetReviewDetailInteractor;
import com.soldanor.doomovie.domain.interactors.impl.PostLastWatchTimeInteractor;
import com.soldanor.doomovie.domain.interactors.impl.SendDurationInteractor;
import com.soldanor.doomovie.domain.model.response.playlist.PlayList;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.PostLink;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.presenter.IMainPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.base.AbstractPresenter;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

public class MainPlayerPresenter extends AbstractPresenter implements IMainPlayerPresenter,
        IGetPostInteractor.Callback, IGetPostPlayListInteractor.Callback,
        IGetDetailPlayListInteractor.Callback, IGetReviewInteractor.Callback,
        IGetPostLinkInteractor.Callback {

  /**
   * Receives every callback result. It is set once in the constructor, and destroy leaves it in
   * place, so results that arrive late still reach it.
   */
  private IMainPlayerView mView;

  public MainPlayerPresenter(Executor executor, MainThread mainThread, IMainPlayerView mView) {
    super(executor, mainThread);
    this.mView = mView;
  }

  @Override
  public void getPostDetail(String postId) {
    // The progress shown after starting this request is hidden by getPostSuccess or by any failure
    // callback.
    new GetPostInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
      DeviceUtils.instance(), SharePrefUtils.instance(), postId).execute();
    mView.showProgress();
  }

  @Override
  public void sendDurationVideo(String film_id, long time) {
    // No callback is passed, so neither success nor failure reaches the view, and no progress is
    // shown for this call.
    new SendDurationInteractor(mExecutor, mMainThread, APIService.getInstance(),
      DeviceUtils.instance(), SharePrefUtils.instance(), film_id, time).execute();
  }

  @Override
  public void postLastWatchTime(String film_id, boolean isFinish, int currentTime) {
    // Like sendDurationVideo, this is fire-and-forget: it passes no callback, so the outcome is
    // never reported to the view.
    new PostLastWatchTimeInteractor(mExecutor, mMainThread, APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), film_id, isFinish, currentTime).execute();
  }

  /**
   * The four lifecycle hooks do nothing, so requests already in flight are not cancelled when the
   * screen pauses or stops.
   */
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
  public void onError(String msg) {
    // The progress indicator is shared, so when several requests are in flight, the first callback
    // to arrive hides it for all of them.
    mView.hideProgress();
    mView.showSnackBar(msg);
  }

  @Override
  public void getPostSuccess(PostDetail postDetail) {
    mView.hideProgress();
    mView.onGetPostSuccess(postDetail);
  }

  @Override
  public void onSessionTimeout(String msg) {
    mView.hideProgress();
    mView.showSnackBar(msg);
  }

  @Override
  public void onTokenTimeout(String msg) {
    mView.hideProgress();
    mView.showSnackBar(msg);
  }

  @Override
  public void onLoginOtherDevice(String msg) {
    mView.hideProgress();
    mView.showSnackBar(msg);
  }

  @Override
  public void onNoInternetConnection(String msg) {
    mView.hideProgress();
    mView.showSnackBar(msg);
  }

  @Override
  public void onFailMessage(String msg) {
    mView.hideProgress();
    mView.showSnackBar(msg);
  }

  @Override
  public void getPostPlayListSuccess(List<PostDetail> playList) {
    mView.hideProgress();
    mView.onGetPlayListSuccess(playList);
  }

  @Override
  public void getDataPlayList(String postId) {
    // The two trailing int arguments are always 0 here, and callers cannot change them through
    // this method.
    new GetPostPlayListInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), postId, 0, 0).execute();
    mView.showProgress();
  }

    @Override
    public void getPostLinkFilm(String film_id) {
        new GetPostLinkInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), film_id).execute();
        mView.showProgress();
    }

  /**
   * The parameter is named postDetail but holds a PostLink, which is passed to the view as is.
   */
  @Override
  public void getPostLinkSuccess(PostLink postDetail) {
    mView.hideProgress();
    mView.onGetPostLinkSuccess(postDetail);
  }

  @Override
  public void getPlayListDetail(String playlist_id) {
    new GetDetailPlayListInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), playlist_id).execute();
    mView.showProgress();
  }
  /**
   * The result returns through getReviewSuccess, and a failure goes through the same shared
   * failure callbacks as the other requests.
   */
  @Override
  public void getReviewDetail(String id_review) {
    new GetReviewDetailInteractor(mExecutor, mMainThread, this, APIService.getInstance(),
            DeviceUtils.instance(), SharePrefUtils.instance(), id_review).execute();
    mView.showProgress();
  }

  @Override
  public void getDetailPlayListSuccess(PlayList playList) {
    mView.hideProgress();
    mView.onGetPlayListDetailSuccess(playList);
  }
  @Override
  public void getReviewSuccess(Review review) {
    mView.hideProgress();
    mView.onGetReviewSuccess(review);
  }
}
