/*
 * Holds one TV content entry decoded by Gson, with each field mapped to an upper-case JSON key
 * such as CONTENT_ID. TVResponse carries a list of these. Every field is a String, so a missing
 * key leaves it null rather than a default.
 */
package com.soldanor.doomovie.domain.model.response.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TV implements Serializable {

    @SerializedName("CONTENT_ID")
    @Expose
    private String contentId;
    @SerializedName("CONTENT_NAME")
    @Expose
    private String contentName;
    @SerializedName("CONTENT_IMG")
    @Expose
    private String contentImg;
    @SerializedName("CATE_ID")
    @Expose
    private String cateId;
    /**
     * IS_VIEW is kept as the raw string from the JSON, not parsed into a boolean, so any check on
     * it must compare text.
     */
    @SerializedName("IS_VIEW")
    @Expose
    private String isView;

    /**
     * MF_CODE is stored and returned exactly as received; nothing in this class reads or validates
     * it.
     */
    @SerializedName("MF_CODE")
    @Expose
    private String mfCode;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getMfCode() {
        return mfCode;
    }

    public void setMfCode(String mfCode) {
        this.mfCode = mfCode;
    }


}
