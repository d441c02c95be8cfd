/*
 * Gson fills title and description from the keys of the same names; there are no setters, so the
 * values come from parsing and are only read afterwards.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line (title and description) of a package's contents.
 */
public class Content {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
