// Stand-in for JW Player's LevelsChangedEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the quality levels or the current level changed.
 */
public class LevelsChangedEvent {
}
