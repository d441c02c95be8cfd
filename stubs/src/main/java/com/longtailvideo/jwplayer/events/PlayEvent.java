// Stand-in for JW Player's PlayEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that playback started.
 */
public class PlayEvent {
}
