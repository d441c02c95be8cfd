// Stand-in for JW Player's BufferEvent (com.longtailvideo.jwplayer.events).
package com.longtailvideo.jwplayer.events;

/**
 * Tells a listener that playback waits for data.
 */
public class BufferEvent {
}
