package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user survey: its link, the times (comma-separated seconds) to offer it at, and whether it was
 * answered.
 */
public class KhaoSatObject {
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private boolean status;

    public String getLink() {
        return link;
    }

    public String getTime() {
        return time;
    }

    public boolean getStatus() {
        return status;
    }
}
