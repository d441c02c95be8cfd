/*
 * Declares the upload screen's contract: presenter requests for categories, a token, channels,
 * thumbnails, transcoding, scheduling, image collections and post creation, plus the view
 * callbacks that report them. getToken's result reaches the view through onGetTokenSuccess as a
 * String, the same type as the token parameters that deleteUpload, transcode, updateTranscode,
 * datLich and createPost take.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.upload.ThumbInfo;
import com.soldanor.doomovie.domain.model.response.upload.UploadVideoInfo;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface IUploadVideoPresenter extends BasePresenter {
    void getCategory();

    void getToken();

    void deleteUpload(String videoId, String token);

    void updateTranscode(String token, String videoId);

    void uploadThumb(String content);

    void getChannel();

    void transcode(String token, UploadVideoInfo data);

    /**
     * datLich carries the full post description together with publishTime and totalLength, and its
     * success is reported only through onDatLichSuccess.
     */
    void datLich(String title, String shortDescription, String content, List<String> tags, String isVisible, String token, int buildHeight, String category, String channelId, String placeId, String publishTime, long totalLength);

    void getImageCollections(final int type, final int isInSchedule, String accessToken);

    void createImageCollections(final String title, String accessToken);

    void createPost(final String desc, final List<String> tags, final String token, final String cateID, final String channelId, final Integer buildHeight, final String title, final String placeID);

    /**
     * Each success callback answers one presenter request, and only the transcoding calls have
     * matching fail callbacks, for both starting and updating a transcode.
     */
    interface IUploadVideoView extends BaseView {
        void onGetCategorySuccess(List<PostCategory> categories);

        void onGetTokenSuccess(String token);

        void onTranscodeSuccess();

        void onTranscodeFail();

        void updateTranscodeSuccess();

        void updateTranscodeFail();

        void onGetThumbSuccess(ThumbInfo data);

        void onCreatePostSuccess();

        void onDatLichSuccess();

        void onCreateImageCollectionsSuccess();
    }
}
