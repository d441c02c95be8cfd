package com.soldanor.doomovie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.activities.SplashScreen;
import com.soldanor.doomovie.server.MovieServer;
import com.soldanor.doomovie.server.MovieStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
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
    protected MovieStore store;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = MovieServer.startForApp();
        } else {
            server.reset();
        }
        store = server.store();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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

    /** Starts the launcher with the intent, waits for its start-up, and opens the MainActivity it starts. */
    public static MainActivity launch(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        settle();
        return main;
    }
}
