/*
 * Abstraction for whatever supplies the shared Facebook CallbackManager.
 */
package com.soldanor.doomovie.service;

import com.facebook.CallbackManager;

public interface IFbCallbackManager {
    CallbackManager getCallbackManager();
}
