/*
 * Declares the movie service's HTTP endpoints as Retrofit method stubs. Retrofit turns each stub
 * into a Call, and the Gson converter decodes the JSON reply into the declared response type.
 * Callers get an implementation from RetrofitInterface, and every instance there is built from
 * this same interface, so the host a call reaches depends on which instance it is invoked on, not
 * on the method. Many calls pass a session value in the token header, and list calls page through
 * results with limit and start query parameters. Each returned Call runs once, through execute or
 * enqueue.
 */
package com.soldanor.doomovie.retrofit;

import com.soldanor.doomovie.domain.model.request.BuyContent;
import com.soldanor.doomovie.domain.model.request.CommentRequest;
import com.soldanor.doomovie.domain.model.request.ConfirmOTP;
import com.soldanor.doomovie.domain.model.request.CreateImageCollections;
import com.soldanor.doomovie.domain.model.request.GetOTP;
import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.domain.model.request.ListPostInterestRequest;
import com.soldanor.doomovie.domain.model.request.LoginNormalRequest;
import com.soldanor.doomovie.domain.model.request.LoginSocialRequest;
import com.soldanor.doomovie.domain.model.request.PostViewRequest;
import com.soldanor.doomovie.domain.model.request.Register;
import com.soldanor.doomovie.domain.model.request.RegisterPackageRequest;
import com.soldanor.doomovie.domain.model.request.TvRequest;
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
import com.soldanor.doomovie.domain.model.response.banner.GetBannerPopupResponse;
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
import com.soldanor.doomovie.domain.model.response.tv.PlayTVResponse;
import com.soldanor.doomovie.domain.model.response.tv.TVResponse;
import com.soldanor.doomovie.domain.model.response.upload.GetTokenUploadResponse;
import com.soldanor.doomovie.domain.model.response.upload.UploadThumbResponse;
import com.soldanor.doomovie.domain.model.response.upload.UploadVideoResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {

    /**
     * This posts with no parameters at all; Retrofit still attaches an empty request body because
     * a POST needs one.
     */
    @POST("/memovie-user-service/user/api/v1/app/loginByPhone")
    Call<LoginResponse> loginByPhone();

    /**
     * Gson serializes the request object into the JSON body; fields left null in it are not
     * written.
     */
    @POST("/memovie-user-service/user/api/v1/app/loginSocial")
    Call<LoginResponse> loginSocial(@Body LoginSocialRequest loginSocialRequest);

    @POST("/memovie-user-service/user/api/v1/app/sendOTP")
    Call<BaseAuthenResponse> sendOTP(@Body GetOTP otpRequest);

    /**
     * This hits the same endpoint as confirmOtp but decodes the reply into LoginResponse instead
     * of BaseAuthenResponse. Choose the variant whose type declares the fields the caller reads.
     */
    @POST("/memovie-user-service/user/api/v1/app/confirmOtp")
    Call<LoginResponse> confirmOtpLogin(@Header("token") String token, @Body ConfirmOTP confirmOTP);


    @POST("/memovie-user-service/user/api/v1/app/confirmOtp")
    Call<BaseAuthenResponse> confirmOtp(@Header("token") String token, @Body ConfirmOTP confirmOTP);

    @POST("/memovie-user-service/user/api/v1/app/login")
    Call<LoginResponse> loginNormal(@Body LoginNormalRequest loginNormalRequest);

    /**
     * postId is dropped from the query string when it is null.
     */
    @GET("/memovie-app-service/app/api/v1/post/images")
    Call<ImageCollectionsResponse> getImageCollections(@Header("token") String token, @Query("limit") int limit, @Query("start") int start, @Query("postId") String postId);

    @POST("/api/v1/upload/image/default")
    @Multipart
    Call<UploadImageResponse> uploadImage(@Part MultipartBody.Part file, @Query("height") int height, @Query("width") int width);

    @POST("/api/v1/upload/image/thumbs")
    @Multipart
    Call<UploadThumbResponse> uploadThumb(@Part MultipartBody.Part file);


    /**
     * This path has no service prefix, so it resolves to /app/api/... directly under the host of
     * whichever instance is used.
     */
    @POST("/app/api/auth/v1/user/post/album")
    Call<BaseAuthenResponse> createImageCollections(@Header("token") String token, @Body CreateImageCollections body);


    @POST("/memovie-user-service/user/api/v1/app/logout")
    Call<BaseAuthenResponse> logout(@Header("token") String token);

    @POST("/memovie-app-service/movie/charge_content")
    Call<BaseAuthenResponse> buyContent(@Header("token") String token, @Body BuyContent buyContent);

    /**
     * The android argument is copied as given into the X-FORWARDED-FOR header; a null value leaves
     * that header out.
     */
    @GET("/memovie-app-service/app/api/v1/post/findAllCategory")
    Call<CategorysResponse> getCatecorys(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("type") int type);

    @GET("/memovie-app-service/app/api/v1/post/getReviewById")
    Call<DetailReviewResponse> getReviewDetail(@Header("token") String token, @Query("id") String id);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. With a host-only base URL, as RetrofitInterface builds by default, both
     * forms reach the same address.
     */
    @GET("memovie-app-service/app/api/v1/post/postCategories")
    Call<GetPostCateResponse> getPostCatecory(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("limit") int limit, @Query("start") int start);

    /**
     * postId replaces {id} after percent-encoding, so a slash inside it becomes %2F and cannot add
     * path segments.
     */
    @POST("/memovie-app-service/app/api/v1/post/{id}/view")
    Call<PostViewResponse> sendDurationToPost(@Header("token") String token, @Path("id") String postId, @Body PostViewRequest viewRequest);

    /**
     * The mobile number and code are sent as query parameters of a POST with an empty body, so
     * both appear in the request URL.
     */
    @POST("/memovie-user-service/user/api/v1/app/checkOTP")
    Call<BaseAuthenResponse> checkOtp(@Query("mobile") String mobile, @Query("otp") String otp);

    /**
     * This reaches the same sendOTP endpoint as sendOTP, but it sends only a mobile query
     * parameter instead of a JSON GetOTP body.
     */
    @POST("/memovie-user-service/user/api/v1/app/sendOTP")
    Call<BaseAuthenResponse> forgetPassword(@Query("mobile") String mobile);

    /**
     * The number and the new password travel as form fields in the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/memovie-user-service/user/api/v1/app/changePass")
    Call<BaseAuthenResponse> setNewPass(@Field("mobile") String mobile, @Field("password") String password);

    @POST("/memovie-user-service/user/api/v1/app/signUp")
    Call<BaseAuthenResponse> signUpRequest(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Body Register register);


    /**
     * A null categoryId or categoryFilter is left out of the query string, so either one can be
     * sent alone.
     */
    @GET("/memovie-app-service//app/api/v1/post/findPostByCategory")
    Call<GetListPostResponse> findPostInCategory(@Header("X-FORWARDED-FOR") String android, @Header("token") String token,
                                                 @Query("categoryId") String categoryId, @Query("categoryFilter") String categoryFilter,
                                                 @Query("limit") int limit, @Query("start") int start);

    @GET("/memovie-app-service/app/api/auth/v1/user/post/getLikedVideos")
    Call<GetListPostResponse> getLikedVideo(@Header("token") String token, @Query("limit") int limit, @Query("start") int start);

    /**
     * For example, postId 42, limit 10, start 0 and typepost 1 give
     * /post/42/related?limit=10&start=0&typepost=1.
     */
    @GET("/memovie-app-service/app/api/v1/post/{postId}/related")
    Call<GetListPostResponse> getRelatedVideo(@Header("token") String token, @Path("postId") String postId, @Query("limit") int limit
            , @Query("start") int start, @Query("typepost") int typepost);

    @GET("/memovie-app-service/app/api/v1/post/filterByCategory")
    Call<GetListPostResponse> getPostFilterByCategory(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("catId") String catId,
                                                      @Query("limit") int limit, @Query("start") int start, @Query("typepost") int typepost);

    @GET("/memovie-app-service/app/api/v1/post/hotReview")
    Call<GetListReviewResponse> getHotReview(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("limit") int limit, @Query("start") int start);

    @GET("/memovie-user-service/user/api/auth/v1/user/list_package")
    Call<GetListPackageResponse> getPackagePayment(@Header("token") String token);

    /**
     * isWatched is written as the literal text true or false.
     */
    @GET("/memovie-app-service/app/api/auth/v1/user/post/history")
    Call<HistoryResponse> getHistory(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("limit") int limit, @Query("start") int start, @Query("isWatched") boolean isWatched);

    /**
     * The watch position is sent as query parameters of a GET. For example, time 90 with isWatched
     * false gives .../post/{id}/lastWatchTime?isWatched=false&time=90.
     */
    @GET("/memovie-app-service/app/api/auth/v1/post/{id}/lastWatchTime")
    Call<LastWatchTimeResponse> postLastWatchTime(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Path("id") String postId,
                                                  @Query("isWatched") boolean isWatched, @Query("time") int time);

    /**
     * The last argument, named userId, is sent as the parentId query parameter, and passing null
     * omits it.
     */
    @GET("/memovie-app-service/app/api/v1/comment/{postId}/comments")
    Call<ListCommentResponse> getCommentPost(@Header("token") String token, @Path("postId") String postId
            , @Query("limit") int limit, @Query("start") int start, @Query("parentId") String userId);

    /**
     * answerComment sends the same CommentRequest body but names the parent comment in its path.
     */
    @POST("/memovie-app-service/app/api/auth/v1/comment/create")
    Call<CommentResponse> commentPost(@Header("token") String token, @Body CommentRequest commentRequest);

    /**
     * This call and the three below it carry only the token header and the post id in the path;
     * none of them sends a body.
     */
    @GET("/memovie-app-service/app/api/auth/v1/post/{id}/like")
    Call<LikeResponse> likeVideo(@Header("token") String token, @Path("id") String postId);

    @GET("/memovie-app-service/app/api/auth/v1/post/{id}/dislike")
    Call<LikeResponse> disLikeVideo(@Header("token") String token, @Path("id") String postId);

    @GET("/memovie-app-service/app/api/auth/v1/post/{id}/removeMyPlayList")
    Call<LikeResponse> removeMyList(@Header("token") String token, @Path("id") String postId);

    @GET("/memovie-app-service/app/api/auth/v1/post/{id}/addMyPlayList")
    Call<LikeResponse> addMyList(@Header("token") String token, @Path("id") String postId);

    /**
     * Retrofit percent-encodes key, so spaces or non-ASCII letters in a search term can be passed
     * as they are.
     */
    @GET("memovie-app-service/app/api/v1/post/search")
    Call<GetListPostResponse> searchPost(@Header("X-FORWARDED-FOR") String android, @Header("token") String token,
                                         @Query("limit") int limit, @Query("start") int start, @Query("key") String key);

    @GET("/memovie-app-service/app/api/v1/post/{id}")
    Call<GetPostResponse> findPostById(@Header("token") String token, @Path("id") String postId);

    /**
     * The reply uses HistoryResponse, the same type as suggestForYou, getTopPopularVideo and
     * getRanksByType, so callers read all four with one model.
     */
    @GET("/memovie-app-service/app/api/v1/post/findByActorOrDirector")
    Call<HistoryResponse> getPostByActorOrAuthor(@Header("token") String token, @Query("limit") int limit, @Query("start") int start, @Query("id") String id);

    /**
     * This call mixes all three parameter kinds: two headers, an osId query value and a JSON body.
     */
    @POST("/memovie-app-service/app/api/auth/v1/user/post/favouriteFilm")
    Call<BaseResponse> updateListPostInterest(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("osId") int osId, @Body ListPostInterestRequest listPostInterestRequest);

    @GET("/memovie-app-service/app/api/auth/v1/user/post/listFavouriteFilm")
    Call<GetListPostForPickInterestResponse> getPostsForPickerInterest(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("limit") int limit, @Query("start") int start);

    @GET("/memovie-app-service/app/api/v1/post/topPopular")
    Call<HistoryResponse> getTopPopularVideo(@Header("token") String token, @Query("category") String category, @Query("limit") int limit, @Query("start") int start);

    @GET("/memovie-app-service/app/api/v1/post/getLink")
    Call<GetPostLinkResponse> getPostLink(@Header("token") String token, @Query("id") String id, @Query("type") int type);

    @GET("/memovie-user-service/user/api/auth/v1/user")
    Call<GetProfileRespone> getProfile(@Header("token") String token);

    @GET("/memovie-user-service/user/api/auth/v1/user/sub_info")
    Call<GetListSubInfoResponse> getSubInfo(@Header("token") String token);

    /**
     * This is a PUT with a JSON body, and the reply is decoded into the same GetProfileRespone
     * type as getProfile.
     */
    @PUT("/memovie-user-service/user/api/auth/v1/user/update")
    Call<GetProfileRespone> updateProfile(@Header("token") String token, @Body UpdateProfileRequest updateProfileRequest);


    /**
     * Two tokens travel separately: the session value goes in the token header, and firebaseToken
     * goes in a query parameter also named token. Headers and query parameters do not collide.
     */
    @GET("/memovie-user-service/user/api/auth/v1/user/updateToken")
    Call<SubmitToeknFirebaseResponse> submitFirebaseToken(@Header("token") String token, @Query("token") String firebaseToken);

    @GET("/memovie-app-service/app/api/v1/playlists/{playlistId}")
    Call<DetailPlayListResponse> getDetailPlayList(@Header("token") String token, @Path("playlistId") String playlistId);


    @GET("/memovie-app-service/app/api/v1/playlists/{playlistId}/posts")
    Call<GetListPostResponse> getPostPlayList(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Path("playlistId") String playlistId,
                                              @Query("limit") int limit, @Query("start") int start);

    /**
     * The reply is decoded into UploadImageResponse, and Gson ignores any JSON fields that class
     * does not declare.
     */
    @GET("/memovie-app-service/movie/des_package")
    Call<UploadImageResponse> getPackagePaidInfo(@Header("token") String token, @Query("serviceCode") String serviceCode, @Query("type") int type);

    @GET("/memovie-app-service/app/api/v1/banner/get")
    Call<GetBannerResponse> getBannerInfo(@Header("X-FORWARDED-FOR") String android, @Header("token") String token);

    @GET("/memovie-app-service/app/api/v1/post/listCategory")
    Call<CategorysResponse> getCatecorysFilter(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Query("categoryId") String categoryId);

    @GET("/memovie-app-service/app/api/v1/post/suggestForYou")
    Call<HistoryResponse> suggestForYou(@Header("token") String token, @Query("limit") int limit, @Query("start") int start);


    @POST("/memovie-app-service/app/api/auth/v1/user/post/createUserReview")
    Call<CreatePostResponse> createReviewUser(@Header("X-FORWARDED-FOR") String android, @Header("token") String token, @Body CreatePostRequest createPostRequest);

    @GET("/memovie-app-service/movie/list_package")
    Call<GetListGroupPackageResponse> getGroupPackagePayment(@Header("token") String token, @Query("postId") String postId);

    @GET("/memovie-app-service/app/api/v1/banner/promotion")
    Call<GetBannerPopupResponse> getBannerPopup(@Header("token") String token);

    @GET("/memovie-app-service/app/api/auth/v1/user/post/listUserReview")
    Call<GetListUserReviewResponse> getUserReview(@Header("token") String token,
                                                  @Query("limit") int limit, @Query("start") int start,@Query("key") String key);

    /**
     * No token header is sent; the file name and content id are plain query parameters.
     */
    @GET("/api/v1/upload/deleteFile")
    Call<BaseAuthenResponse> deleteFile(@Query("fileName") String filename, @Query("contentId") String contentId);

    /**
     * The url argument is encoded as one query value, so any & or = characters in it do not split
     * it into extra parameters.
     */
    @GET("/api/v1/upload/deleteThumb")
    Call<BaseAuthenResponse> deleteImageThumb(@Query("url") String urlImage);


    @POST("/memovie-app-service/movie/channel_television_play")
    Call<PlayTVResponse> playTv(@Header("token")String token, @Body TvRequest tvRequest);

    @GET("/memovie-app-service/movie/channel_television")
    Call<TVResponse> getListTV(@Header("token") String token);

    /**
     * Unlike uploadImage and uploadThumb, this multipart upload also sends the token header.
     */
    @POST("/api/v1/upload/movie")
    @Multipart
    Call<UploadVideoResponse> uploadVideo(@Header("token") String token, @Part MultipartBody.Part file);


    @POST("/memovie-user-service/user/api/auth/v1/user/send_sms_otp")
    Call<BaseAuthenResponse> sendOTPBuyPackage(@Header("token") String token);

    @POST("/memovie-user-service/user/api/auth/v1/user/package_register")
    Call<BaseAuthenResponse> registerPackage(@Header("token") String token, @Body RegisterPackageRequest registerPackageRequest);

    @POST("/memovie-app-service/app/api/auth/v1/comment/{parentId}/reply")
    Call<CommentResponse> answerComment(@Header("token") String token,@Path("parentId") String parentId, @Body CommentRequest request);

    /**
     * version is an int, so it is always included in the query.
     */
    @GET("/memovie-user-service/user/api/v1/app/getConfig")
    Call<ConfigResponse> getConfig(@Header("token") String token, @Query("version") int version);

    @GET("/memovie-app-service/app/api/v1/post/ranking")
    Call<HistoryResponse> getRanksByType(@Header("token") String token, @Query("type") int type);

    @GET("/memovie-app-service/app/api/v1/post/getInfoActorOrDirector")
    Call<ActorInfoResponse> getActorInfo(@Header("token") String token, @Query("id") String id);

    @GET("memovie-user-service/user/api/auth/v1/user/doiTuongKhaoSat")
    Call<KhaoSatResponse> checkKhaoSat(@Header("token") String token);

    @GET("memovie-user-service/user/api/auth/v1/user/updateDoiTuongKhaoSat")
    Call<BaseAuthenResponse> confirmKhaoSat(@Header("token") String token);

    /**
     * This path uses the /memovie-uploader-service prefix; the host it reaches depends on the
     * RetrofitInterface instance used.
     */
    @GET("/memovie-uploader-service/api/v1/upload/transcode/getToken")
    Call<GetTokenUploadResponse> getToken(@Header("token")String token);


    /**
     * This is the same path as confirmKhaoSat; only this variant adds a number query parameter.
     */
    @GET("memovie-user-service/user/api/auth/v1/user/updateDoiTuongKhaoSat")
    Call<BaseAuthenResponse> confirmCancelKhaoSat(@Header("token") String token, @Query("number") int number);

    /**
     * This is a POST with an empty body, so only the token header says what is being checked.
     */
    @POST("/memovie-user-service/user/api/auth/v1/user/checkToken")
    Call<CheckTokenResponse> checkToken(@Header("token") String token);

    /**
     * Unlike the other login calls, this one sends both a token header and a JSON body.
     */
    @POST("/memovie-user-service/user/api/v1/app/member_login")
    Call<LoginResponse> loginByVnptID(@Header("token") String token, @Body InfoLoginVnpt infoLoginVnpt);

}
