/*
 * Plain event object carrying one logout flag, fixed when it is constructed.
 */
package com.soldanor.doomovie.presentation.ui.event;

public class LogoutEvent {

    private boolean logout;

    public LogoutEvent(boolean mLogout) {
        this.logout = mLogout;
    }
}
