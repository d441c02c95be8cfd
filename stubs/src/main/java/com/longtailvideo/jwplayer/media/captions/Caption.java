// Stand-in for JW Player's Caption (com.longtailvideo.jwplayer.media.captions).
package com.longtailvideo.jwplayer.media.captions;

/**
 * A caption track of a playlist item: the URL of its file and the label shown for it.
 */
public class Caption {
    private final String mFile;
    private final String mLabel;

    private Caption(Builder builder) {
        mFile = builder.mFile;
        mLabel = builder.mLabel;
    }

    public String getFile() {
        return mFile;
    }

    public static class Builder {
        private String mFile;
        private String mLabel;

        public Builder file(String file) {
            mFile = file;
            return this;
        }

        public Builder label(String label) {
            mLabel = label;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}
