// Stand-in for JW Player's ControlBarVisibilityEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the control bar was shown or hidden.
 */
public class ControlBarVisibilityEvent {
    private final boolean mVisible;

    public ControlBarVisibilityEvent(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
