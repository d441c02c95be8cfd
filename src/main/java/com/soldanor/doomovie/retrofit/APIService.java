/*
 * Wraps each remote endpoint in a blocking call whose outcome reaches the caller in one of three
 * shapes: the parsed body when the HTTP status is exactly 200, a newly built response object
 * holding only the status code and reason message for any other status, or null when the request
 * fails with an IOException. Every endpoint method gets a fresh Call from one of three
 * RetrofitInterface accessors (getAPIService, getAPIHttpService or getAPICdn), executes it on the
 * calling thread and maps the result. A shared instance is handed out through getInstance. The
 * class holds no per-request state, so the endpoint methods do not depend on one another's call
 * order.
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
import com.soldanor.doomovie.domain.model.response.post.UpdateInterestResponse;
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
import com.soldanor.doomovie.domain.service.IAPIService;

import java.io.IOException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements IAPIService with one method per endpoint, all built the same way. No constructor is
 * declared, so Java supplies a public no-argument one; code can create separate instances besides
 * the one getInstance returns. Those instances behave alike because the only field is static.
 */
public class APIService implements IAPIService {

    /**
     * Stays null until the first getInstance call, then holds the object that every later
     * getInstance call returns.
     */
    private static APIService sInstance;

    /**
     * Creates the instance lazily on the first call and returns that same reference afterwards;
     * nothing is built until some caller asks for it.
     */
    public static APIService getInstance() {
        if (sInstance == null) {
            sInstance = new APIService();
        }
        return sInstance;
    }

    /**
     * Sends lang and os unchanged and passes no session token. Any non-200 status or transport
     * failure follows the mapping traced in the steps below, which every other endpoint method in
     * this class repeats.
     */
    @Override
    public ConfigResponse getConfig(String lang, int os) {
        // A new Call is built on each invocation because a Retrofit Call can be executed only
        // once. Holding one Call in a field and running it a second time would throw
        // IllegalStateException instead of sending another request.
        Call<ConfigResponse> call = RetrofitInterface.getAPIService().getConfig(lang, os);
        Response<ConfigResponse> response = null;
        try {
            // execute runs synchronously: the calling thread waits until the response arrives or
            // the transport fails. Connection errors and timeouts surface as IOException and go to
            // the catch below.
            response = call.execute();
            // Only exactly 200 counts as success. A 201 or 204 falls through to the branch below,
            // so the caller gets a new ConfigResponse carrying code 201 or 204, and any body the
            // server sent is discarded.
            if (response.code() == 200) {
                return response.body();
            }
            // The code and message come from the HTTP status line. The error body is never read,
            // so details the server puts there (for example a JSON explanation attached to a 500)
            // do not reach the caller.
            int code = response.code();
            String message = response.message();
            // Worked case: a 503 reply with reason "Service Unavailable" yields a ConfigResponse
            // with code 503 and msg "Service Unavailable". Every other field keeps whatever the
            // no-argument constructor gives it, so callers should check code before reading data
            // fields.
            ConfigResponse configResponse = new ConfigResponse();
            configResponse.setCode(code);
            configResponse.setMsg(message);
            return configResponse;
        } catch (IOException e) {
            // The failure is only printed and null is returned. Callers must null-check the result
            // before reading code or msg, because a timeout gives neither a body nor a status.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes no arguments, so nothing from the caller is placed in the request. It goes through
     * getAPIHttpService rather than getAPIService, the same accessor the package, purchase and
     * collection methods use.
     */
    @Override
    public LoginResponse loginByPhone() {
        Call<LoginResponse> call = RetrofitInterface.getAPIHttpService().loginByPhone();
        Response<LoginResponse> response = null;
        try {
            // Same blocking execute as the other endpoints. If the login request cannot be
            // delivered, the caller receives null, not a LoginResponse.
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setCode(code);
            loginResponse.setMsg(message);
            return loginResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards the token to the checkToken endpoint. After a non-200 reply the returned object's
     * code field holds the HTTP status (for example 401), not anything parsed from the server
     * body.
     */
    @Override
    public CheckTokenResponse checkToken(String token) {
        Call<CheckTokenResponse> call = RetrofitInterface.getAPIService().checkToken(token);
        Response<CheckTokenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            // The fallback object is a CheckTokenResponse, so callers see the same type whether
            // the check succeeded or the server answered with an error status.
            CheckTokenResponse checkTokenResponse = new CheckTokenResponse();
            checkTokenResponse.setCode(code);
            checkTokenResponse.setMsg(message);
            return checkTokenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the profile for the given token. On a non-200 status the caller gets a
     * GetProfileRespone whose code and msg describe the HTTP status and whose profile fields are
     * unset.
     */
    @Override
    public GetProfileRespone getProfile(String token) {
        Call<GetProfileRespone> call = RetrofitInterface.getAPIService().getProfile(token);
        Response<GetProfileRespone> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetProfileRespone getProfileRespone = new GetProfileRespone();
            getProfileRespone.setCode(code);
            getProfileRespone.setMsg(message);
            return getProfileRespone;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes the LoginNormalRequest through unchanged; this class neither reads nor validates any
     * of its fields before sending.
     */
    @Override
    public LoginResponse loginNormal(LoginNormalRequest loginRequest) {
        Call<LoginResponse> call = RetrofitInterface.getAPIService().loginNormal(loginRequest);
        Response<LoginResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setCode(code);
            loginResponse.setMsg(message);
            return loginResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The String parameter named code is forwarded with the InfoLoginVnpt object through
     * getAPIHttpService. It is unrelated to the HTTP status read further down.
     */
    @Override
    public LoginResponse loginByVnptID(String code, InfoLoginVnpt info) {
        Call<LoginResponse> call = RetrofitInterface.getAPIHttpService().loginByVnptID(code, info);
        Response<LoginResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            // The local is named c because the parameter code is already in scope. Declaring
            // another variable named code here would not compile.
            int c = response.code();
            String message = response.message();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setCode(c);
            loginResponse.setMsg(message);
            return loginResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards the LoginSocialRequest as given. The result maps to LoginResponse exactly as in
     * loginNormal, so both login paths hand back the same type.
     */
    @Override
    public LoginResponse loginSocial(LoginSocialRequest request) {
        Call<LoginResponse> call = RetrofitInterface.getAPIService().loginSocial(request);
        Response<LoginResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setCode(code);
            loginResponse.setMsg(message);
            return loginResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Declared to return BaseResponse while the call is typed BaseAuthenResponse. This compiles
     * because BaseAuthenResponse is assignable to BaseResponse, but callers must cast to reach
     * members that only the subtype declares.
     */
    @Override
    public BaseResponse logout(String token) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIService().logout(token);
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            // Both outcomes are BaseAuthenResponse instances at run time, even though the declared
            // return type is the wider BaseResponse.
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends only the email, with no session token. A 200 returns the server's BaseAuthenResponse;
     * any other status returns one filled from the status line.
     */
    @Override
    public BaseAuthenResponse forgetPassword(String email) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIService().forgetPassword(email);
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the inputs in ConfirmOTP in the order phone, type, otpCode, which differs from this
     * method's parameter order. Because phone and otpCode are both Strings, swapping them by
     * mistake would compile and go unnoticed.
     */
    @Override
    public LoginResponse confirmOtpLogin(String token, String phone, String otpCode, int type) {
        Call<LoginResponse> call = RetrofitInterface.getAPIService().confirmOtpLogin(token, new ConfirmOTP(phone, type, otpCode));
        Response<LoginResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setCode(code);
            loginResponse.setMsg(message);
            return loginResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the UpdateProfileRequest with the token and parses the reply into GetProfileRespone,
     * the same type getProfile returns.
     */
    @Override
    public GetProfileRespone updateProfile(String token, UpdateProfileRequest request) {
        Call<GetProfileRespone> call = RetrofitInterface.getAPIService().updateProfile(token, request);
        Response<GetProfileRespone> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetProfileRespone getProfileRespone = new GetProfileRespone();
            getProfileRespone.setCode(code);
            getProfileRespone.setMsg(message);
            return getProfileRespone;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * All five values are forwarded in signature order without checks, so a page or pageSize of 0
     * or below reaches the server exactly as given.
     */
    @Override
    public GetListPostResponse getPostPlayList(String token, String idPlayList, String sort, int page, int pageSize) {
        Call<GetListPostResponse> call = RetrofitInterface.getAPIService().getPostPlayList(token, idPlayList, sort, page, pageSize);
        Response<GetListPostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPostResponse getListPostResponse = new GetListPostResponse();
            getListPostResponse.setCode(code);
            getListPostResponse.setMsg(message);
            return getListPostResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up one playlist by idPlayList. A missing playlist answered with 404 returns a
     * DetailPlayListResponse with code 404, not null.
     */
    @Override
    public DetailPlayListResponse getDetailPlayList(String token, String idPlayList) {
        Call<DetailPlayListResponse> call = RetrofitInterface.getAPIService().getDetailPlayList(token, idPlayList);
        Response<DetailPlayListResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            DetailPlayListResponse detailPlayListResponse = new DetailPlayListResponse();
            detailPlayListResponse.setCode(code);
            detailPlayListResponse.setMsg(message);
            return detailPlayListResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards email and otp to checkOtp; the result follows the usual three-way mapping into
     * BaseAuthenResponse.
     */
    @Override
    public BaseAuthenResponse checkOTP(String token, String email, String otp) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIService().checkOtp(email, otp);
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The firebaseToken travels next to the session token. The result type is spelled
     * SubmitToeknFirebaseResponse and is used as is in both outcomes.
     */
    @Override
    public SubmitToeknFirebaseResponse submitTokenFirebase(String token, String firebaseToken) {
        Call<SubmitToeknFirebaseResponse> call = RetrofitInterface.getAPIService().submitFirebaseToken(token, firebaseToken);
        Response<SubmitToeknFirebaseResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            SubmitToeknFirebaseResponse submitToeknFirebaseResponse = new SubmitToeknFirebaseResponse();
            submitToeknFirebaseResponse.setCode(code);
            submitToeknFirebaseResponse.setMsg(message);
            return submitToeknFirebaseResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends token and email to setNewPass. Failure statuses come back as a BaseAuthenResponse
     * built from the status line, not as null.
     */
    @Override
    public BaseAuthenResponse setNewPass(String token, String email) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIService().setNewPass(token, email);
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The query string is passed through without trimming or encoding here; type goes last, after
     * the paging values.
     */
    @Override
    public GetListPostResponse searchPost(String token, String query, int page, int pageSize, String type) {
        Call<GetListPostResponse> call = RetrofitInterface.getAPIService().searchPost(token, query, page, pageSize, type);
        Response<GetListPostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPostResponse getListPostResponse = new GetListPostResponse();
            getListPostResponse.setCode(code);
            getListPostResponse.setMsg(message);
            return getListPostResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to getPostCatecory on the interface, which is spelled differently from this
     * method. Anyone tracing usages has to search for both names.
     */
    @Override
    public GetPostCateResponse getPostCategorys(String token, String sort, int page, int pageSize) {
        Call<GetPostCateResponse> call = RetrofitInterface.getAPIService().getPostCatecory(token, sort, page, pageSize);
        Response<GetPostCateResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetPostCateResponse getPostCateResponse = new GetPostCateResponse();
            getPostCateResponse.setCode(code);
            getPostCateResponse.setMsg(message);
            return getPostCateResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The boolean status is forwarded with sort and paging and reaches the request unchanged. The
     * result type HistoryResponse is shared with several other list endpoints in this class.
     */
    @Override
    public HistoryResponse getHistory(String token, String sort, int page, int pageSize, boolean status) {
        Call<HistoryResponse> call = RetrofitInterface.getAPIService().getHistory(token, sort, page, pageSize, status);
        Response<HistoryResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            HistoryResponse historyResponse = new HistoryResponse();
            historyResponse.setCode(code);
            historyResponse.setMsg(message);
            return historyResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Paging comes before id in both this signature and the forwarded call. The reply is parsed
     * into HistoryResponse, like getHistory's.
     */
    @Override
    public HistoryResponse getPostByActorOrAuthor(String token, int page, int pageSize, String id) {
        Call<HistoryResponse> call = RetrofitInterface.getAPIService().getPostByActorOrAuthor(token, page, pageSize, id);
        Response<HistoryResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            HistoryResponse historyResponse = new HistoryResponse();
            historyResponse.setCode(code);
            historyResponse.setMsg(message);
            return historyResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards the int type as given. Because it returns HistoryResponse like getHistory, callers
     * can read ranked results with the same code.
     */
    @Override
    public HistoryResponse getRanksByType(String token, int type) {
        Call<HistoryResponse> call = RetrofitInterface.getAPIService().getRanksByType(token, type);
        Response<HistoryResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            HistoryResponse historyResponse = new HistoryResponse();
            historyResponse.setCode(code);
            historyResponse.setMsg(message);
            return historyResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the server's GetListReviewResponse on 200. Otherwise the caller gets one built from
     * the status code and reason message, or null when the transport fails.
     */
    @Override
    public GetListReviewResponse getHotReview(String token, String sort, int page, int pageSize) {
        Call<GetListReviewResponse> call = RetrofitInterface.getAPIService().getHotReview(token, sort, pageSize, page);
        Response<GetListReviewResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListReviewResponse getListReviewResponse = new GetListReviewResponse();
            getListReviewResponse.setCode(code);
            getListReviewResponse.setMsg(message);
            return getListReviewResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards token and sort; the reply parses into GetBannerResponse. A 500 yields an object
     * with code 500 and the status reason as msg.
     */
    @Override
    public GetBannerResponse getBannerInfo(String token, String sort) {
        Call<GetBannerResponse> call = RetrofitInterface.getAPIService().getBannerInfo(token, sort);
        Response<GetBannerResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetBannerResponse getBannerResponse = new GetBannerResponse();
            getBannerResponse.setCode(code);
            getBannerResponse.setMsg(message);
            return getBannerResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The third argument is always the literal 1, so callers cannot change it through this method;
     * only token and idVideo vary.
     */
    @Override
    public GetPostLinkResponse getPostLink(String token, String idVideo) {
        Call<GetPostLinkResponse> call = RetrofitInterface.getAPIService().getPostLink(token, idVideo, 1);
        Response<GetPostLinkResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetPostLinkResponse getPostLinkResponse = new GetPostLinkResponse();
            getPostLinkResponse.setCode(code);
            getPostLinkResponse.setMsg(message);
            return getPostLinkResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches a single post by postId into GetPostResponse. A non-200 status leaves that object's
     * content unset, so the code should be checked first.
     */
    @Override
    public GetPostResponse findPostById(String token, String postId) {
        Call<GetPostResponse> call = RetrofitInterface.getAPIService().findPostById(token, postId);
        Response<GetPostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetPostResponse getPostResponse = new GetPostResponse();
            getPostResponse.setCode(code);
            getPostResponse.setMsg(message);
            return getPostResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * excluded_id is an int here, while findPostInCategory takes a String with the same name. Each
     * is forwarded in its own type.
     */
    @Override
    public GetListPostResponse getRelatedVideo(String token, String sort, int page, int pageSize, int excluded_id) {
        Call<GetListPostResponse> call = RetrofitInterface.getAPIService().getRelatedVideo(token, sort, page, pageSize, excluded_id);
        Response<GetListPostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPostResponse getListPostResponse = new GetListPostResponse();
            getListPostResponse.setCode(code);
            getListPostResponse.setMsg(message);
            return getListPostResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Needs no session token: GetOTP is built from phone and type and sent as the request body.
     */
    @Override
    public BaseAuthenResponse sendOTP(String phone, int type) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIService().sendOTP(new GetOTP(phone, type));
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends only the token, with no phone number. On a non-200 status the caller receives a
     * BaseAuthenResponse whose code is that HTTP status.
     */
    @Override
    public BaseAuthenResponse sendOTPBuyPackage(String token) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIService().sendOTPBuyPackage(token);
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * deviceId is sent twice, once as its own argument and once inside Register. Register receives
     * name, userName, password, type, deviceId, gender, which puts type before gender, the reverse
     * of this method's order. Both are ints, so mixing them up would still compile.
     */
    @Override
    public BaseAuthenResponse signUp(String deviceId, String token, String name, String userName, String password, int gender, int type) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIService().signUpRequest(deviceId, token, new Register(name, userName, password, type, deviceId, gender));
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The PostViewRequest named currentTime is forwarded untouched with the post id. This method
     * applies no rounding or unit change.
     */
    @Override
    public PostViewResponse sendDurationToPost(String token, String id, PostViewRequest currentTime) {
        Call<PostViewResponse> call = RetrofitInterface.getAPIService().sendDurationToPost(token, id, currentTime);
        Response<PostViewResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            PostViewResponse postViewResponse = new PostViewResponse();
            postViewResponse.setCode(code);
            postViewResponse.setMsg(message);
            return postViewResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * excluded_id is a String here and is passed between sort and page, following the interface
     * call's order.
     */
    @Override
    public GetListPostResponse findPostInCategory(String token, String idCategory, String sort, String excluded_id, int page, int pageSize) {
        Call<GetListPostResponse> call = RetrofitInterface.getAPIService().findPostInCategory(token, idCategory, sort, excluded_id, page, pageSize);
        Response<GetListPostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPostResponse getListPostResponse = new GetListPostResponse();
            getListPostResponse.setCode(code);
            getListPostResponse.setMsg(message);
            return getListPostResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieves one review by reviewId. A 404 gives a DetailReviewResponse whose code is 404 and
     * whose msg is the status reason.
     */
    @Override
    public DetailReviewResponse getReviewDetail(String token, String reviewId) {
        Call<DetailReviewResponse> call = RetrofitInterface.getAPIService().getReviewDetail(token, reviewId);
        Response<DetailReviewResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            DetailReviewResponse detailReviewResponse = new DetailReviewResponse();
            detailReviewResponse.setCode(code);
            detailReviewResponse.setMsg(message);
            return detailReviewResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Paging only, with no sort. Results parse into GetListPostResponse, the same list type used
     * by search and the category lookups.
     */
    @Override
    public GetListPostResponse getLikedVideo(String token, int page, int pageSize) {
        Call<GetListPostResponse> call = RetrofitInterface.getAPIService().getLikedVideo(token, page, pageSize);
        Response<GetListPostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPostResponse getListPostResponse = new GetListPostResponse();
            getListPostResponse.setCode(code);
            getListPostResponse.setMsg(message);
            return getListPostResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps onto addMyList. This method and the like, disLike and removeMyList wrappers all return
     * LikeResponse, so callers handle them identically.
     */
    @Override
    public LikeResponse addMyList(String token, String idVideo) {
        Call<LikeResponse> call = RetrofitInterface.getAPIService().addMyList(token, idVideo);
        Response<LikeResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LikeResponse likeResponse = new LikeResponse();
            likeResponse.setCode(code);
            likeResponse.setMsg(message);
            return likeResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to disLikeVideo. The failure object is a LikeResponse, as in the other three list
     * and like toggles.
     */
    @Override
    public LikeResponse disLike(String token, String idVideo) {
        Call<LikeResponse> call = RetrofitInterface.getAPIService().disLikeVideo(token, idVideo);
        Response<LikeResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LikeResponse likeResponse = new LikeResponse();
            likeResponse.setCode(code);
            likeResponse.setMsg(message);
            return likeResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to likeVideo, sending the token and idVideo together.
     */
    @Override
    public LikeResponse like(String token, String idVideo) {
        Call<LikeResponse> call = RetrofitInterface.getAPIService().likeVideo(token, idVideo);
        Response<LikeResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LikeResponse likeResponse = new LikeResponse();
            likeResponse.setCode(code);
            likeResponse.setMsg(message);
            return likeResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to removeMyList, the counterpart of addMyList. It uses the same LikeResponse
     * mapping on success, on a non-200 status and on a transport failure.
     */
    @Override
    public LikeResponse removeMyList(String token, String idVideo) {
        Call<LikeResponse> call = RetrofitInterface.getAPIService().removeMyList(token, idVideo);
        Response<LikeResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LikeResponse likeResponse = new LikeResponse();
            likeResponse.setCode(code);
            likeResponse.setMsg(message);
            return likeResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * finished and the int currentTime are forwarded exactly as received together with video and
     * episode ids; no conversion happens here.
     */
    @Override
    public LastWatchTimeResponse postLastWatchTime(String token, String idVideo, String idEpisode, boolean finished, int currentTime) {
        Call<LastWatchTimeResponse> call = RetrofitInterface.getAPIService().postLastWatchTime(token, idVideo, idEpisode, finished, currentTime);
        Response<LastWatchTimeResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            LastWatchTimeResponse lastWatchTimeResponse = new LastWatchTimeResponse();
            lastWatchTimeResponse.setCode(code);
            lastWatchTimeResponse.setMsg(message);
            return lastWatchTimeResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to getCatecorys on the interface. The int time parameter is sent as given along
     * with type.
     */
    @Override
    public CategorysResponse getCategory(String token, String type, int time) {
        Call<CategorysResponse> call = RetrofitInterface.getAPIService().getCatecorys(token, type, time);
        Response<CategorysResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            CategorysResponse categorysResponse = new CategorysResponse();
            categorysResponse.setCode(code);
            categorysResponse.setMsg(message);
            return categorysResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to getCatecorysFilter and shares the CategorysResponse type with getCategory, so
     * the fallback on failure looks the same for both.
     */
    @Override
    public CategorysResponse getCategoryFilter(String token, String type, String categoryId) {
        Call<CategorysResponse> call = RetrofitInterface.getAPIService().getCatecorysFilter(token, type, categoryId);
        Response<CategorysResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            CategorysResponse categorysResponse = new CategorysResponse();
            categorysResponse.setCode(code);
            categorysResponse.setMsg(message);
            return categorysResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Six values are forwarded in signature order, with time last. A 200 returns the server's
     * GetListPostResponse.
     */
    @Override
    public GetListPostResponse getPostFilterByCategory(String token, String type, String categoryId, int page, int pageSize, int time) {
        Call<GetListPostResponse> call = RetrofitInterface.getAPIService().getPostFilterByCategory(token, type, categoryId, page, pageSize, time);
        Response<GetListPostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPostResponse getListPostResponse = new GetListPostResponse();
            getListPostResponse.setCode(code);
            getListPostResponse.setMsg(message);
            return getListPostResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Goes through getAPICdn rather than getAPIService. The multipart part is sent exactly as the
     * caller built it, with width and height as extra parameters.
     */
    @Override
    public UploadImageResponse uploadImage(MultipartBody.Part file, int width, int height) {
        Call<UploadImageResponse> call = RetrofitInterface.getAPICdn().uploadImage(file, width, height);
        Response<UploadImageResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            // On a non-200 status the caller gets an UploadImageResponse holding the status, and
            // any data the server sent is not parsed.
            UploadImageResponse uploadImageResponse = new UploadImageResponse();
            uploadImageResponse.setCode(code);
            uploadImageResponse.setMsg(message);
            return uploadImageResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to getPostsForPickerInterest and parses into GetListPostForPickInterestResponse on
     * 200.
     */
    @Override
    public GetListPostForPickInterestResponse getPostsForPickInterest(String token, String sort, int page, int pageSize) {
        Call<GetListPostForPickInterestResponse> call = RetrofitInterface.getAPIService().getPostsForPickerInterest(token, sort, page, pageSize);
        Response<GetListPostForPickInterestResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPostForPickInterestResponse getListPostForPickInterestResponse = new GetListPostForPickInterestResponse();
            getListPostForPickInterestResponse.setCode(code);
            getListPostForPickInterestResponse.setMsg(message);
            return getListPostForPickInterestResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The call is typed BaseResponse, so a 200 body is parsed as BaseResponse, while the non-200
     * branch builds an UpdateInterestResponse. An instanceof check on the result therefore differs
     * between the two outcomes.
     */
    @Override
    public BaseResponse updateListPostInterest(String token, String id, int type, ListPostInterestRequest listPostInterestRequest) {
        Call<BaseResponse> call = RetrofitInterface.getAPIService().updateListPostInterest(token, id, type, listPostInterestRequest);
        Response<BaseResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            // Declared as BaseResponse, which compiles only because UpdateInterestResponse is
            // assignable to it; only code and msg are set.
            BaseResponse updateInterestResponse = new UpdateInterestResponse();
            updateInterestResponse.setCode(code);
            updateInterestResponse.setMsg(message);
            return updateInterestResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks getToken with the session token and maps the reply into GetTokenUploadResponse.
     */
    @Override
    public GetTokenUploadResponse getToken(String token) {
        Call<GetTokenUploadResponse> call = RetrofitInterface.getAPIService().getToken(token);
        Response<GetTokenUploadResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetTokenUploadResponse getTokenUploadResponse = new GetTokenUploadResponse();
            getTokenUploadResponse.setCode(code);
            getTokenUploadResponse.setMsg(message);
            return getTokenUploadResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * uId and the CreatePostRequest go out together with the token. On failure the caller receives
     * a CreatePostResponse holding the HTTP status.
     */
    @Override
    public CreatePostResponse createReviewUser(String token, String uId, CreatePostRequest createPostRequest) {
        Call<CreatePostResponse> call = RetrofitInterface.getAPIService().createReviewUser(token, uId, createPostRequest);
        Response<CreatePostResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            CreatePostResponse getTokenUploadResponse = new CreatePostResponse();
            getTokenUploadResponse.setCode(code);
            getTokenUploadResponse.setMsg(message);
            return getTokenUploadResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the token and paging values are sent. The reply uses HistoryResponse, like the history
     * and ranking lists.
     */
    @Override
    public HistoryResponse suggestForYou(String token, int page, int pageSize) {
        Call<HistoryResponse> call = RetrofitInterface.getAPIService().suggestForYou(token, page, pageSize);
        Response<HistoryResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            HistoryResponse historyResponse = new HistoryResponse();
            historyResponse.setCode(code);
            historyResponse.setMsg(message);
            return historyResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uploads a single part through getAPICdn's uploadThumb. Unlike uploadImage, it sends no width
     * or height.
     */
    @Override
    public UploadThumbResponse uploadThumbResponse(MultipartBody.Part file) {
        Call<UploadThumbResponse> call = RetrofitInterface.getAPICdn().uploadThumb(file);
        Response<UploadThumbResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            // The fallback is an UploadThumbResponse carrying only the status code and reason
            // message.
            UploadThumbResponse historyResponse = new UploadThumbResponse();
            historyResponse.setCode(code);
            historyResponse.setMsg(message);
            return historyResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * idActor is forwarded last, after paging, to getUserReview; the result parses into
     * GetListUserReviewResponse.
     */
    @Override
    public GetListUserReviewResponse getUserReview(String token, int page, int pageSize, String idActor) {
        Call<GetListUserReviewResponse> call = RetrofitInterface.getAPIService().getUserReview(token, page, pageSize, idActor);
        Response<GetListUserReviewResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListUserReviewResponse getListUserReviewResponse = new GetListUserReviewResponse();
            getListUserReviewResponse.setCode(code);
            getListUserReviewResponse.setMsg(message);
            return getListUserReviewResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches one page of comments for idPost with the caller's sort string. A non-200 status
     * yields a ListCommentResponse with that status.
     */
    @Override
    public ListCommentResponse getCommentPost(String token, String idPost, int page, int pageSize, String sort) {
        Call<ListCommentResponse> call = RetrofitInterface.getAPIService().getCommentPost(token, idPost, page, pageSize, sort);
        Response<ListCommentResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            ListCommentResponse listCommentResponse = new ListCommentResponse();
            listCommentResponse.setCode(code);
            listCommentResponse.setMsg(message);
            return listCommentResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts the CommentRequest with the token. Success and failure both come back as
     * CommentResponse, except on a transport failure, which gives null.
     */
    @Override
    public CommentResponse commentPost(String token, CommentRequest commentRequest) {
        Call<CommentResponse> call = RetrofitInterface.getAPIService().commentPost(token, commentRequest);
        Response<CommentResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            CommentResponse commentResponse = new CommentResponse();
            commentResponse.setCode(code);
            commentResponse.setMsg(message);
            return commentResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same body type as commentPost plus idComment, sent to answerComment. The result mapping is
     * identical, so callers can share handling for both.
     */
    @Override
    public CommentResponse answerComment(String token, String idComment, CommentRequest commentRequest) {
        Call<CommentResponse> call = RetrofitInterface.getAPIService().answerComment(token, idComment, commentRequest);
        Response<CommentResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            CommentResponse commentResponse = new CommentResponse();
            commentResponse.setCode(code);
            commentResponse.setMsg(message);
            return commentResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Goes through getAPIHttpService, calling getPackagePayment with the token only.
     */
    @Override
    public GetListPackageResponse getListPackage(String token) {
        Call<GetListPackageResponse> call = RetrofitInterface.getAPIHttpService().getPackagePayment(token);
        Response<GetListPackageResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListPackageResponse getListPackageResponse = new GetListPackageResponse();
            getListPackageResponse.setCode(code);
            getListPackageResponse.setMsg(message);
            return getListPackageResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Also uses getAPIHttpService, calling getGroupPackagePayment with groupId. A non-200 status
     * gives a GetListGroupPackageResponse holding the status.
     */
    @Override
    public GetListGroupPackageResponse getListGroupPackage(String token, String groupId) {
        Call<GetListGroupPackageResponse> call = RetrofitInterface.getAPIHttpService().getGroupPackagePayment(token, groupId);
        Response<GetListGroupPackageResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListGroupPackageResponse getListGroupPackageResponse = new GetListGroupPackageResponse();
            getListGroupPackageResponse.setCode(code);
            getListGroupPackageResponse.setMsg(message);
            return getListGroupPackageResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calls getSubInfo on getAPIHttpService. The returned GetListSubInfoResponse carries either
     * the server body or only code and msg.
     */
    @Override
    public GetListSubInfoResponse getListSubInfo(String token) {
        Call<GetListSubInfoResponse> call = RetrofitInterface.getAPIHttpService().getSubInfo(token);
        Response<GetListSubInfoResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            GetListSubInfoResponse getListSubInfoResponse = new GetListSubInfoResponse();
            getListSubInfoResponse.setCode(code);
            getListSubInfoResponse.setMsg(message);
            return getListSubInfoResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the RegisterPackageRequest unchanged through getAPIHttpService. The reply maps into
     * BaseAuthenResponse like the other package actions.
     */
    @Override
    public BaseAuthenResponse registerPackage(String token, RegisterPackageRequest registerPackageRequest) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIHttpService().registerPackage(token, registerPackageRequest);
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds BuyContent from contentId and paymentType in that order and sends it through
     * getAPIHttpService.
     */
    @Override
    public BaseAuthenResponse buyContent(String token, String contentId, int paymentType) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIHttpService().buyContent(token, new BuyContent(contentId, paymentType));
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards type, page and pageSize into HistoryResponse, the same list type suggestForYou and
     * getHistory return.
     */
    @Override
    public HistoryResponse getTopPopularVideo(String token, String type, int page, int pageSize) {
        Call<HistoryResponse> call = RetrofitInterface.getAPIService().getTopPopularVideo(token, type, page, pageSize);
        Response<HistoryResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            HistoryResponse historyResponse = new HistoryResponse();
            historyResponse.setCode(code);
            historyResponse.setMsg(message);
            return historyResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the actor value with the token. A 404 produces an ActorInfoResponse with code 404
     * instead of null.
     */
    @Override
    public ActorInfoResponse getActorInfo(String token, String actor) {
        Call<ActorInfoResponse> call = RetrofitInterface.getAPIService().getActorInfo(token, actor);
        Response<ActorInfoResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            ActorInfoResponse actorInfoResponse = new ActorInfoResponse();
            actorInfoResponse.setCode(code);
            actorInfoResponse.setMsg(message);
            return actorInfoResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calls deleteFile on getAPIHttpService with id and name. The outcome follows the usual
     * mapping into BaseAuthenResponse.
     */
    @Override
    public BaseAuthenResponse deleteFileUpload(String token, String id, String name) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIHttpService().deleteFile(id, name);
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps title and intro in CreateImageCollections, in that order, and posts it through
     * getAPIHttpService.
     */
    @Override
    public BaseAuthenResponse createImageCollections(String token, String title, String intro) {
        Call<BaseAuthenResponse> call = RetrofitInterface.getAPIHttpService().createImageCollections(token, new CreateImageCollections(title, intro));
        Response<BaseAuthenResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            BaseAuthenResponse baseAuthenResponse = new BaseAuthenResponse();
            baseAuthenResponse.setCode(code);
            baseAuthenResponse.setMsg(message);
            return baseAuthenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to getImageCollections on the interface with idCollection after paging, and parses
     * into ImageCollectionsResponse.
     */
    @Override
    public ImageCollectionsResponse getImageCollectionsById(String token, int page, int pageSize, String idCollection) {
        Call<ImageCollectionsResponse> call = RetrofitInterface.getAPIService().getImageCollections(token, page, pageSize, idCollection);
        Response<ImageCollectionsResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            ImageCollectionsResponse imageCollectionsResponse = new ImageCollectionsResponse();
            imageCollectionsResponse.setCode(code);
            imageCollectionsResponse.setMsg(message);
            return imageCollectionsResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both outcomes use UploadImageResponse, the same type uploadImage returns. id and type are
     * forwarded as given.
     */
    @Override
    public UploadImageResponse getPackagePaidInfo(String token, String id, int type) {
        Call<UploadImageResponse> call = RetrofitInterface.getAPIService().getPackagePaidInfo(token, id, type);
        Response<UploadImageResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            UploadImageResponse uploadImageResponse = new UploadImageResponse();
            uploadImageResponse.setCode(code);
            uploadImageResponse.setMsg(message);
            return uploadImageResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to checkKhaoSat on the interface, sending only the token; the result is a
     * KhaoSatResponse.
     */
    @Override
    public KhaoSatResponse getKhaoSat(String token) {
        Call<KhaoSatResponse> call = RetrofitInterface.getAPIService().checkKhaoSat(token);
        Response<KhaoSatResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            KhaoSatResponse khaoSatResponse = new KhaoSatResponse();
            khaoSatResponse.setCode(code);
            khaoSatResponse.setMsg(message);
            return khaoSatResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends only the token to getListTV. On 200 the parsed TVResponse is returned directly.
     */
    @Override
    public TVResponse getListTV(String token) {
        Call<TVResponse> call = RetrofitInterface.getAPIService().getListTV(token);
        Response<TVResponse> response = null;
        try {
            response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }
            int code = response.code();
            String message = response.message();
            // The fallback TVResponse holds the HTTP status and reason; an IOException instead
            // returns null, as in every other endpoint method.
            TVResponse tvResponse = new TVResponse();
            tvResponse.setCode(code);
            tvResponse.setMsg(message);
            return tvResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
