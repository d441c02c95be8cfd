// Stand-in for JW Player's ErrorEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that playback failed, with the playback exception behind it.
 */
public class ErrorEvent {
    private final String mMessage;
    private final Exception mException;

    public ErrorEvent(String message, Exception exception) {
        mMessage = message;
        mException = exception;
    }

    public String getMessage() {
        return mMessage;
    }

    public Exception getException() {
        return mException;
    }
}
