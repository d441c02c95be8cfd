// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics); reports to no server.
package com.google.firebase.crashlytics;

/** Crash reporting that sends no reports, so the custom keys that would go with one are dropped. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
    }
}
