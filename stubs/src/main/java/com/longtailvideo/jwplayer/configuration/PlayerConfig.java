// Stand-in for JW Player's PlayerConfig (com.longtailvideo.jwplayer.configuration).
package com.longtailvideo.jwplayer.configuration;

/**
 * The setup a JWPlayerView is given, kept as set.
 */
public class PlayerConfig {
    private final boolean mDisplayTitle;
    private final SkinConfig mSkinConfig;
    private boolean mNextUpDisplay;

    private PlayerConfig(Builder builder) {
        mDisplayTitle = builder.mDisplayTitle;
        mSkinConfig = builder.mSkinConfig;
    }

    /** Whether the "next up" overlay is shown near the end of an item. */
    public void setNextUpDisplay(boolean nextUpDisplay) {
        mNextUpDisplay = nextUpDisplay;
    }

    public static class Builder {
        private boolean mDisplayTitle = true;
        private SkinConfig mSkinConfig;

        public Builder displayTitle(boolean displayTitle) {
            mDisplayTitle = displayTitle;
            return this;
        }

        public Builder skinConfig(SkinConfig skinConfig) {
            mSkinConfig = skinConfig;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
