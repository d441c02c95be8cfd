// Stand-in for JW Player's ReadyEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the player finished its setup.
 */
public class ReadyEvent {
}
