/*
 * Declares a presenter for the my-list screen with the same requests as the home presenter, minus
 * the detail and TV calls. Its nested view reuses the name IFHomeView but differs in types:
 * banners arrive as BannerInfo, hot reviews as Post and history as HistoryPost.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.BannerInfo;
import com.soldanor.doomovie.domain.model.response.HistoryPost;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.PostHot;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IMyListPresenter extends BasePresenter {

    void getBannerInfo();

    void getHotReview(int page, int limit);

    void getSuggestForYou(int page, int limit);

    void getTopPopularVideo(String type, int page, int limit);

    void getGeneralVideo(int page, int limit);

    void getPostForFree(int page);

    void getPostHistory(int page, int limit, boolean isMylist);

    void getPostCategory(int categoryId, int page);

    void getPostHashTag(int categoryId, int page);

    void getPostChannel(int channelId, int page);

    /**
     * Shares its simple name with IFHomePresenter.IFHomeView but is a separate type, so code must
     * import or qualify the one it means.
     */
    interface IFHomeView extends BaseView {
        void onGetBannerInfo(List<BannerInfo> data);

        void onGetGeneralVideo(List<Post> data);

        void onGetHotReviewSuccess(List<Post> data);

        void onGetSuggestForYouSuccess(List<Post> data);

        void onGetTopPopularVideo(List<Post> data);

        void onGetPostFree(List<Post> data);

        void onGetPostCategory(List<PostCategory> data);

        void onGetPostHashTag(PostHot data);

        void onGetPostSuccess(List<HistoryPost> data);

        void onGetPostChannel(List<PostHot> data);
    }

}
