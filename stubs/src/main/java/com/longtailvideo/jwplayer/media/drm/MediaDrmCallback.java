// Stand-in for JW Player's DRM callback type (com.longtailvideo.jwplayer.media.drm.MediaDrmCallback).
package com.longtailvideo.jwplayer.media.drm;

/**
 * Executes the DRM provisioning and key requests of a protected playlist item, as ExoPlayer's
 * callback of the same name does.
 */
public interface MediaDrmCallback extends com.google.android.exoplayer2.drm.MediaDrmCallback {
}
