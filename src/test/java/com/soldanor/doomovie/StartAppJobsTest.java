/*
 * Robolectric tests of the app's start-up jobs: launch to the main screen, the forced-update
 * notice, the survey invitations, Remote Config and the installation token, the promotion popup,
 * the support bubble, outside links and the splash's branches. Each test first seeds the inherited
 * store's config or users, then launches through the launcher, the splash or MainActivity
 * directly, and checks shown dialogs, the activities the app started and shared preferences. The
 * survey's minute clock is a ManualTimer that startMain writes into MainActivity's private timer
 * field between create and start, so a test advances the survey one minute per tick. The other
 * helpers find the newest still-showing dialog of a class, send touches and in-app notifications,
 * and read a category screen's arguments.
 */
package com.soldanor.doomovie;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.soldanor.doomovie.domain.model.Notification;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.activities.SplashScreen;
import com.soldanor.doomovie.presentation.ui.dialog.DialogBanner;
import com.soldanor.doomovie.presentation.ui.dialog.DialogNotifi;
import com.soldanor.doomovie.presentation.ui.fragments.DetailFilmFragment;
import com.soldanor.doomovie.presentation.ui.fragments.FilmsGridViewFragment;
import com.soldanor.doomovie.presentation.ui.fragments.FragmentWebview;
import com.soldanor.doomovie.presentation.ui.fragments.HomeFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainFragment;
import com.soldanor.doomovie.presentation.ui.fragments.RankFragment;
import com.soldanor.doomovie.server.MovieStore;
import com.soldanor.doomovie.util.SharePrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import de.hdodenhof.circleimageview.CircleImageView;

/** Start-up jobs J01-J07: launch, forced update, survey, background, promotion, support, outside links. */
public class StartAppJobsTest extends AppTestBase {

    /**
     * The number signed in for the survey, forced-update and splash cases.
     */
    private static final String PHONE = "84900000001";

    /** J01: the launcher runs its start-up to MainActivity, MainFragment with its header and five tabs. */
    @Test
    public void launchOpensTheMainScreenWithItsTabs() {
        // A distinct version value makes it possible to check that the loaded config is saved to
        // preferences.
        store.config().addProperty("version", "7");
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainFragment mainFragment = main.findFragment(MainFragment.class);
        assertTrue(mainFragment.isVisible());
        assertEquals("7", SharePrefUtils.instance().getConfigLoad().getVersion());
        assertTrue(main.findViewById(R.id.layout_header).isShown());
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // The bottom bar's labels, in order, are the five tabs.
        assertEquals(asList("Trang chủ", "Thịnh hành", "Xếp hạng", "Của tôi", "Review"), texts(bar));
        assertTrue(mainFragment.findChildFragment(HomeFragment.class).isVisible());

        // MainFragment.RANK is used as the bar's child index; settle lets the tab switch finish
        // before visibility is checked, and the header hides on this tab.
        bar.getChildAt(MainFragment.RANK).performClick();
        settle();
        assertTrue(mainFragment.findChildFragment(RankFragment.class).isVisible());
        assertFalse(mainFragment.findChildFragment(HomeFragment.class).isVisible());
        assertFalse(main.findViewById(R.id.layout_header).isShown());
    }

    /** J02: with the config's flag the update notice asks for the store and stays, also after a declined survey. */
    @Test
    public void forcedUpdateOpensTheStore() {
        store.config().addProperty("isforceupdateandroid", true);
        // Signing in makes the survey dialogs appear alongside the update notice, which is what
        // this test needs.
        loginAs(PHONE);
        ManualTimer clock = new ManualTimer();
        MainActivity main = startMain(splash(new Intent()), clock);
        // The update notice is the first dialog shown in this test.
        Dialog notice = ShadowDialog.getShownDialogs().get(0);
        assertEquals(asList("Bạn hãy cập nhật để sử dụng các tính năng mới nhất", "Xác nhận"), dialogTexts(notice));
        // The first tick brings the survey invitation; declining it must leave the update notice
        // in place.
        clock.tick();
        shown(DialogNotifi.class).findViewById(R.id.button_close).performClick();   // "Để sau"

        // Confirming opens the store page yet the notice keeps showing, so the app cannot be used
        // without updating.
        notice.findViewById(R.id.button_confirm).performClick();
        assertEquals("market://details?id=com.briveren.media.digimovie",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(notice.isShowing());
    }

    /** J03: a user picked for the survey is welcomed, then invited at the configured minutes. */
    @Test
    public void surveyInvitesAtTheConfiguredMinutes() {
        // The store's user record is returned so that surveyDone can be read directly.
        MovieStore.User user = loginAs(PHONE);
        ManualTimer clock = new ManualTimer();
        MainActivity main = startMain(splash(new Intent()), clock);
        Dialog welcome = shown(DialogNotifi.class);
        assertTrue(dialogTexts(welcome).get(0).startsWith("Chúc mừng Bạn đã được lựa chọn tham gia khảo sát"));
        welcome.findViewById(R.id.button_close).performClick();

        clock.tick();                                   // minute 1: "90" seconds in the store's survey times
        Dialog invite = shown(DialogNotifi.class);
        assertEquals(asList("Mời Bạn tham gia ngay chương trình khảo sát để nhận phần quà cực kì giá trị từ DigiMovie",
                "Để sau", "Tham gia ngay"), dialogTexts(invite));
        // Declining at an early mark must not record the survey as done.
        invite.findViewById(R.id.button_close).performClick();
        settle();
        assertFalse(user.surveyDone);

        // After nine more minutes the same dialog instance is showing again, which is the next
        // configured invitation.
        for (int minute = 2; minute <= 10; minute++) {
            clock.tick();
        }
        assertTrue(invite.isShowing());
        // Joining opens the survey page and marks the survey done both on the server and in
        // preferences.
        invite.findViewById(R.id.button_confirm).performClick();
        assertEquals(store.base + "/media/survey.html", shadowOf(main).getNextStartedActivity().getDataString());
        waitFor(() -> user.surveyDone && SharePrefUtils.instance().getFeedBackStatus());
    }

    /** J03: the survey clock stops when Back closes the main screen. */
    @Test
    public void surveyClockStopsWithTheMainScreen() {
        loginAs(PHONE);
        ManualTimer clock = new ManualTimer();
        MainActivity main = startMain(splash(new Intent()), clock);
        // back finishes the activity; the explicit destroy must cancel the clock, which clears its
        // task.
        back(main);
        assertTrue(main.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertNull(clock.task);
    }

    /** J03, the other answer: closing the invitation of the last mark, here a minute later, declines the survey for good. */
    @Test
    public void surveyClosedAtTheLastMarkIsDeclined() {
        MovieStore.User user = loginAs(PHONE);
        ManualTimer clock = new ManualTimer();
        startMain(splash(new Intent()), clock);
        // Sixteen ticks reach the last invitation mark; closing that one counts as a final
        // refusal, unlike the close at minute 1 in the test above.
        for (int minute = 1; minute <= 16; minute++) {
            clock.tick();
        }
        shown(DialogNotifi.class).findViewById(R.id.button_close).performClick();
        waitFor(() -> user.surveyDone);
    }

    /** J04: Remote Config's register_sms is kept, and a signed-in user's launch sends the installation's token. */
    @Test
    public void backgroundKeepsRemoteConfigAndSendsTheToken() {
        // Defaults are set before launch so the app reads a known register_sms value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("register_sms", "DK MV30"));
        MovieStore.User user = loginAs(PHONE);
        launch(new Intent());
        assertEquals("DK MV30", SharePrefUtils.instance().getValue("register_sms"));
        // The token is sent asynchronously, so the test polls, then compares it with the
        // installation's own token.
        waitFor(() -> user.firebaseToken != null);
        String token = FirebaseInstallations.getInstance().getToken(false).getResult().getToken();
        assertFalse(token.isEmpty());
        assertEquals(token, user.firebaseToken);
    }

    /** J05: the promotion popup registers by SMS to its target and opens its page. */
    @Test
    public void promotionPopupSendsTheSmsAndOpensTheDetail() {
        store.setPromotion(true);
        MainActivity main = launch(new Intent());
        Dialog popup = shown(DialogBanner.class);
        // The popup's text holds the SMS keyword and the short number checked in the started
        // intent below.
        assertTrue(dialogTexts(popup).contains("Soạn DK MV30 gửi 1234"));
        popup.findViewById(R.id.button_register).performClick();
        // Register starts an SMS intent with the address and body as extras, then closes the
        // popup.
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("1234", sms.getStringExtra("address"));
        assertEquals("DK MV30", sms.getStringExtra("sms_body"));
        assertFalse(popup.isShowing());

        // A second MainActivity with the same intent and no clock shows the popup again, this time
        // to test its detail button.
        MainActivity again = startMain(main.getIntent(), null);
        shown(DialogBanner.class).findViewById(R.id.button_detail).performClick();
        assertEquals(store.base + "/media/promo.html", shadowOf(again).getNextStartedActivity().getDataString());
    }

    /** J06: the support bubble drags to an edge, and a tap opens the help-desk page. */
    @Test
    public void supportBubbleDragsAndOpensTheHelpDesk() {
        // The bubble is added as the last child of the main frame when the config's support flag
        // is set.
        store.config().addProperty("support", true);
        MainActivity main = launch(new Intent());
        ViewGroup frame = main.findViewById(R.id.view_main);
        View bubble = frame.getChildAt(frame.getChildCount() - 1);
        assertTrue(bubble instanceof CircleImageView);

        // A drag from x 20 to x 250 must snap the bubble to the right edge, so its X becomes
        // display width minus bubble width, and must not count as a tap.
        touch(bubble, 20, 300, MotionEvent.ACTION_DOWN);
        touch(bubble, 250, 320, MotionEvent.ACTION_MOVE);
        touch(bubble, 250, 320, MotionEvent.ACTION_UP);
        settle();
        assertNull(main.findFragment(FragmentWebview.class));
        assertEquals(main.getWindowManager().getDefaultDisplay().getWidth() - bubble.getWidth(), bubble.getX(), 0);

        // Down and up at one point count as a tap; with no user signed in, msisdn and name are
        // empty in the help-desk URL.
        touch(bubble, 250, 320, MotionEvent.ACTION_DOWN);
        touch(bubble, 250, 320, MotionEvent.ACTION_UP);
        settle();
        WebView page = main.findFragment(FragmentWebview.class).getView().findViewById(R.id.web_content);
        assertEquals("https://support.example/online/helpdesk?msisdn=&name=", shadowOf(page).getLastLoadedUrl());
    }

    /** J07: a watch link, a notification's extras and the in-app broadcast open a film or a category; an unknown film says so and plays nothing. */
    @Test
    public void outsideLinksOpenAFilmOrACategory() {
        // The watch link's v parameter becomes the detail fragment's postID argument.
        MainActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://mediaportal.example/watch?v=f2")));
        assertEquals("f2", main.findFragment(DetailFilmFragment.class).getArguments().getString("postID"));
        MainActivity unknown = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://mediaportal.example/watch?v=f9")));
        waitFor(() -> texts(unknown.getWindow().getDecorView()).contains("Không tìm thấy nội dung"));
        unknown.findViewById(R.id.btnPlay).performClick(); // no detail to play: nothing happens
        assertNotNull(unknown.findFragment(DetailFilmFragment.class));

        // Extras with type 1 open a film and with type 2 open a category, whose name is taken from
        // the category extra.
        main = launch(new Intent().putExtra("type", "1").putExtra("targetId", "f3"));
        assertEquals("f3", main.findFragment(DetailFilmFragment.class).getArguments().getString("postID"));

        main = launch(new Intent().putExtra("type", "2").putExtra("targetId", "c2").putExtra("category", "Hài hước"));
        assertCategory(main, "c2", "Hài hước");

        main = launch(new Intent());
        assertNull(main.findFragment(DetailFilmFragment.class));
        // The broadcast carries no category name, so the grid shows the name Tất cả.
        broadcast(main, "{\"type\":2,\"targetId\":\"c1\"}");
        assertCategory(main, "c1", "Tất cả");
        Instrumentation app = InstrumentationRegistry.getInstrumentation();
        app.callActivityOnStop(main);                   // the user leaves and comes back
        app.callActivityOnRestart(main);
        app.callActivityOnStart(main);
        broadcast(main, "{\"type\":1,\"targetId\":\"f1\"}");
        assertEquals("f1", main.findFragment(DetailFilmFragment.class).getArguments().getString("postID"));
        // Exactly one detail fragment shows that the broadcast after the restart was handled once.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DetailFilmFragment).count());
    }

    /**
     * The splash's branches: Wi-Fi skips the carrier, mobile data signs in through it; offline and a
     * failing config retry until they pass; a busy token check shows the server's message and stays;
     * a session the server no longer accepts starts signed out.
     */
    @Test
    public void splashBranchesOnConnectionLoginAndFailures() {
        // Wi-Fi must skip the carrier lookup, so the carrier's number is not signed in.
        store.setCarrierPhone(PHONE);
        network(ConnectivityManager.TYPE_WIFI);
        launch(new Intent());
        assertFalse(SharePrefUtils.instance().getLoginStatus());

        // On mobile data the carrier's number is signed in and the 4G flag is stored.
        network(ConnectivityManager.TYPE_MOBILE);
        launch(new Intent());
        assertTrue(SharePrefUtils.instance().getLoginStatus());
        assertEquals(store.user(PHONE).token(), SharePrefUtils.instance().getLoginStatusToken());
        assertTrue(SharePrefUtils.instance().Is4GVinaphone());

        SharePrefUtils.instance().setLoginStatus(false);
        network(null);
        // Offline, the splash must not move on; once Wi-Fi returns, its retry starts the next
        // activity.
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        network(ConnectivityManager.TYPE_WIFI);
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);

        // Without configSignUp the config load fails, and the splash waits until the value is
        // back.
        store.config().remove("configSignUp");
        Activity failing = Robolectric.buildActivity(SplashScreen.class).setup().get();
        settle();
        assertNull(shadowOf(failing).getNextStartedActivity());
        // The value is changed while holding the store's lock, the same object the test
        // synchronizes on elsewhere.
        synchronized (store) {
            store.config().addProperty("configSignUp", false);
        }
        waitFor(() -> shadowOf(failing).getNextStartedActivity() != null);

        loginAs(PHONE);
        store.setBusy("Hệ thống đang bận, vui lòng thử lại sau");
        Activity busy = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // the splash's notice (an earlier main screen may still show its own dialogs)
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogNotifi && d.isShowing()
                && dialogTexts(d).equals(asList("Thông báo", "Hệ thống đang bận, vui lòng thử lại sau"))));
        settle();
        // A busy token check keeps the splash on screen and leaves the saved login untouched.
        assertNull(shadowOf(busy).getNextStartedActivity());
        assertTrue(SharePrefUtils.instance().getLoginStatus());

        store.setBusy(null);
        store.login(PHONE);                             // signed in on another device
        launch(new Intent());
        // The server no longer accepts the old token, so start-up ends signed out.
        assertFalse(SharePrefUtils.instance().getLoginStatus());
    }

    /** Stands in for the survey's minute clock: keeps the task, and the test ticks it. */
    private static class ManualTimer extends Timer {
        private TimerTask task;

        @Override
        public void schedule(TimerTask task, long delay, long period) {
            this.task = task;
        }

        @Override
        public void cancel() {
            task = null;
        }

        void tick() {
            task.run();
        }
    }

    /** Starts MainActivity, giving it the survey clock (if any) before its start-up calls come back. */
    private static MainActivity startMain(Intent intent, Timer clock) {
        // opened is applied to the controller before create, and the clock is swapped in after
        // onCreate but before start and resume, then settle lets start-up responses arrive with
        // the manual clock in place.
        ActivityController<MainActivity> controller = opened(Robolectric.buildActivity(MainActivity.class, intent)).create();
        if (clock != null) {
            try {
                Field timer = MainActivity.class.getDeclaredField("timer");
                timer.setAccessible(true);
                timer.set(controller.get(), clock);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        controller.start().postCreate(null).resume().visible();
        settle();
        return controller.get();
    }

    /** The last shown dialog of the class that still shows, or null. */
    private static Dialog shown(Class<? extends Dialog> type) {
        // The loop keeps overwriting, so the dialog shown last among the matching ones that still
        // show is returned.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    private static void touch(View view, float x, float y, int action) {
        // Down time and event time are the same instant; the event is recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void broadcast(MainActivity main, String notification) {
        // The JSON becomes a Notification via Gson and is sent as the obj extra of the local
        // MyDataNotifi broadcast; settle lets the receiver open its screen.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("MyDataNotifi")
                .putExtra("obj", new Gson().fromJson(notification, Notification.class)));
        settle();
    }

    private static void assertCategory(MainActivity main, String id, String name) {
        // The category is read from the grid fragment's arguments under its KEY_CATEGORY key.
        PostCategory category = (PostCategory) main.findFragment(FilmsGridViewFragment.class)
                .getArguments().getSerializable(FilmsGridViewFragment.KEY_CATEGORY);
        assertEquals(id, category.getId());
        assertEquals(name, category.getName());
    }
}
