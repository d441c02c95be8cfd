// Stand-in for JW Player's CompleteEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the item played to its end.
 */
public class CompleteEvent {
}
