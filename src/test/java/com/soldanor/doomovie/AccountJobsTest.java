/*
 * Drives MainActivity, launched through the splash screen, into the account screen and the screens
 * it opens, against the in-process movie server. Each test sets up state directly, through
 * loginAs, StoreState, store.logout or APIService calls, then taps views by id. It then asserts on
 * the fragments shown, on-screen texts, SharePrefUtils and the store. openAccount is shared by
 * most tests: it waits until the account screen has loaded the phone number, so it only works
 * while a valid session exists.
 */
package com.soldanor.doomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldanor.doomovie.domain.model.request.UpdateProfileRequest;
import com.soldanor.doomovie.domain.model.request.createpost.CreatePostRequest;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.fragments.EditProfileFragment;
import com.soldanor.doomovie.presentation.ui.fragments.ExtendFragment;
import com.soldanor.doomovie.presentation.ui.fragments.ForgetPassFragment;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainPlayerFragment;
import com.soldanor.doomovie.presentation.ui.fragments.PaymentFragment;
import com.soldanor.doomovie.presentation.ui.fragments.SearchFragment;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.server.MovieStore;
import com.soldanor.doomovie.server.StoreState;
import com.soldanor.doomovie.util.SharePrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The account screen and what it opens: profile, log out, the user's uploaded reviews. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The store already knows this number with the name "Minh Anh", which the account screen shows
     * without any profile update.
     */
    private static final String PHONE = "84900000001";

    /** J30: logged out the account button asks for a login; logged in it shows the profile. */
    @Test
    public void accountScreenShowsTheProfileAndRoutesItsMenu() {
        MainActivity main = launch(new Intent());
        // Still logged out, so the account button must lead to LoginFragment instead of the
        // account screen.
        main.findViewById(R.id.layout_stream).performClick();
        settle();
        assertNotNull(main.findFragment(LoginFragment.class));
        // Closes the login screen so that the account button is reachable again after loginAs.
        back(main);

        // loginAs writes the session into SharePrefUtils after launch; the app reads it when the
        // account screen opens.
        loginAs(PHONE);
        View account = openAccount(main);
        assertEquals(Arrays.asList("Thông tin chung", "Minh Anh", "Thông tin cá nhân", "Review của bạn", "Gói cước",
                "Đăng xuất"), texts(account));
        // The avatar loads asynchronously, so the test waits instead of checking at once.
        waitFor(() -> showsPicture(account.findViewById(R.id.imgAvatar)));
        // The "Gói cước" entry leads to the payment screen.
        account.findViewById(R.id.linearLayout4).performClick();
        settle();
        assertNotNull(main.findFragment(PaymentFragment.class));
    }

    /** J31: the profile view shows what the server holds for the user. */
    @Test
    public void profileViewShowsTheUsersDetails() {
        MainActivity main = launch(new Intent());
        MovieStore.User user = loginAs(PHONE);
        long birthday = 642772800000L; // 15 May 1990, noon UTC
        // The profile is set through the API rather than the UI, so the screen must show what the
        // server returns.
        APIService.getInstance().updateProfile(user.token(), new UpdateProfileRequest(store.base + "/media/u1.png",
                birthday, "Minh Anh", "minhanh@example.vn", 2));
        openAccount(main).findViewById(R.id.linearLayout1).performClick();
        settle();
        View profile = main.findFragment(EditProfileFragment.class).getView();
        assertEquals("Minh Anh", text(profile, R.id.edit_name_user));
        assertEquals("minhanh@example.vn", text(profile, R.id.edit_email));
        // Gender code 2 is expected to show as "Nữ".
        assertEquals("Nữ", text(profile, R.id.text_sex));
        assertEquals("15 Th5 1990", text(profile, R.id.text_birthday));
        waitFor(() -> showsPicture(profile.findViewById(R.id.image_avatar)));
    }

    /**
     * J32: logging out ends the session on the server, clears the saved login, opens login and
     * reloads the home without the user's rows; signing in there brings them back, skipping it does not.
     */
    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        // The login happens before launch, so the home screen loads with the user's rows from the
        // first fetch.
        String token = loginAs(PHONE).token();
        // A stored watch position gives the home screen a "Xem tiếp" row, which serves as the sign
        // of user rows being present.
        StoreState.watched(store, PHONE, "f1", 600);
        MainActivity main = launch(new Intent());
        View screen = main.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Xem tiếp"));
        openAccount(main).findViewById(R.id.linearLayout3).performClick();
        waitFor(() -> main.findFragment(LoginFragment.class) != null);
        // The account screen must be gone once logout opens login.
        assertNull(main.findFragment(ExtendFragment.class));
        assertFalse(SharePrefUtils.instance().getLoginStatus());
        // Logout resets the saved token to the "Anonymous" placeholder instead of clearing it.
        assertEquals("Anonymous", SharePrefUtils.instance().getLoginStatusToken());
        assertNull(store.user(PHONE).token());
        // The old token is now refused by the server with code 301.
        assertEquals(301, APIService.getInstance().getProfile(token).getCode());
        waitFor(() -> texts(screen).contains("Đăng xuất thành công"));
        ShadowActivity.IntentForResult started = tapLogin(main);
        answer(main, started, signInScreen(started.intent, PHONE));
        waitFor(() -> texts(screen).contains("Xem tiếp"));

        openAccount(main).findViewById(R.id.linearLayout3).performClick();
        waitFor(() -> main.findFragment(LoginFragment.class) != null);
        // Skipping the login leaves the user logged out, so the continue-watching row must
        // disappear.
        click(main.findFragment(LoginFragment.class).getView(), "Bỏ qua");
        assertNull(main.findFragment(LoginFragment.class));
        waitFor(() -> !texts(screen).contains("Xem tiếp"));
    }

    /**
     * J33: the user's reviews, newest first, ten a page, with the film and the status; a tap
     * opens the player.
     */
    @Test
    public void myReviewsListTheUsersUploadsByPage() {
        MainActivity main = launch(new Intent());
        MovieStore.User user = loginAs(PHONE);
        // Ten uploads fill exactly one page.
        for (int i = 1; i <= 10; i++) {
            CreatePostRequest review = new CreatePostRequest("Mô tả " + i, Collections.singletonList(store.base + "/media/ur1.m3u8"),
                    60, store.base + "/media/ur1.png", store.base + "/media/ur1.png", "Review " + i, "f3", "ur1.m3u8");
            // The device id matches the ANDROID_ID set in AppTestBase.
            assertEquals(200, APIService.getInstance().createReviewUser("test-device", user.token(), review).getCode());
        }
        // The "Review của bạn" entry reuses SearchFragment's list.
        openAccount(main).findViewById(R.id.linearLayout2).performClick();
        settle();
        RecyclerView rows = main.findFragment(SearchFragment.class).getView().findViewById(R.id.rcl_search);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The newest upload comes first, named after its film "f3". A fresh upload shows the
        // pending status.
        assertEquals(Arrays.asList("Review 10", "Mô tả 10", "Phim: Gia Đình Là Số Một", "Chờ duyệt"),
                texts(rows.getChildAt(0)).subList(0, 4));

        // Scrolling far past the end triggers the next page. The store holds one more review
        // already active, so the count becomes 11.
        rows.scrollBy(0, 100_000);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        rows.scrollBy(0, 100_000);
        settle();
        // The last row is that pre-existing active review.
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(texts(last).containsAll(Arrays.asList("Cảm nhận sau khi xem Đường Về Phương Nam",
                "Phim làm mình nhớ quê.", "Phim: Đường Về Phương Nam", "Hoạt động")));
        last.findViewById(R.id.linearLayout10).performClick();
        settle();
        assertNotNull(main.findFragment(MainPlayerFragment.class));
    }

    /** A session ended elsewhere: no name is shown and the profile entry offers a login instead. */
    @Test
    public void endedSessionLeavesTheAccountScreenOfferingALogin() {
        MainActivity main = launch(new Intent());
        MovieStore.User user = loginAs(PHONE);
        // The session ends only on the server, under the store's lock, so the app still believes
        // it is logged in.
        synchronized (store) {
            store.logout(user);
        }
        main.findViewById(R.id.layout_stream).performClick();
        // Opening the account screen makes the app discover the dead session and clear the saved
        // login status.
        waitFor(() -> !SharePrefUtils.instance().getLoginStatus());
        // The fragment is read directly, because openAccount would wait for a phone number that
        // never appears.
        View account = main.findFragment(ExtendFragment.class).getView();
        assertEquals("", text(account, R.id.txtPhone));
        account.findViewById(R.id.linearLayout1).performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Bạn chưa login. Login ngay?"));
        // The prompt's confirm button must open login, not the profile.
        main.findViewById(R.id.layout_button).performClick();
        settle();
        assertNotNull(main.findFragment(LoginFragment.class));
        assertNull(main.findFragment(EditProfileFragment.class));
    }

    /** The forgotten-password screen asks to confirm the number typed into it before sending it. */
    @Test
    public void forgottenPasswordConfirmsTheEnteredNumber() {
        MainActivity main = launch(new Intent());
        main.findFragment(MainFragment.class).startBrotherFragment(ForgetPassFragment.newInstance());
        settle();
        View forget = main.findFragment(ForgetPassFragment.class).getView();
        ((EditText) forget.findViewById(R.id.edit_phone)).setText("0912345678");
        // There is no settle call, so the confirmation must appear synchronously on the tap,
        // before any request.
        forget.findViewById(R.id.button_forget).performClick();
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).contains("Chúng tôi sẽ gửi một tin nhắn tới số điện thoại "
                + "0912345678. Vui lòng xác nhận lại một lần nữa đây là số điện thoại của bạn"));
    }

    /** Opens the account screen from the main screen's account button, once the profile shows. */
    private static View openAccount(MainActivity main) {
        main.findViewById(R.id.layout_stream).performClick();
        settle();
        View account = main.findFragment(ExtendFragment.class).getView();
        // A non-empty phone field signals that the profile has loaded. With no valid session this
        // wait times out after 20 s.
        waitFor(() -> !text(account, R.id.txtPhone).isEmpty());
        return account;
    }

    /** Whether the image view shows a loaded picture instead of the default avatar. */
    private static boolean showsPicture(ImageView view) {
        // Only a picture taken from the default avatar resource reports that id, so any other
        // drawable counts as loaded.
        return view.getDrawable() != null
                && resId(view.getDrawable()) != R.drawable.ic_user_default_avatar;
    }
}
