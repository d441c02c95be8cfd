/*
 * Gson fills point and url; the point is kept as a String, so it is shown as sent and must be
 * parsed before any numeric comparison.
 */
package com.soldanor.doomovie.domain.model.response.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A post's IMDb point and page.
 */
public class Imdb implements Serializable {
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("url")
    @Expose
    private String url;

    public String getPoint() {
        return point;
    }

    public String getUrl() {
        return url;
    }
}
