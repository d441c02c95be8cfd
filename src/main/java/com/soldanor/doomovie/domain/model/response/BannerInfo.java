/*
 * Gson fills id, link and url from the JSON keys of the same names; only url has a getter, while
 * id and link can only be set.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An advertisement banner of the home screen.
 */
public class BannerInfo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("url")
    @Expose
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }
}
