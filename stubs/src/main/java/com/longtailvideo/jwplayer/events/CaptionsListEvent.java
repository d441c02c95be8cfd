// Stand-in for JW Player's CaptionsListEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the caption tracks of the item are known.
 */
public class CaptionsListEvent {
}
