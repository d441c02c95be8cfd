package com.soldanor.doomovie.domain.service;

import com.soldanor.doomovie.domain.model.request.CommentRequest;
import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.domain.model.request.ListPostInterestRequest;
import com.soldanor.doomovie.domain.model.request.LoginNormalRequest;
import com.soldanor.doomovie.domain.model.request.LoginSocialRequest;
import com.soldanor.doomovie.domain.model.request.PostViewRequest;
import com.soldanor.doomovie.domain.model.request.RegisterPackageRequest;
import com.soldanor.doomovie.domain.model.request.UpdateProfileRequest;
import com.soldanor.doomovie.domain.model.request.createpost.CreatePostRequest;
import com.soldanor.doomovie.domain.model.response.ActorInfoResponse;
import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.soldanor.doomovie.domain.model.response.CategorysResponse;
import com.soldanor.doomovie.domain.model.response.CheckTokenResponse;
import com.soldanor.doomovie.domain.model.response.ConfigResponse;
import com.soldanor.doomovie.domain.model.response.CreatePostResponse;
import com.soldanor.doomovie.domain.model.response.DetailPlayListResponse;
import com.soldanor.doomovie.domain.model.response.DetailReviewResponse;
import com.soldanor.doomovie.domain.model.response.GetBannerResponse;
import com.soldanor.doomovie.domain.model.response.GetListGroupPackageResponse;
import com.soldanor.doomovie.domain.model.response.GetListPackageResponse;
import com.soldanor.doomovie.domain.model.response.GetListSubInfoResponse;
import com.soldanor.doomovie.domain.model.response.GetPostCateResponse;
import com.soldanor.doomovie.domain.model.response.GetProfileRespone;
import com.soldanor.doomovie.domain.model.response.HistoryResponse;
import com.soldanor.doomovie.domain.model.response.KhaoSatResponse;
import com.soldanor.doomovie.domain.model.response.LastWatchTimeResponse;
import com.soldanor.doomovie.domain.model.response.PostViewResponse;
import com.soldanor.doomovie.domain.model.response.SubmitToeknFirebaseResponse;
import com.soldanor.doomovie.domain.model.response.UploadImageResponse;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.model.response.authenication.LoginResponse;
import com.soldanor.doomovie.domain.model.response.post.GetListPostForPickInterestResponse;
import com.soldanor.doomovie.domain.model.response.post.GetListPostResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.CommentResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.GetListUserReviewResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.GetPostLinkResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.GetPostResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollectionsResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.LikeResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.ListCommentResponse;
import com.soldanor.doomovie.domain.model.response.review.GetListReviewResponse;
import com.soldanor.doomovie.domain.model.response.tv.TVResponse;
import com.soldanor.doomovie.domain.model.response.upload.GetTokenUploadResponse;
import com.soldanor.doomovie.domain.model.response.upload.UploadThumbResponse;

import okhttp3.MultipartBody;

/**
 * Each call returns its parsed response object directly, with no callback. Most calls take the
 * auth token as the first argument.
 */
public interface IAPIService {

    /**
     * signup
     * param: param not null
     * return : BaseAuthenResponse
     */
    BaseAuthenResponse signUp(String userName, String password,
                              String phoneNumber, String token, String avatar, int type, int roleId);

    /**
     * login normal
     * @param : request username ... and password
     * return : LoginResponse
     */
    LoginResponse loginNormal(LoginNormalRequest request);

    /**
     * login social
     * @param : LoginSocialRequest
     * return : LoginResponse
     */
    LoginResponse loginSocial(LoginSocialRequest request);

    /**
     * get profile
     * return : GetProfileRespone
     */
    GetProfileRespone getProfile(String token);

    /**
     * update profile
     * return : GetProfileRespone
     * */
    GetProfileRespone updateProfile(String token, UpdateProfileRequest request);

    /**
     * login byVnptID
     * return: LoginResponse
     */
    LoginResponse loginByVnptID(String token, InfoLoginVnpt request);

    /**
     * loginByPhone
     * return: LoginResponse
     */
    LoginResponse loginByPhone();

    /**
     * getCategory
     *
     * @param categoryId: id của category
     * filter: của user
     * @param page: trang hiện tại
     * @return CategorysResponse
     */
    CategorysResponse getCategory(String categoryId, String filter, int page);

    /**
     * getPostCategorysOrFilterPostByCate
     *
     * @param categoryId : category id
     * @param filter     : filter
     */
    GetListPostResponse getPostFilterByCategory(String token, String categoryId, String filter, int page, int limit, int type);

    /**
     * get post categorys
     *
     * @param userId : user id
     * @param page   : page number
     * @param limit  : number of item per page
     * @return response
     */
    GetPostCateResponse getPostCategorys(String userId, String token, int page, int limit);

    /**
     * getRelatedVideo
     *
     * @param value : post Id
     * @return list post
     */
    GetListPostResponse getRelatedVideo(String token, String value, int type, int page, int limit);

    /**
     * postLastWatchTime
     *
     * @param postId : Id video
     * @param userId : id của user
     * @param finish : đã xong chưa
     * @param time   : vị trí thời gian của video
     * @return LastWatchTimeResponse
     */
    LastWatchTimeResponse postLastWatchTime(String token, String postId, String userId, boolean finish, int time);

    /**
     * getLikedVideo
     */
    GetListPostResponse getLikedVideo(String token, int page, int limit);

    /**
     * getTopPopularVideo
     *
     * @param type desc(Mơi nhất) ,asc(cũ nhất)
     */
    HistoryResponse getTopPopularVideo(String token, String type, int page, int limit);

    /**
     * hàm call api tạo content
     */
    CreatePostResponse createReviewUser(String token, String userId, CreatePostRequest request);

    /**
     * get token upload
     */
    GetTokenUploadResponse getToken(String token);

    /**
     * deleteFileUpload
     * delete upload file
     */
    BaseAuthenResponse deleteFileUpload(String token, String uploadId, String originUrl);


    /**
     * getUserReview
     * get review of user
     */
    GetListUserReviewResponse getUserReview(String token, int page, int limit, String reviewId);

    /**
     * like
     */
    LikeResponse like(String token, String userId);

    /**
     * @param postId identifier of post
     * @param token  auth token
     * @desc : get history view by user
     */

    HistoryResponse getHistory(String token, String postId, int page, int limit, boolean isDesc);

    /**
     * Returns LikeResponse like like(), so both results can be read the same way.
     */
    LikeResponse disLike(String token, String postId);

    /**
     * Add and remove share the LikeResponse type. Only the method chosen tells them apart.
     */
    LikeResponse addMyList(String token, String postId);

    /**
     * Takes the same arguments as addMyList. Calling the wrong one silently reverses the action.
     */
    LikeResponse removeMyList(String token, String postId);

    /**
     * @param token token of user for auth
     * @param id    identifier of post
     * @return GetPostResponse
     * @desc : get information of post
     */
    GetPostResponse findPostById(String token, String id);

    /**
     * @param token token of user for auth
     * @param id   identifier of post
     * @desc : get information of review
     */
    DetailReviewResponse getReviewDetail(String token, String id);

    /**
     * @param token      token of user for auth
     * @param categoryId identifier of category
     * @param keyword    keyword to filter
     * @param sort       sort (mới nhất, lượt xem)
     * @return GetListPostResponse
     * @desc : search post in category
     */
    GetListPostResponse findPostInCategory(String token, String categoryId, String keyword, String sort, int page, int limit);

    /**
     * Page comes before limit. Both are ints, so swapping them still compiles.
     */
    GetListPostForPickInterestResponse getPostsForPickInterest(String token, String userId, int page, int limit);

    /**
     * The int type is passed separately from the request body.
     */
    BaseResponse updateListPostInterest(String token, String userId, int type, ListPostInterestRequest request);

    /**
     * @param token     token of user for auth
     * @param keyword   keyword to filter
     * @param page      page
     * @param page_size page_size
     * @param filter    filter (không rõ)
     * @return GetListPostResponse
     * @desc : search post
     */
    GetListPostResponse searchPost(String token, String keyword, int page, int page_size, String filter);


    /**
     * @param token auth token
     * @param ids   comma-seperated post IDs
     * @return PostViewResponse
     * @desc: update views number of given post IDs
     */
    PostViewResponse sendDurationToPost(String token, String ids,PostViewRequest request);

    /**
     * @param token    auth
     * @param page     page number
     * @param limit    limit number of item per page
     * @param authorId id of actor or author
     * @return HistoryResponse
     * @desc: get posts of given actor or author
     */
    HistoryResponse getPostByActorOrAuthor(String token, int page, int limit, String authorId);

    /**
     * The id here is the one getPostByActorOrAuthor takes as authorId.
     */
    ActorInfoResponse getActorInfo(String token, String id);

    /**
     * @param token       auth token
     * @param playlist_id playlist id
     * @param page        page number
     * @param limit       number of item per page
     * @return GetListPostResponse
     * @desc: get all posts
     */
    GetListPostResponse getPostPlayList(String token, String playlist_id, String filter, int page, int limit);

    /**
     * Ranks come back as HistoryResponse, the same type as history and popular lists.
     */
    HistoryResponse getRanksByType(String token, int type);

    /**
     * Limit comes before page here, the reverse of most list calls. Both are ints, so a swap
     * compiles silently.
     */
    GetListReviewResponse getHotReview(String token, String id, int limit, int page);

    /**
     * The project id is an int, unlike the String ids used elsewhere.
     */
    ConfigResponse getConfig(String token,int projectId);

    /**
     * Takes only the token.
     */
    KhaoSatResponse getKhaoSat(String token);

    /**
     *
     * @param token auth token
     * @param content_id post id
     * @param package_id pakage id
     */
    BaseAuthenResponse buyContent(String token, String content_id, int package_id);

    /**
     * Returns every package with no paging arguments.
     */
    GetListPackageResponse getListPackage(String token);


    /**
     *
     * @param packageId id of package
     * @param paid  false (0) or true (1)
     * @return UploadImageResponse
     */
    UploadImageResponse getPackagePaidInfo(String token, String packageId, int paid);

    /**
     * Takes no auth token, only next_action.
     */
    BaseAuthenResponse sendOTPBuyPackage(String next_action);

    /**
     * Confirm and otp are both Strings, so their order must be kept.
     */
    BaseAuthenResponse checkOTP(String token, String confirm, String otp);

    /**
     * Filter and type are both Strings, so swapping them still compiles.
     */
    CategorysResponse getCategoryFilter(String token, String filter, String type);

    /**
     *
     * @param type loại otp
     * @return BaseAuthenResponse
     */
    BaseAuthenResponse sendOTP(String phoneNumber, int type);

    /**
     * Takes only the token.
     */
    GetListSubInfoResponse getListSubInfo(String token);

    /**
     * Same token and postId pair as findPostById, but returns GetPostLinkResponse.
     */
    GetPostLinkResponse getPostLink(String token, String postId);

    /**
     * Both arguments are Strings: the auth token first, then the Firebase token.
     */
    SubmitToeknFirebaseResponse submitTokenFirebase(String token, String tokenFirebase);

    /**
     * The id is passed as a String.
     */
    GetBannerResponse getBannerInfo(String token, String id);

    /**
     * Takes only the token and reports on it through CheckTokenResponse.
     */
    CheckTokenResponse checkToken(String token);

    /**
     * Takes the token and the playlist id.
     */
    DetailPlayListResponse getDetailPlayList(String token, String id);

    /**
     * The id comes last, after page and limit.
     */
    ImageCollectionsResponse getImageCollectionsById(String token, int page, int limit, String id);

    /**
     * The target post is carried inside CommentRequest, not as a separate argument.
     */
    CommentResponse commentPost(String token, CommentRequest commentRequest);

    /**
     * answer comment
     * @param commentId id of comment
     * @param request request
     */
    CommentResponse answerComment(String token, String commentId, CommentRequest request);

    /**
     * The sort order is a free String.
     */
    ListCommentResponse getCommentPost(String token, String postId, int page, int limit, String sort);

    /**
     * Returns plain BaseResponse, not an auth response.
     */
    BaseResponse logout(String token);

    /**
     * Takes no auth token. Width and height are ints passed next to the multipart part.
     */
    UploadImageResponse uploadImage(MultipartBody.Part requestBody, int width, int height);


    /**
     * Takes no auth token and no size, only the multipart part.
     */
    UploadThumbResponse uploadThumbResponse(MultipartBody.Part requestBody);

    /**
     * Webid and name are both Strings, so their order must be kept.
     */
    BaseAuthenResponse createImageCollections(String token, String webid, String name);

    /**
     * Returns a TVResponse whose data list may be null.
     */
    TVResponse getListTV(String token);

    /**
     * Works from the phone number alone, with no token.
     */
    BaseAuthenResponse forgetPassword(String phoneNumber);

    /**
     * Takes no token or OTP, only the phone number and the new password.
     */
    BaseAuthenResponse setNewPass(String phoneNumber, String password);

    /**
     * The int type comes after name.
     */
    LoginResponse confirmOtpLogin(String phoneNumber, String otp, String name, int type);

    /**
     * get list group package
     */
    GetListGroupPackageResponse getListGroupPackage(String token,String id);

    /**
     * Register package
     */
    BaseAuthenResponse registerPackage(String token, RegisterPackageRequest registerPackageRequest);

    /**
     * posts suggested for the user
     */
    HistoryResponse suggestForYou(String token, int page, int limit);
}
