// Stand-in for JW Player's VisualQualityEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that the quality shown changed.
 */
public class VisualQualityEvent {
}
