package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A review video uploaded by a user: its files (the first is played), the title of the reviewed
 * post and its status (0 active, -4 waiting for approval).
 */
public class UserReview extends PostDetail {
    @SerializedName("files")
    @Expose
    private List<String> files;
    @SerializedName("postTitle")
    @Expose
    private String postTitle;
    @SerializedName("status")
    @Expose
    private int status;

    public List<String> getFiles() {
        return files;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getStatus() {
        return status;
    }
}
