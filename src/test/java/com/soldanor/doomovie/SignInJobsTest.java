/*
 * Robolectric tests of signing in and of the jobs that need a signed-in user. Each test launches
 * MainActivity through the shared base, taps views, answers the sign-in web activity's result with
 * a prepared intent and then polls with waitFor until the asynchronous screens and calls settle.
 * Results are checked against the app's shared preferences and against the users kept in the
 * inherited server store. Private helpers open the login screen from a given entry, read the
 * detail fragment's loaded post by reflection and produce id tokens from the same prepared sign-in
 * answer the tests feed back.
 */
package com.soldanor.doomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.briveren.egov.vnptid.sdk.login.VnptIdLoginWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.activities.SplashScreen;
import com.soldanor.doomovie.presentation.ui.fragments.DetailFilmFragment;
import com.soldanor.doomovie.presentation.ui.fragments.ExtendFragment;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainPlayerFragment;
import com.soldanor.doomovie.util.SharePrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SignInJobsTest extends AppTestBase {

    /**
     * The number signed in by most steps; store.user(PHONE) is how its server-side token is looked
     * up for comparison.
     */
    private static final String PHONE = "84900000001";

    @Test
    public void signInThroughTheSignInScreen() {
        MainActivity main = launch(new Intent());
        // Dialogs shown before sign-in are counted so that the scan below looks only at dialogs
        // shown after it.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        openLogin(main, R.id.layout_stream);
        // tapLogin returns the start-for-result request Robolectric recorded, so its target can be
        // checked and answered later.
        ShadowActivity.IntentForResult started = tapLogin(main);
        assertEquals(VnptIdLoginWebActivity.class.getName(), started.intent.getComponent().getClassName());

        // The prepared answer for PHONE stands for a completed sign-in on the web screen.
        answer(main, started, signInScreen(started.intent, PHONE));

        // The login fragment leaves only once the app has finished the sign-in.
        waitFor(() -> main.findFragment(LoginFragment.class) == null);
        assertEquals(store.user(PHONE).token(), SharePrefUtils.instance().getLoginStatusToken());
        assertEquals(store.base + "/media/u1.png", SharePrefUtils.instance().getAvatar());
        // The companion-app offer (once per device) and the survey invitation of this user, which comes
        // when the survey call answers.
        List<String> shown = new ArrayList<>();
        // The list is rebuilt on every poll because dialogs keep arriving; polling stops once the
        // survey welcome is among them, and the companion-app offer is then expected in the same
        // set.
        waitFor(() -> {
            shown.clear();
            for (Dialog d : ShadowDialog.getShownDialogs().subList(dialogsBefore, ShadowDialog.getShownDialogs().size())) {
                shown.addAll(dialogTexts(d));
            }
            return shown.stream().anyMatch(t -> t.startsWith("Chúc mừng Bạn đã được lựa chọn tham gia khảo sát"));
        });
        assertTrue(shown.toString(), shown.contains("Tải ngay ứng dụng DIGILIFE để trải nghiệm trọn vẹn cuộc sống số"));
        assertTrue(SharePrefUtils.instance().getLoginFirstInDevice());
    }

    @Test
    public void appToAppEntryOpensContentOrSignsIn() {
        // A malformed id_token must produce the invalid-token message rather than a session.
        MainActivity refused = launch(new Intent("DIGIMOVIE").putExtra("actionType", "playcontent")
                .putExtra("content_id", "f1").putExtra("content_type", "1").putExtra("id_token", "not-a-token"));
        waitFor(() -> texts(refused.getWindow().getDecorView()).contains("Mã xác thực đăng nhập không hợp lệ"));

        // playcontent while logged out: signs in with the token, then shows the film.
        Intent play = new Intent("DIGIMOVIE").putExtra("actionType", "playcontent")
                .putExtra("content_id", "f1").putExtra("content_type", "1")
                .putExtra("id_token", idToken("84900000002")).putExtra("msisdn", "84900000002");
        // The app-to-app action resolves to the splash, so this entry runs the full start-up
        // before MainActivity.
        assertEquals(SplashScreen.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(play, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        MainActivity main = launch(play);
        // The film title only appears once content f1 has loaded after the token sign-in.
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != null
                && texts(main.findFragment(DetailFilmFragment.class).getView()).contains("Đường Về Phương Nam"));
        assertEquals(store.user("84900000002").token(), SharePrefUtils.instance().getLoginStatusToken());

        // loginsso: MainFragment opens the login screen, which signs in with the token at once.
        Intent sso = new Intent("digimovie").putExtra("actionType", "loginsso").putExtra("id_token", idToken(PHONE));
        MainActivity second = launch(sso);
        // The session of 84900000002 from the previous step must be replaced by PHONE's token.
        waitFor(() -> SharePrefUtils.instance().getLoginStatusToken().equals(store.user(PHONE).token()));
        waitFor(() -> second.findFragment(LoginFragment.class) == null);
        assertEquals("Minh Anh", SharePrefUtils.instance().getName());
    }

    @Test
    public void loginResultsThatDoNotSignIn() {
        MainActivity main = launch(new Intent());
        openLogin(main, R.id.layout_stream);
        View screen = main.getWindow().getDecorView();

        // Cancelled on the sign-in screen: ignored.
        ShadowActivity.IntentForResult started = tapLogin(main);
        // The web activity is built from the very intent the app sent; Back leaves its result
        // code, which is passed on with no data.
        Activity web = Robolectric.buildActivity(VnptIdLoginWebActivity.class, started.intent).setup().get();
        web.onBackPressed();
        shadowOf(main).receiveResult(started.intent, shadowOf(web).getResultCode(), null);
        // An answer without the user info: nothing is sent.
        started = tapLogin(main);
        Intent noInfo = signInScreen(started.intent, PHONE);
        // With the user-info extra removed, only the token part of the answer is left.
        noInfo.removeExtra("GET_USER_INFO_RESULT");
        answer(main, started, noInfo);
        settle();
        assertNotNull(main.findFragment(LoginFragment.class));
        // A null server token for PHONE shows that no sign-in request succeeded.
        assertNull(store.user(PHONE).token());

        // A number that is not the token's: the server refuses and the screen says why.
        started = tapLogin(main);
        Intent other = signInScreen(started.intent, PHONE);
        // The user info names a different number from the one the token was made for.
        other.putExtra("GET_USER_INFO_RESULT", "{\"mobile\":\"84900000009\"}");
        answer(main, started, other);
        waitFor(() -> texts(screen).contains("Số điện thoại không khớp với tài khoản đăng nhập"));

        // No connection.
        network(null);
        started = tapLogin(main);
        answer(main, started, signInScreen(started.intent, PHONE));
        waitFor(() -> texts(screen).contains("Không có kết nối mạng, vui lòng kiểm tra lại"));
        assertFalse(SharePrefUtils.instance().getLoginStatus());

        // Skip goes back to the main screen, still logged out.
        main.findFragment(LoginFragment.class).getView().findViewById(R.id.txtSkip).performClick();
        waitFor(() -> main.findFragment(LoginFragment.class) == null);
        assertFalse(SharePrefUtils.instance().getLoginStatus());
    }

    @Test
    public void signedInUserUsesTheJobsThatNeedALogin() {
        MainActivity main = launch(new Intent());
        View root = main.getWindow().getDecorView();
        // Opens the film's detail from the home list while still logged out.
        click(root, "Đường Về Phương Nam");
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != null);
        // Lets the detail finish its first loads before its buttons are used.
        settle();
        View detail = main.findFragment(DetailFilmFragment.class).getView();

        // J18 logged out asks for a login; after it, the detail is the user's.
        openLogin(main, detail, R.id.button6);
        ShadowActivity.IntentForResult started = tapLogin(main);
        answer(main, started, signInScreen(started.intent, PHONE));
        waitFor(() -> main.findFragment(LoginFragment.class) == null);
        // The detail must reload the post with the signed-in user's state before the my-list tap
        // can act as that user.
        waitFor(() -> userPost(main.findFragment(DetailFilmFragment.class)) != null);
        detail.findViewById(R.id.button6).performClick();
        // Success shows as the button's background switching to the added drawable, compared by
        // resource id.
        waitFor(() -> resId(detail.findViewById(R.id.button6).getBackground())
                == R.drawable.btn_added_my_list);
        assertNull(main.findFragment(LoginFragment.class));
        // J17
        detail.findViewById(R.id.layoutLike).performClick();
        ImageView like = detail.findViewById(R.id.imgLike);
        waitFor(() -> resId(like.getDrawable()) == R.drawable.ic_liked);

        // J24: the comment bar of the player's comments tab.
        detail.findViewById(R.id.btnPlay).performClick();
        waitFor(() -> main.findFragment(MainPlayerFragment.class) != null);
        View player = main.findFragment(MainPlayerFragment.class).getView();
        waitFor(() -> texts(player).contains("Phim hay, cảnh quay miền Tây rất đẹp."));
        click(player, "Viết bình luận...");
        // A one-element array lets the polling lambda store the latest dialog for use after
        // waitFor returns.
        Dialog[] sheet = new Dialog[1];
        waitFor(() -> (sheet[0] = ShadowDialog.getLatestDialog()) != null
                && sheet[0].findViewById(R.id.edit_comment) != null);
        ((EditText) sheet[0].findViewById(R.id.edit_comment)).setText("Xem ba lần vẫn khóc.");
        sheet[0].findViewById(R.id.button_comment).performClick();
        waitFor(() -> texts(player).contains("Xem ba lần vẫn khóc."));

        // J13 (pulled to refresh: the tab was loaded before the sign-in) and J30.
        main.onBackPressed();
        main.onBackPressed();
        waitFor(() -> main.findFragment(DetailFilmFragment.class) == null);
        click(root, "Của tôi");
        View tabs = main.findFragment(MainFragment.class).getView();
        // The tab was loaded while logged out, so a refresh is needed to fetch the user's list.
        first(tabs, SmartRefreshLayout.class).autoRefresh();
        waitFor(() -> texts(tabs).contains("Đường Về Phương Nam"));
        click(root, "Trang chủ");
        // The same entry that opened login in the first test now opens the extended screen with
        // the user's name.
        tabs.findViewById(R.id.layout_stream).performClick();
        waitFor(() -> main.findFragment(ExtendFragment.class) != null
                && texts(main.findFragment(ExtendFragment.class).getView()).contains("Minh Anh"));
    }

    /** Taps a "log in" entry of the main screen and waits for the login screen. */
    private static void openLogin(MainActivity main, int entry) {
        // Uses MainFragment's view as the screen holding the entry.
        openLogin(main, main.findFragment(MainFragment.class).getView(), entry);
    }

    private static void openLogin(MainActivity main, View screen, int entry) {
        screen.findViewById(entry).performClick();
        waitFor(() -> main.findFragment(LoginFragment.class) != null);
        // settle lets the login fragment finish its start-up before tapLogin is used.
        settle();
    }

    /** The signed-in user's state of the post the detail screen has loaded (null until loaded so). */
    private static Object userPost(DetailFilmFragment detail) {
        try {
            // Reads the private postDetail field; a missing or renamed field becomes an
            // AssertionError that fails the test.
            Field field = DetailFilmFragment.class.getDeclaredField("postDetail");
            field.setAccessible(true);
            PostDetail post = (PostDetail) field.get(detail);
            return post == null ? null : post.getUserPost();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An id token of the sign-in service for the number, as its screen hands it out. */
    private static String idToken(String phone) {
        // The intent only targets the sign-in web activity so that signInScreen can build its
        // answer; the token extra is taken from that answer.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), VnptIdLoginWebActivity.class);
        return signInScreen(login, phone).getStringExtra("GET_ID_TOKEN_RESULT");
    }
}
