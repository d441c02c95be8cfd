/*
 * Each test builds real interactors from ThreadExecutor, MainThreadImpl, APIService, DeviceUtils
 * and the shared SharePrefUtils. It runs them through call, which returns the single callback they
 * made as text. The callback is a dynamic proxy that writes the method name and first argument
 * into the called and data fields. Those fields are shared between the proxy, which runs on
 * whatever thread invokes it, and the test thread, which waits on called. Tests also edit the
 * store inherited from the base class, under its lock, and set login state directly in prefs to
 * steer the server's replies.
 */
package com.soldanor.doomovie.domain.interactors.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.soldanor.doomovie.AppTestBase;
import com.soldanor.doomovie.domain.excutor.impl.ThreadExecutor;
import com.soldanor.doomovie.domain.interactors.IBuyContentInteractor;
import com.soldanor.doomovie.domain.interactors.ICheckConfigInteractor;
import com.soldanor.doomovie.domain.interactors.IGetKhaoSatInteractor;
import com.soldanor.doomovie.domain.interactors.IGetLikedVideoInteractor;
import com.soldanor.doomovie.domain.interactors.IGetPostLinkInteractor;
import com.soldanor.doomovie.domain.interactors.ILikeVideoInteractor;
import com.soldanor.doomovie.domain.interactors.IRegisterPackageInteractor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.PostLink;
import com.soldanor.doomovie.presentation.ui.MainThreadImpl;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * The reply rules the interactors share, and the server contract the jobs rest on (billing
 * refusals, locked posts, the config), driven through the real interactors, APIService and
 * Retrofit against the server replacement.
 */
public class InteractorRulesTest extends AppTestBase {

    /**
     * The user id used both for loginAs and for the store's own records.
     */
    private static final String PHONE = "84911111111";
    /**
     * The exact message texts the interactors are expected to hand to onFailMessage or
     * onNoInternetConnection, compared verbatim.
     */
    private static final String BILLING_OFF = "Thanh toán chưa được hỗ trợ trên phiên bản này";
    private static final String RETRY = "Có lỗi vui lòng thử lại sau";
    private static final String NO_NETWORK = "Không có kết nối mạng, vui lòng kiểm tra lại";

    /**
     * This singleton is shared with the interactors, so writes made here change what they send,
     * and their logouts show up here.
     */
    private final SharePrefUtils prefs = SharePrefUtils.instance();
    /** The one callback an interactor made, and its argument. */
    private String called;
    /**
     * Written by the proxy before called, so once call sees called set, data already holds the
     * argument.
     */
    private Object data;

    @Test
    public void likedVideosFollowTheSharedReplyRules() {
        loginAs(PHONE);
        assertEquals("likeSuccess", call(like("f1")));
        // A like on a post not yet liked comes back with isLike true.
        assertTrue(((Like) data).getIsLike());
        assertEquals("getLikedVideoSuccess", call(liked()));
        // Unchecked cast of the callback argument; the first liked post must be the one just
        // liked.
        assertEquals("f1", ((List<PostDetail>) data).get(0).getId());
        // An unknown post id gives a server message, which passes through to onFailMessage
        // unchanged.
        assertEquals("onFailMessage: Không tìm thấy nội dung", call(like("nope")));

        // Kept so the stale session can be restored and tried on a second interactor.
        String olderSession = prefs.getLoginStatusToken();
        store.login(PHONE); // a newer session elsewhere makes ours an older one: 304
        assertEquals("onLoginOtherDevice: Tài khoản của bạn đã được đăng nhập ở thiết bị khác", call(like("f1")));
        // The 304 path also logs the user out in prefs.
        assertFalse(prefs.getLoginStatus());
        prefs.setLoginStatus(true);
        // Reinstating the stale token shows GetLikedVideoInteractor maps 304 the same way as
        // LikeVideoInteractor.
        prefs.setLoginStatusToken(olderSession);
        assertEquals("onLoginOtherDevice: Tài khoản của bạn đã được đăng nhập ở thiết bị khác", call(liked()));
        assertFalse(prefs.getLoginStatus());
        prefs.setLoginStatus(true);
        prefs.setLoginStatusToken("expired"); // a token unknown to the server: 301
        // A 301 maps to onTokenTimeout and also clears the login status.
        assertEquals("onTokenTimeout: Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại", call(liked()));
        assertFalse(prefs.getLoginStatus());

        // 1 << 19 is 524288 characters, past the server's 393216-byte (384 KiB) header limit.
        prefs.setLoginStatusToken("a".repeat(1 << 19)); // headers too large: the server closes, no reply
        // An exchange with no reply reaches the callback as the generic retry message.
        assertEquals("onFailMessage: " + RETRY, call(liked()));
        // With the same unanswered request, GetKhaoSatInteractor reports onNoInternetConnection
        // instead of the retry message.
        assertEquals("onNoInternetConnection: " + NO_NETWORK, call(new GetKhaoSatInteractor(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), callback(IGetKhaoSatInteractor.Callback.class),
                APIService.getInstance(), DeviceUtils.instance(), prefs)));
        // Clearing the active network makes DeviceUtils report no connection, and the interactor
        // answers onNoInternetConnection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("onNoInternetConnection: " + NO_NETWORK, call(liked()));
    }

    @Test
    public void refusedPurchaseReachesTheCallbackAndThePostStaysLocked() {
        loginAs(PHONE);
        // The server refuses the purchase, and its refusal text reaches onFailMessage unchanged.
        assertEquals("onFailMessage: " + BILLING_OFF, call(new BuyContentInteractor(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), callback(IBuyContentInteractor.Callback.class),
                APIService.getInstance(), DeviceUtils.instance(), prefs, "f2", 2)));
        // Package registration is refused with the same text.
        assertEquals("onFailMessage: " + BILLING_OFF, call(new RegisterPackageInteractor(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), callback(IRegisterPackageInteractor.Callback.class),
                APIService.getInstance(), DeviceUtils.instance(), prefs, "REG", "MV1", "1", "123456")));
        // After both refusals the post is still locked, so asking for its link fails with the
        // server's locked-content message.
        assertEquals("onFailMessage: Bạn cần mua nội dung này để xem", call(link("f2")));

        // Marks the purchase in the store directly; only then does the link request succeed.
        store.markBought(PHONE, "f2");
        assertEquals("getPostLinkSuccess", call(link("f2")));
        // The playable URL points at the post's HLS playlist under /media.
        assertTrue(((PostLink) data).getUrlAndroid().endsWith("/media/f2.m3u8"));
    }

    @Test
    public void configReplyDecodesIntoTheFlagsTheServerHolds() {
        // The server reads the store from another thread, so edits here take the store's lock, as
        // StoreState does.
        synchronized (store) {
            store.config().addProperty("configSignUp", true);
            store.config().addProperty("livestream", true);
            store.config().addProperty("comment", false);
        }
        assertEquals("checkConfigSuccess", call(checkConfig()));
        // A successful check leaves the decoded config in prefs, where it is read back.
        SharePrefUtils.Config config = prefs.getConfigLoad();
        assertEquals("5", config.getVersion());
        // isUploadGallery and isCreateChannel are not set here, so their values come from the
        // config the store already holds.
        assertTrue(config.getSignup() && config.isOnLivestream() && config.isUploadGallery());
        assertFalse(config.isOnComment() || config.isCreateChannel());
        // A successful check also sets the stored config flag to true.
        assertTrue(prefs.getConfig());

        synchronized (store) {
            store.config().remove("configSignUp");
        }
        // Without configSignUp in the reply, the interactor reports the generic retry message
        // instead of success.
        assertEquals("onFailMessage: " + RETRY, call(checkConfig()));
    }

    private AbstractInteractor like(String postId) {
        return new LikeVideoInteractor(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                callback(ILikeVideoInteractor.Callback.class), APIService.getInstance(), DeviceUtils.instance(),
                prefs, postId, false);
    }

    private AbstractInteractor liked() {
        return new GetLikedVideoInteractor(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                callback(IGetLikedVideoInteractor.Callback.class), APIService.getInstance(), DeviceUtils.instance(),
                prefs, 20, 0);
    }

    private AbstractInteractor link(String postId) {
        return new GetPostLinkInteractor(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                callback(IGetPostLinkInteractor.Callback.class), APIService.getInstance(), DeviceUtils.instance(),
                prefs, postId);
    }

    private AbstractInteractor checkConfig() {
        return new CheckConfigInteractor(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                callback(ICheckConfigInteractor.Callback.class), APIService.getInstance(), DeviceUtils.instance(),
                prefs, 5);
    }

    /** A callback recording its one call: the method name and argument. */
    private <T> T callback(Class<T> type) {
        // Every interface method goes to this handler and returns null, so the proxy suits
        // callbacks whose methods return nothing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A method with no parameters gets null args, which leaves data null.
            data = args == null ? null : args[0];
            called = method.getName();
            return null;
        }));
    }

    /** Runs the interactor; its callback as "method" for data, "method: message" for a message. */
    private String call(AbstractInteractor interactor) {
        // Cleared first so the wait cannot be satisfied by the previous interactor's callback.
        called = null;
        interactor.execute();
        waitFor(() -> called != null);
        // Only a String argument is shown after the name; other arguments stay in data for the
        // test to cast.
        return data instanceof String ? called + ": " + data : called;
    }
}
