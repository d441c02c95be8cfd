// Stand-in for JW Player's MediaSource (com.longtailvideo.jwplayer.media.playlists).
package com.longtailvideo.jwplayer.media.playlists;

/**
 * One stream of a playlist item: the URL of its file, its format and the label of its quality.
 */
public class MediaSource {
    private String mFile;
    private MediaType mType;
    private String mLabel;

    public String getFile() {
        return mFile;
    }

    public void setFile(String file) {
        mFile = file;
    }

    public void setType(MediaType type) {
        mType = type;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
