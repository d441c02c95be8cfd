// Stand-in for JW Player's ControlsEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the player's controls were switched on or off.
 */
public class ControlsEvent {
}
