/*
 * Holds the reaction state returned as the "data" of a LikeResponse: two counts, two reaction
 * flags and two play list flags. Gson fills each one from the JSON key named in its annotation.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Like {
    /**
     * All fields are boxed types, so a key missing from the payload leaves null, and unboxing that
     * null into a boolean or long throws NullPointerException.
     */
    @SerializedName("isLike")
    @Expose
    private Boolean isLike;
    /**
     * The like and dislike counts are held as Long, and nothing here ties them to the isLike or
     * isDislike flags.
     */
    @SerializedName("like")
    @Expose
    private Long like;
    @SerializedName("dislike")
    @Expose
    private Long dislike;
    @SerializedName("isDislike")
    @Expose
    private Boolean isDislike;
    @SerializedName("removeMyPlayList")
    @Expose
    private Boolean removeMyPlayList;
    @SerializedName("addMyPlayList")
    @Expose
    private Boolean addMyPlayList;

    public Boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(Boolean isLike) {
        this.isLike = isLike;
    }

    public Long getLike() {
        return like;
    }

    public void setLike(Long like) {
        this.like = like;
    }

    public Long getDislike() {
        return dislike;
    }

    public void setDislike(Long dislike) {
        this.dislike = dislike;
    }

    public Boolean getIsDislike() {
        return isDislike;
    }

    public void setIsDislike(Boolean isDislike) {
        this.isDislike = isDislike;
    }

    public Boolean getRemoveMyPlayList() {
        return removeMyPlayList;
    }

    public void setRemoveMyPlayList(Boolean removeMyPlayList) {
        this.removeMyPlayList = removeMyPlayList;
    }

    public Boolean getAddMyPlayList() {
        return addMyPlayList;
    }

    public void setAddMyPlayList(Boolean addMyPlayList) {
        this.addMyPlayList = addMyPlayList;
    }
}
