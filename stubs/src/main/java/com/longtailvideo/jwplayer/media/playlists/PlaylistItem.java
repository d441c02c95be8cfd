// Stand-in for JW Player's PlaylistItem (com.longtailvideo.jwplayer.media.playlists).
package com.longtailvideo.jwplayer.media.playlists;

import com.longtailvideo.jwplayer.media.captions.Caption;
import com.longtailvideo.jwplayer.media.drm.MediaDrmCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One item a JWPlayerView plays: its streams, caption tracks, title, poster image and DRM callback.
 */
public class PlaylistItem {
    private final String mTitle;
    private final String mImage;
    /**
     * The title, image and DRM callback are stored, but this stub has no getters for them and
     * nothing here reads them, unlike JW Player, whose player uses the item's DRM callback.
     */
    private final MediaDrmCallback mMediaDrmCallback;
    private List<MediaSource> mSources;
    private List<Caption> mCaptions = new ArrayList<>();

    private PlaylistItem(Builder builder) {
        mTitle = builder.mTitle;
        mImage = builder.mImage;
        mMediaDrmCallback = builder.mMediaDrmCallback;
        mSources = builder.mSources;
    }

    public List<MediaSource> getSources() {
        return mSources;
    }

    public void setSources(List<MediaSource> sources) {
        mSources = sources;
    }

    public void setCaptions(List<Caption> captions) {
        mCaptions = captions;
    }

    public List<Caption> getCaptions() {
        return mCaptions;
    }

    public static class Builder {
        private String mTitle;
        private String mImage;
        private MediaDrmCallback mMediaDrmCallback;
        private List<MediaSource> mSources = new ArrayList<>();

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder image(String image) {
            mImage = image;
            return this;
        }

        public Builder sources(List<MediaSource> sources) {
            mSources = sources;
            return this;
        }

        public Builder mediaDrmCallback(MediaDrmCallback mediaDrmCallback) {
            mMediaDrmCallback = mediaDrmCallback;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
