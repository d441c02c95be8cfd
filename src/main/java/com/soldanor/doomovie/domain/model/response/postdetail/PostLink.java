/*
 * Holds the logo, urlAndroid string and DRM flag parsed from the "data" of a GetPostLinkResponse.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostLink {

    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("urlAndroid")
    @Expose
    private String urlAndroid;
    @SerializedName("drm")
    private boolean isDrm;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isDrm() {
        return isDrm;
    }

    public void setDrm(boolean drm) {
        isDrm = drm;
    }

    public String getUrlAndroid() {
        return urlAndroid;
    }

    public void setUrlAndroid(String urlAndroid) {
        this.urlAndroid = urlAndroid;
    }
}
