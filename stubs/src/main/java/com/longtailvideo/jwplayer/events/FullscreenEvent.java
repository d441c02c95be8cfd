// Stand-in for JW Player's FullscreenEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the player entered or left fullscreen.
 */
public class FullscreenEvent {
    private final boolean mFullscreen;

    public FullscreenEvent(boolean fullscreen) {
        mFullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return mFullscreen;
    }
}
