// Stand-in for JW Player's QualityLevel (com.longtailvideo.jwplayer.media.adaptive).
package com.longtailvideo.jwplayer.media.adaptive;

/**
 * One quality the loaded item can be played at, known by its label.
 */
public class QualityLevel {
    private final String mLabel;

    public QualityLevel(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
