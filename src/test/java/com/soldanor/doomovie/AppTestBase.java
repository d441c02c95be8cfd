package com.soldanor.doomovie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briveren.egov.vnptid.sdk.login.VnptIdLoginWebActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.soldanor.doomovie.domain.excutor.impl.ThreadExecutor;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.activities.SplashScreen;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.server.MovieServer;
import com.soldanor.doomovie.server.MovieStore;
import com.soldanor.doomovie.util.SharePrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: one server replacement per JVM (RetrofitInterface keeps the first base
 * URL), re-seeded before each test; a device id; and waiting for the app's background work, which
 * runs on ThreadExecutor threads and posts back to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignedPackageManager.class)
public abstract class AppTestBase {

    private static MovieServer server;
    private static final List<ActivityController<MainActivity>> OPENED = new ArrayList<>();
    protected MovieStore store;

    static {
        // Host part: Retrofit delivers enqueued calls' results on the main thread when it runs on
        // Android's VM, as on a device. Robolectric runs on another VM, so the VM is named Dalvik
        // while Retrofit picks its platform.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void startServer() throws Exception {
        // Host part: a device creates the manifest's providers (FirebaseInitProvider initialises
        // Firebase) when the process starts; Robolectric creates none and keeps statics between tests.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.soldanor.doomovie.firebaseinitprovider");
        if (server == null) {
            server = MovieServer.startForApp();
        } else {
            server.reset();
        }
        store = server.store();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
    }

    /** Lets the app's background calls finish and closes the main screens, so that none of them posts into the next test. */
    @After
    public void finishBackgroundWork() throws ReflectiveOperationException {
        Field pool = ThreadExecutor.class.getDeclaredField("mThreadPool");
        pool.setAccessible(true);
        ThreadPoolExecutor threads = (ThreadPoolExecutor) pool.get(ThreadExecutor.getInstance());
        int[] quiet = {0};
        waitFor(() -> (threads.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? ++quiet[0] : (quiet[0] = 0)) > 20);
        // Host part: the test's process ends here, so its main screens close, their survey clocks with them.
        for (ActivityController<MainActivity> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** Runs the main looper until the condition holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        long last = System.nanoTime();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // the looper's clock keeps pace with real time, as the background work's does, but moves
            // at most 100 ms between looks, so that a slow host does not skip a short-lived message
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.min(now - last, 100_000_000L)));
            last = now;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued and delayed main-thread work and short background calls finish. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Opens a session for the phone number in the store and saves it as the login interactors do. */
    protected MovieStore.User loginAs(String phone) {
        MovieStore.User user = store.login(phone);
        SharePrefUtils prefs = SharePrefUtils.instance();
        prefs.setLoginStatus(true);
        prefs.setLoginStatusToken(user.token());
        prefs.setUserId(user.id);
        prefs.setName(phone);
        return user;
    }

    /** The texts of the visible text views below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView t : visible(view, TextView.class)) {
            String text = t.getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        return out;
    }

    /** The texts a dialog shows, in layout order. */
    public static List<String> dialogTexts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The visible views of the class at or below the view, in layout order. */
    public static <T extends View> List<T> visible(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(visible(group.getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first visible view of the class at or below the view, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        List<T> found = visible(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first visible view with the id at or below the view, or null. */
    public static View visible(View view, int id) {
        return visible(view, View.class).stream().filter(v -> v.getId() == id).findFirst().orElse(null);
    }

    /** The first visible text view below the view that shows exactly the text, or null. */
    public static TextView find(View view, String text) {
        return visible(view, TextView.class).stream().filter(t -> text.contentEquals(t.getText())).findFirst().orElse(null);
    }

    /** The row of a list (a RecyclerView's child) below the view that shows the text. */
    public static View listRow(View view, String text) {
        for (TextView t : visible(view, TextView.class)) {
            if (text.contentEquals(t.getText())) {
                for (View v = t; v != view; v = (View) v.getParent()) {
                    if (v.getParent() instanceof RecyclerView) {
                        return v;
                    }
                }
            }
        }
        throw new AssertionError("no list row shows \"" + text + "\" in " + texts(view));
    }

    /** The view itself or its first descendant with a click listener, or null. */
    public static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the first list row below the view that shows the text: its clickable part takes the tap. */
    public static void clickItem(View view, String text) {
        clickable(listRow(view, text)).performClick();
        settle();
    }

    /** Taps the first visible text: the nearest view with a click listener at or around it takes the tap. */
    public static void click(View view, String text) {
        for (View v = find(view, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing to click at \"" + text + "\" in " + texts(view));
    }

    /** The text of the text view with the id below the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The resource a drawable was loaded from. */
    public static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Makes the device connected through the network type (a ConnectivityManager.TYPE_*), or offline for null. */
    public static void network(Integer type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Presses back and lets the app settle. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        settle();
    }

    /** Starts the launcher with the intent and returns the intent of the MainActivity it starts. */
    public static Intent splash(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the launcher with the intent, waits for its start-up, and opens the MainActivity it starts. */
    public static MainActivity launch(Intent intent) {
        MainActivity main = opened(Robolectric.buildActivity(MainActivity.class, splash(intent))).setup().get();
        settle();
        return main;
    }

    /** Keeps the main screen's controller, so that the end of the test closes the screen. */
    public static ActivityController<MainActivity> opened(ActivityController<MainActivity> controller) {
        OPENED.add(controller);
        return controller;
    }

    /** Taps the login button and returns the sign-in screen it starts for a result. */
    public static ShadowActivity.IntentForResult tapLogin(MainActivity main) {
        main.findFragment(LoginFragment.class).getView().findViewById(R.id.button_login).performClick();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Signs in on the sign-in stand-in screen with the number, as the user does; returns its answer. */
    public static Intent signInScreen(Intent intent, String phone) {
        Activity web = Robolectric.buildActivity(VnptIdLoginWebActivity.class, intent).setup().get();
        View form = web.findViewById(android.R.id.content);
        first(form, EditText.class).setText(phone);
        first(form, Button.class).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        return shadowOf(web).getResultIntent();
    }

    /** Hands the sign-in screen's answer back to the app, as the host does. */
    public static void answer(MainActivity main, ShadowActivity.IntentForResult started, Intent data) {
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, data);
    }
}
