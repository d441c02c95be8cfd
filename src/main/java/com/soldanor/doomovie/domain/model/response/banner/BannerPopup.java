package com.soldanor.doomovie.domain.model.response.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The promotion popup: shown when check is set; its link, and the SMS target and package code to
 * register by SMS.
 */
public class BannerPopup {
    @SerializedName("isCheck")
    @Expose
    private boolean isCheck;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("packageCode")
    @Expose
    private String packageCode;
    @SerializedName("target")
    @Expose
    private String target;

    public boolean isCheck() {
        return isCheck;
    }

    public String getLink() {
        return link;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getTarget() {
        return target;
    }
}
