/*
 * Hands out one lazily created instance of this class and one lazily created Facebook
 * CallbackManager, both kept in static fields so every caller shares them.
 */
package com.soldanor.doomovie.service;

import com.facebook.CallbackManager;

public class FbCallbackManager implements IFbCallbackManager {

    private static FbCallbackManager sInstance;
    private static CallbackManager sCallbackManager;

    public static FbCallbackManager getInstance() {
        if (sInstance == null) {
            sInstance = new FbCallbackManager();
        }

        return sInstance;
    }

    @Override
    public CallbackManager getCallbackManager() {
        // The CallbackManager is static rather than per instance, so the first call creates it and
        // every later call returns that same object.
        if (sCallbackManager == null) {
            sCallbackManager = CallbackManager.Factory.create();
        }
        return sCallbackManager;
    }
}
