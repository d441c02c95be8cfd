// Stand-in for JW Player's CaptionsChangedEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the caption track in use changed.
 */
public class CaptionsChangedEvent {
}
