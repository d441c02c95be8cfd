/*
 * Declares the presenter behind film grid screens, which draws on many listing sources: category
 * filters, suggestions, hot reviews, popular, general, free, history, category, channel, hashtag,
 * actor and author posts, liked videos, menu tabs and posts to pick interests from. It also saves
 * interests from a list of Post and loads one post's detail. Results return through the nested
 * view, whose callbacks differ by element type: some lists hold Post, others PostDetail.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.PostHot;
import com.soldanor.doomovie.domain.model.response.post.GetListPostForPickInterestResponse;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Actor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface IFilmsGridViewPresenter extends BasePresenter {

    void getCategoryFilter(String postId);

    void getPostDetail(String postId);

    /**
     * Takes an ArrayList of Post objects; completion is signalled through onUpdateInterestSuccess,
     * which carries no data.
     */
    void updateInterestFilm(ArrayList<Post> postId);

    void getHotReview(int page, int limit);

    void getSuggestForYou(int page, int limit);

    void getTopPopularVideo(String type, int page, int limit);

    void getGeneralVideo(int page, int limit);

    void getPostForFree(int page);

    void getPostHistory(int page, int limit, boolean isMylist);

    void getPostInCategory(String genre, String isFee, int page, int limit);

    void getPostCategory(int categoryId, int page);

    void getPostChannel(int channelId, int page);

    void getPostHashTag(int categoryId, int page);

    void getInfoActor(String actorId);

    /**
     * A single id parameter serves both the author and the actor lookup.
     */
    void getPostByAuthorOrActor(int page, int limit, String id);

    void getPostForPickInterest(int page, int limit);

    void getListLikedVideo(int page, int limit);

    void getPostInMenu(String id, int page, int limit, int tabPosition);

    interface IFilmsGridView extends BaseView {
        void onGetSuggestForYouSuccess(List<Post> data);

        void onGetHotReviewSuccess(List<Review> data);

        void onGetTopPopularVideo(List<Post> data);

        void onGetGeneralVideo(List<Post> data);

        void onGetPostFree(List<Post> data);

        void onGetPostSuccess(List<Post> data);

        void onGetCategoryFilter(List<Category> data);

        void onUpdateInterestSuccess();

        void onGetPostDetailSuccess(PostDetail data);

        void onGetPostHashTag(PostHot data);

        void onGetPostChannel(List<PostHot> data);

        void onGetActorInfoSuccess(Actor data);

        void onGetPostInCategorySuccess(List<PostDetail> data);

        void onGetPostCategory(List<PostCategory> data);

        void onGetLikedVideo(List<PostDetail> data);

        /**
         * Pick-interest posts arrive wrapped in a GetListPostForPickInterestResponse rather than
         * as a bare list.
         */
        void onGetPostsForPickInterestSucces(GetListPostForPickInterestResponse response);
    }

}
