// Stand-in for JW Player's PauseEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that playback paused.
 */
public class PauseEvent {
}
