/*
 * Declares the home-screen presenter: banner, hot review, suggested, popular, general, free,
 * history, category, hashtag, channel and single-post loads, plus TV listing and playback. Most
 * requests page by page and limit or by page alone. Results flow back through the nested view,
 * which has one callback per section.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.request.TvRequest;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.PostHot;
import com.soldanor.doomovie.domain.model.response.banner.Banner;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.domain.model.response.tv.TV;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IFHomePresenter extends BasePresenter {

    void getBannerInfo();

    void getHotReview(int page, int limit);

    void getSuggestForYou(int page, int limit);

    void getTopPopularVideo(String type, int page, int limit);

    void getGeneralVideo(int page, int limit);

    void getPostForFree(int page);

    void getPostHistory(int page, int limit, boolean isMylist);

    void getPostCategory(int categoryId, int page);

    void getPostHashTag(int categoryId, int page);

    void getPostDetail(String postId);

    void getPostChannel(int channelId, int page);

    /**
     * Playback is driven by a TvRequest object, while getListTV results arrive as a list of TV
     * through onGetListTVSuccess.
     */
    void getPlayTV(TvRequest tvRequest);

    void getListTV();

    interface IFHomeView extends BaseView {
        void onGetBannerInfo(List<Banner> data);

        void onGetGeneralVideo(List<Post> data);

        void onGetHotReviewSuccess(List<Review> data);

        void onGetSuggestForYouSuccess(List<Post> data);

        void onGetTopPopularVideo(List<Post> data);

        void onGetPostFree(List<Post> data);

        void onGetPostCategory(List<PostCategory> data);

        /**
         * Hashtag results arrive as a single PostHot, while channel results come as a list of
         * PostHot.
         */
        void onGetPostHashTag(PostHot data);

        void onGetPostSuccess(List<Post> data);

        /**
         * Overloads onGetPostSuccess by argument type, so a list of Post and a single PostDetail
         * reach different methods of the same name.
         */
        void onGetPostSuccess(PostDetail data);

        void onGetPostChannel(List<PostHot> data);

        void onGetListTVSuccess(List<TV> data);
    }

}
