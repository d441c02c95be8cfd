/*
 * Application entry point that prepares process-wide helpers before any screen starts.
 * attachBaseContext installs MultiDex first. onCreate then initialises the preference and device
 * singletons with the base context, builds a lifecycle listener and configures the fragment
 * navigation library. Two helpers log Base64 SHA-1 digests of the app's signing certificates.
 */
package com.soldanor.doomovie.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.soldanor.doomovie.domain.excutor.Executor;
import com.soldanor.doomovie.domain.excutor.MainThread;
import com.soldanor.doomovie.domain.excutor.impl.ThreadExecutor;
import com.soldanor.doomovie.presentation.ui.MainThreadImpl;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.service.LifecycleAppListener;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.briveren.egov.vnptid.sdk.VnptIdBaseApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class App extends VnptIdBaseApplication {
    private Activity currentAcc;
    /**
     * Filled from their singletons while the Application is constructed, so they are ready before
     * onCreate runs.
     */
    protected Executor mExecutor = ThreadExecutor.getInstance();
    protected MainThread mMainThread = MainThreadImpl.getInstance();
    private LifecycleAppListener lifecycleAppListener;

    @Override
    public void onCreate() {
        // Base class setup finishes before any of this app's initialisation.
        super.onCreate();
        // Must be initialised before the login status is read for the log below.
        SharePrefUtils.instance().init(getBaseContext());
        DeviceUtils.instance().init(getBaseContext());
        getKeyhash();
        lifecycleAppListener = new LifecycleAppListener(getBaseContext());
        Log.d("Token User", "onCreate: logged in = " + SharePrefUtils.instance().getLoginStatus());
        // Bubble stack-view mode with debug off; the handler does nothing with reported
        // exceptions.
        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                })
                .install();
        getHashKey();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context exists, and before onCreate, so extra dex files
        // load before any initialisation there.
        MultiDex.install(this);
    }

    /**
     * Looks up a fixed package name and logs one Base64 SHA-1 digest per signing certificate, with
     * Base64.DEFAULT adding a line break. Any exception is printed and the loop stops.
     */
    void getKeyhash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.soldanor.doomovie", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("keyhash",new String(Base64.encode(md.digest(),Base64.DEFAULT)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same digests for the running package; lookup or algorithm failures are caught and log
     * nothing.
     */
    private void getHashKey() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.e("MY_KEY_HASH:",
                        Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e1) {
        }
    }
}
