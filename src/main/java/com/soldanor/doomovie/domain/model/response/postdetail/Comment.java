/*
 * Gson fills each comment from the keys named in the annotations, parsing the writer into a nested
 * Author; all values are read-only after parsing.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment on a post; createdDate is epoch ms, totalComment the number of replies.
 */
public class Comment implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Primitive long: a missing createdDate parses as 0, the epoch start.
     */
    @SerializedName("createdDate")
    @Expose
    private long createdDate;
    /**
     * Also primitive, so a missing count parses as 0 replies.
     */
    @SerializedName("totalComment")
    @Expose
    private int totalComment;
    @SerializedName("author")
    @Expose
    private Author author;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public Author getAuthor() {
        return author;
    }
}
