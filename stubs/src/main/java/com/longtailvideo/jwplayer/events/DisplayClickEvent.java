// Stand-in for JW Player's DisplayClickEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the player's display was tapped.
 */
public class DisplayClickEvent {
}
