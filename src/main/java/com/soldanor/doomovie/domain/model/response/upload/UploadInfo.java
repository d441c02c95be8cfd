/*
 * Describes one uploaded video and is carried in UploadVideoResponse under "data". It holds its
 * URLs, file name, content id, duration, a nested UploadVideoInfo and two thumbnail lists. Gson
 * fills each field from the matching JSON key. Every field is an object type, so any key the
 * server omits leaves that field null.
 */
package com.soldanor.doomovie.domain.model.response.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadInfo {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    /**
     * Boxed Double rather than double, so a missing duration reads as null, and unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("duration")
    @Expose
    private Double duration;
    @SerializedName("uploadInfo")
    @Expose
    private UploadVideoInfo uploadInfo;
    @SerializedName("previewUrl")
    @Expose
    private String previewUrl;
    /**
     * The same uploadId and originUrl pair appears as the parameters of
     * IAPIService.deleteFileUpload.
     */
    @SerializedName("uploadId")
    @Expose
    private String uploadId;
    @SerializedName("originUrl")
    @Expose
    private String originUrl;
    /**
     * thumbs1 and thumbs2 are independent lists of strings; nothing here ties their lengths or
     * order together, and either is null when its key is absent.
     */
    @SerializedName("thumbs1")
    @Expose
    private List<String> thumbs1 = null;
    @SerializedName("thumbs2")
    @Expose
    private List<String> thumbs2 = null;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public UploadVideoInfo getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(UploadVideoInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object's state.
     */
    public List<String> getThumbs1() {
        return thumbs1;
    }

    public void setThumbs1(List<String> thumbs1) {
        this.thumbs1 = thumbs1;
    }

    public List<String> getThumbs2() {
        return thumbs2;
    }

    public void setThumbs2(List<String> thumbs2) {
        this.thumbs2 = thumbs2;
    }
}
