/*
 * Each test drives real core objects on its own. One runs an anonymous AbstractInteractor on
 * ThreadExecutor and posts back through MainThreadImpl. Two call the APIService singleton against
 * the test server, and another reads a HistoryPost with a plain Gson. The last swaps the active
 * network on Robolectric's connectivity shadow and asks DeviceUtils. Asynchronous results are
 * awaited with the base class's waitFor.
 */
package com.soldanor.doomovie.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.Gson;
import com.soldanor.doomovie.AppTestBase;
import com.soldanor.doomovie.domain.excutor.impl.ThreadExecutor;
import com.soldanor.doomovie.domain.interactors.base.AbstractInteractor;
import com.soldanor.doomovie.domain.model.response.DetailPlayListResponse;
import com.soldanor.doomovie.domain.model.response.HistoryPost;
import com.soldanor.doomovie.presentation.ui.MainThreadImpl;
import com.soldanor.doomovie.retrofit.APIService;
import com.soldanor.doomovie.service.DeviceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The rules of the core classes every job rests on: the executor and main-thread pair, the
 * APIService outcome mapping, the models' reading of replies, and the connectivity answers of DeviceUtils.
 */
public class CoreRulesTest extends AppTestBase {

    @Test
    public void interactorWorkRunsOffTheMainThreadAndItsResultIsPostedBackToIt() {
        // A two-slot array lets the anonymous class write results back: slot 0 is the worker
        // thread, slot 1 the thread that ran the posted runnable.
        Thread[] ran = new Thread[2];
        new AbstractInteractor(ThreadExecutor.getInstance(), MainThreadImpl.getInstance()) {
            @Override
            public void run() {
                ran[0] = Thread.currentThread();
                // Posting from inside run follows the route a real result takes, so MainThreadImpl
                // must deliver it on the main looper's thread.
                mMainThread.post(() -> ran[1] = Thread.currentThread());
            }
        }.execute();
        // Slot 1 is written last, after the post made in run, so waiting for it covers both slots.
        waitFor(() -> ran[1] != null);
        assertNotSame(Looper.getMainLooper().getThread(), ran[0]);
        assertSame(Looper.getMainLooper().getThread(), ran[1]);
    }

    @Test
    public void apiServiceTurnsAnHttpErrorIntoStatusAndReasonAndAFailedExchangeIntoNull() {
        // the server replacement does not serve the playlist paths
        DetailPlayListResponse notServed = APIService.getInstance().getDetailPlayList("Anonymous", "pl1");
        // The HTTP error comes back as a response object with the status code and reason phrase in
        // code and msg, not as an exception.
        assertEquals(404, notServed.getCode());
        assertEquals("Not Found", notServed.getMsg());
        // its HTTP server closes the connection on request headers past its size limit (384 KiB)
        assertNull(APIService.getInstance().checkToken("a".repeat(1 << 19)));
    }

    @Test
    public void aWatchHistoryEntryReadsItsLastWatchTime() {
        // the converters of RetrofitInterface use a plain Gson
        HistoryPost entry = new Gson().fromJson("{\"id\":\"f1\",\"lastWatchTime\":90}", HistoryPost.class);
        // The getter's value is compared as a boxed Long, so the JSON number 90 must read as 90L.
        assertEquals(Long.valueOf(90), entry.getLastWatchTime());
    }

    @Test
    public void deviceUtilsAnswersWifiMobileAndNoneFromTheConnectivityService() {
        // The shadow lets the test set the active network directly, and the assertions rely on
        // DeviceUtils seeing each change.
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class));
        DeviceUtils device = DeviceUtils.instance();
        cm.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
        assertTrue(device.hasInternetConnection() && device.checkConnectWifi());
        cm.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
        assertTrue(device.hasInternetConnection());
        // Mobile counts as an internet connection but not as Wi-Fi.
        assertFalse(device.checkConnectWifi());
        cm.setActiveNetworkInfo(null);
        // With no active network, both answers must be false, so either one returning true fails
        // the assertion.
        assertFalse(device.hasInternetConnection() || device.checkConnectWifi());
    }

    /**
     * Builds a connected NetworkInfo of the given type, with subtype 0 and marked available.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }
}
