package com.soldanor.doomovie.domain.model;

/**
 * A video found on the device: its file path, its thumbnail path and its duration in
 * milliseconds (as MediaStore gives it).
 */
public class DataVideo {
    private String path;
    private String thumb;
    private int duration;

    public DataVideo(String path, String thumb, int duration) {
        this.path = path;
        this.thumb = thumb;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }

    public int getDuration() {
        return duration;
    }
}
