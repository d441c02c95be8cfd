// Stand-in for JW Player's MetaEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that media metadata arrived.
 */
public class MetaEvent {
}
