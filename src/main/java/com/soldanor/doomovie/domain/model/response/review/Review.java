/*
 * Holds one review decoded by Gson from a JSON object. It adds review-specific keys to the fields
 * it inherits from Post. Each field is filled from the JSON key named in its annotation, and the
 * getters and setters read and write those fields directly.
 */
package com.soldanor.doomovie.domain.model.response.review;

import com.soldanor.doomovie.domain.model.response.post.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Review extends Post implements Serializable {

    @SerializedName("postReviewId")
    @Expose
    private String postReviewId;
    @SerializedName("postId")
    @Expose
    private String postId;
    @SerializedName("uploadId")
    @Expose
    private String uploadId;
    /**
     * A missing "number" key leaves this primitive at 0, so an absent value looks the same as a
     * real 0.
     */
    @SerializedName("number")
    @Expose
    private int number;

    /**
     * An absent "hotReview" key decodes to false.
     */
    @SerializedName("hotReview")
    @Expose
    private boolean hotReview;

    public String getPostReviewId() {
        return postReviewId;
    }

    public void setPostReviewId(String postReviewId) {
        this.postReviewId = postReviewId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isHotReview() {
        return hotReview;
    }

    public void setHotReview(boolean hotReview) {
        this.hotReview = hotReview;
    }
}
