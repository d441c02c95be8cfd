// Stand-in for JW Player's MediaType (com.longtailvideo.jwplayer.media.playlists).
package com.longtailvideo.jwplayer.media.playlists;

/**
 * The format of a media source, where its file name does not tell it.
 */
public enum MediaType {
    /** A DASH manifest. */
    MPD
}
