// Stand-in for JW Player's SkinConfig (com.longtailvideo.jwplayer.configuration).
package com.longtailvideo.jwplayer.configuration;

/**
 * The skin the player is set up with: a name and the URL of its style sheet. It is kept as set;
 * nothing is drawn with it.
 */
public class SkinConfig {
    private final String mName;
    private final String mUrl;

    private SkinConfig(Builder builder) {
        mName = builder.mName;
        mUrl = builder.mUrl;
    }

    public static class Builder {
        private String mName;
        private String mUrl;

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public SkinConfig build() {
            return new SkinConfig(this);
        }
    }
}
