// Stand-in for Firebase Installations (com.google.firebase.installations.FirebaseInstallations); reaches no server.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

/**
 * The installation of the default Firebase app, kept on the device: its token is made the first
 * time it is asked for and kept in the app's preferences, so later starts hand out the same one.
 */
public class FirebaseInstallations {
    private static final String PREFS = "com.google.firebase.installations";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CREATED = "created";

    private final SharedPreferences mPrefs;

    private FirebaseInstallations(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static FirebaseInstallations getInstance() {
        return new FirebaseInstallations(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The installation's token, made on the first call (or when forced) and kept; it does not expire. */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        synchronized (FirebaseInstallations.class) {
            if (forceRefresh || !mPrefs.contains(KEY_TOKEN)) {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                mPrefs.edit()
                        .putString(KEY_TOKEN, Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP))
                        .putLong(KEY_CREATED, System.currentTimeMillis())
                        .apply();
            }
            return Tasks.forResult(InstallationTokenResult.builder()
                    .setToken(mPrefs.getString(KEY_TOKEN, null))
                    .setTokenCreationTimestamp(mPrefs.getLong(KEY_CREATED, 0))
                    .setTokenExpirationTimestamp(Long.MAX_VALUE)
                    .build());
        }
    }
}
