package com.soldanor.doomovie.presentation.presenter.impl;

import com.soldanor.doomovie.domain.excutor.impl.ThreadExecutor;
import com.soldanor.doomovie.presentation.presenter.IBrotherCommentPresenter;
import com.soldanor.doomovie.presentation.presenter.ICategoryPresenter;
import com.soldanor.doomovie.presentation.presenter.ICheckOTPPresenter;
import com.soldanor.doomovie.presentation.presenter.IContainPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.IContentPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.IContentRankPresenter;
import com.soldanor.doomovie.presentation.presenter.IDetailFilmPresenter;
import com.soldanor.doomovie.presentation.presenter.IFHomePresenter;
import com.soldanor.doomovie.presentation.presenter.IFilmsGridViewPresenter;
import com.soldanor.doomovie.presentation.presenter.IForgetPassPresenter;
import com.soldanor.doomovie.presentation.presenter.ILikedVideoPresenter;
import com.soldanor.doomovie.presentation.presenter.ILoginPresenter;
import com.soldanor.doomovie.presentation.presenter.IMainPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.IMainPresenter;
import com.soldanor.doomovie.presentation.presenter.IPaymentPresenter;
import com.soldanor.doomovie.presentation.presenter.IPopularPresenter;
import com.soldanor.doomovie.presentation.presenter.IProfilePresenter;
import com.soldanor.doomovie.presentation.presenter.IRegisterPhonePresenter;
import com.soldanor.doomovie.presentation.presenter.ISearchPresenter;
import com.soldanor.doomovie.presentation.presenter.ISetNewPassPresenter;
import com.soldanor.doomovie.presentation.presenter.ISplashPresenter;
import com.soldanor.doomovie.presentation.presenter.IUpdateProfilePresenter;
import com.soldanor.doomovie.presentation.presenter.IUploadVideoPresenter;
import com.soldanor.doomovie.presentation.ui.MainThreadImpl;

/**
 * Builds every presenter of the app. Each factory method returns a new presenter on every call,
 * and nothing is cached here. Each presenter is wired to the same two shared objects: the
 * ThreadExecutor instance and the MainThreadImpl instance. The view passed in is kept by the
 * presenter and receives all of its callbacks.
 */
public class PresenterInjection {
    /**
     * Holds the single factory and stays null until getInjection is first called.
     */
    private static PresenterInjection sInjection = null;

    /**
     * Returns the shared factory, creating it on the first call and returning that same object on
     * later calls. The factory has no instance fields, so which instance is used makes no
     * difference to the presenters it builds.
     */
    public static PresenterInjection getInjection() {
        if (sInjection == null) {
            sInjection = new PresenterInjection();
        }
        return sInjection;
    }

    /**
     * Khởi tạo ForgetPassPresenter
     *
     * @param view {@link IForgetPassPresenter.IForgetView}
     * @return ForgetPassPresenter {@link IForgetPassPresenter}
     */
    public IForgetPassPresenter newForgetPassPresenter(IForgetPassPresenter.IForgetView view) {
        // A new presenter is built per call, so two screens calling this never share a presenter
        // or a view.
        return new ForgetPassPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo Popular presenter {@link PopularPresenter}
     *
     * @param view {@link IPopularPresenter.PerPopularView}
     * @return {@link IPopularPresenter}
     */
    public IPopularPresenter newPopularPresenter(IPopularPresenter.PerPopularView view) {
        return new PopularPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo Login presenter {@link ILoginPresenter }
     *
     * @param view {@link ILoginPresenter.ILoginView}
     * @return {@link ILoginPresenter }
     */
    public ILoginPresenter newLoginPresenter(ILoginPresenter.ILoginView view) {
        return new LoginPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }


    /**
     * Khởi tạo Splash presenter {@link ISplashPresenter }
     *
     * @param view {@link ISplashPresenter.ISplashView }
     * @return {@link ISplashPresenter }
     */
    public ISplashPresenter newSplashPresenter(ISplashPresenter.ISplashView view) {
        return new SplashScreenPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo BrotherComment presenter {@link IBrotherCommentPresenter }
     *
     * @param view {@link IBrotherCommentPresenter.IBrotherCommentView }
     * @return {@link IBrotherCommentPresenter }
     */
    public IBrotherCommentPresenter newBrotherCommentPresenter(IBrotherCommentPresenter.IBrotherCommentView view) {
        return new BrotherCommentPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo uploadVideo presenter {@link IUploadVideoPresenter }
     *
     * @param view {@link IUploadVideoPresenter.IUploadVideoView }
     * @return {@link IUploadVideoPresenter }
     */
    public IUploadVideoPresenter newUploadVideoPresenter(IUploadVideoPresenter.IUploadVideoView view) {
        return new UploadVideoPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo profile presenter {@link IProfilePresenter }
     *
     * @param view {@link IProfilePresenter.IProfileView }
     * @return {@link IProfilePresenter }
     */
    public IProfilePresenter newProfilePresenter(IProfilePresenter.IProfileView view) {
        return new ProfilePresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Same wiring as the other factories: the shared executor and main thread, with the given view
     * receiving the OTP check callbacks.
     */
    public ICheckOTPPresenter newCheckOTPPresenter(ICheckOTPPresenter.ICheckOTPView view){
        return new CheckOTPPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo main presenter {@link IMainPresenter }
     *
     * @param view {@link IMainPresenter.IMainView }
     * @return {@link IMainPresenter }
     */
    public IMainPresenter newMainPresenter(IMainPresenter.IMainView view) {
        return new MainPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo SetNewPass presenter {@link ISetNewPassPresenter }
     *
     * @param view {@link ISetNewPassPresenter.ISetNewView }
     * @return {@link ISetNewPassPresenter }
     */
    public ISetNewPassPresenter newSetNewPassPresenter(ISetNewPassPresenter.ISetNewView view) {
        return new SetNewPassPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo Searh presenter {@link ISearchPresenter }
     *
     * @param view {@link ISearchPresenter.ISearchView  }
     * @return {@link ISearchPresenter  }
     */
    public ISearchPresenter newSearchPresenter(ISearchPresenter.ISearchView view) {
        return new SearchPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo FHome presenter {@link IFHomePresenter }
     *
     * @param view {@link IFHomePresenter.IFHomeView  }
     * @return {@link IFHomePresenter  }
     */
    public IFHomePresenter newFHomePresenter(IFHomePresenter.IFHomeView view) {
        return new FHomePresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }


    /**
     * Khởi tạo Category presenter {@link ICategoryPresenter }
     *
     * @param view {@link ICategoryPresenter.IPostCategoryView  }
     * @return {@link ICategoryPresenter }
     */
    public ICategoryPresenter newCategoryPresenter(ICategoryPresenter.IPostCategoryView view) {
        return new CategoryPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }


    /**
     * Khởi tạo DetailFilm presenter {@link IDetailFilmPresenter }
     *
     * @param view {@link IDetailFilmPresenter.IDetailFilmView  }
     * @return {@link IDetailFilmPresenter }
     */
    public IDetailFilmPresenter newDetailFilmPresenter(IDetailFilmPresenter.IDetailFilmView view) {
        return new DetailFilmPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }


    /**
     * Khởi tạo MainPlayer presenter {@link IMainPlayerPresenter }
     *
     * @param view {@link IMainPlayerPresenter.IMainPlayerView  }
     * @return {@link IMainPlayerPresenter }
     */
    public IMainPlayerPresenter newMainPlayerPresenter(IMainPlayerPresenter.IMainPlayerView view) {
        return new MainPlayerPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo ContainPlayer presenter {@link IContainPlayerPresenter }
     *
     * @param view {@link IContainPlayerPresenter.IContainPlayerView  }
     * @return {@link IContainPlayerPresenter }
     */
    public IContainPlayerPresenter newContainPlayerPresenter(IContainPlayerPresenter.IContainPlayerView view) {
        return new ContainPlayerPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo ContentPlayer presenter {@link ContentPlayerPresenter }
     *
     * @param view {@link IContentPlayerPresenter.IContentPlayerView  }
     * @return {@link IContentPlayerPresenter }
     */
    public IContentPlayerPresenter newContentPlayerPresenter(IContentPlayerPresenter.IContentPlayerView view) {
        return new ContentPlayerPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo ContentRank presenter {@link IContentRankPresenter }
     *
     * @param view {@link IContentRankPresenter.IContentRankView  }
     * @return {@link IContentRankPresenter }
     */
    public IContentRankPresenter newContentPlayerPresenter(IContentRankPresenter.IContentRankView view) {
        // This overload shares its name with the content player factory above. Java picks the
        // overload from the static type of the view argument, so passing an IContentRankView
        // yields a ContentRankPresenter.
        return new ContentRankPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo FilmsGridView presenter {@link IFilmsGridViewPresenter }
     *
     * @param view {@link IFilmsGridViewPresenter.IFilmsGridView  }
     * @return {@link IFilmsGridViewPresenter }
     */
    public IFilmsGridViewPresenter newContentPlayerPresenter(IFilmsGridViewPresenter.IFilmsGridView view) {
        // This is the third overload of the same name, and an IFilmsGridView argument selects it.
        // A view class that implements more than one of these view interfaces makes the call
        // ambiguous at compile time unless the argument is cast to one of them.
        return new FilmsGridViewPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Khởi tạo LikedVideo presenter {@link ILikedVideoPresenter }
     *
     * @param view {@link ILikedVideoPresenter.ILikedVideoView  }
     * @return {@link ILikedVideoPresenter }
     */
    public ILikedVideoPresenter newLikedVideoPresenter(ILikedVideoPresenter.ILikedVideoView view) {
        return new LikedVideoPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }

    /**
     * Method: Khởi tạo UpdateProfile
     *
     * @param view View thuộc Presenter
     * @return {@link IUpdateProfilePresenter}
     */
    public IUpdateProfilePresenter newUpdateProfilePresenter(IUpdateProfilePresenter.IUpdateProfileView view) {
        return new UpdateProfilePresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }


    /**
     * The view type here is IRegisterPhonePresenter.IChekcOTPView. It receives the OTP request
     * results from RegisterPhonePresenter.
     */
    public IRegisterPhonePresenter newRegisterPhonePresenter(IRegisterPhonePresenter.IChekcOTPView view) {
        return new RegisterPhonePresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }


    /**
     * Built the same way as the others, with the shared executor and main thread.
     */
    public IPaymentPresenter newPaymentPresenter(IPaymentPresenter.IPaymentView view) {
        return new PaymentPresenter(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                view
        );
    }


} // end class
