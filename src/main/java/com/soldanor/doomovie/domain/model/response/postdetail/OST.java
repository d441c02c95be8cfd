/*
 * Describes one soundtrack entry of a post, with text details and a separate link per platform,
 * all read as strings from same-named JSON keys.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so that a PostDetail holding a list of these can itself be serialized,
 * since Java serialization fails on any non-serializable element.
 */
public class OST implements Serializable {
    /**
     * There are no setters, so values arrive only through Gson's reflective field writes, and any
     * absent key stays null.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("album")
    @Expose
    private String album;
    @SerializedName("linkIos")
    @Expose
    private String linkIos;
    @SerializedName("linkAndroid")
    @Expose
    private String linkAndroid;
    @SerializedName("linkWeb")
    @Expose
    private String linkWeb;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("singer")
    @Expose
    private String singer;
    /**
     * The duration is kept as raw text, and nothing here parses it into a number or time unit.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getLinkIos() {
        return linkIos;
    }

    public String getLinkAndroid() {
        return linkAndroid;
    }

    public String getLinkWeb() {
        return linkWeb;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAlbum() {
        return album;
    }

    public String getAuthor() {
        return author;
    }

    public String getSinger() {
        return singer;
    }

    public String getDuration() {
        return duration;
    }
}
