/*
 * Declares the film-detail presenter covering detail and review loading, purchase, history, image
 * collections, likes, my-list edits, related videos and a login taking InfoLoginVnpt. The nested
 * view has one callback per outcome; likes, dislikes and my-list edits all report with a Like
 * object, while login and purchase report success without data.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IDetailFilmPresenter extends BasePresenter {

    void loadDetailInfo(String postId);

    void loadDetailInfoReview(String reviewId);

    void buyContent(String postId, int type);

    void getPostHistory(int page, int limit, boolean isMylist);

    /**
     * Image collections are paged by page and limit for one postId.
     */
    void getImageCollections(int page, int limit, String postId);

    void like(String postId);

    void disLike(String postId);

    void getRelatedView(int page, int limit, String genre, int type);

    void addMyList(String postId);

    void removeMyList(String postId);

    void loginVnptID(InfoLoginVnpt infoLoginVnpt);

    interface IDetailFilmView extends BaseView {
        void onLoadDetailSucces(PostDetail data);

        void onGetPostSuccess(List<Post> data);

        /**
         * Like and dislike have separate callbacks here, each carrying a Like object.
         */
        void likeSuccess(Like data);

        void disSuccess(Like data);

        void onGetReleatedSuccess(List<PostDetail> data);

        void addMyListSuccess(Like data);

        void removeMyListSuccess(Like data);

        void onLoadImageCollectionsSuccess(List<ImageCollection> data);

        void onLoginSuccess();

        void onBuySuccess();
    }

}
