/*
 * Gson fills file and label, both read-only after parsing; it implements Serializable so a track
 * list can be written out with its holder.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A subtitle track: its file URL and label.
 */
public class Track implements Serializable {
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("label")
    @Expose
    private String label;

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }
}
