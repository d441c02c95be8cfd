package com.soldanor.doomovie.domain.model.request;

/**
 * Request body holding comment text and the id of the post it belongs to.
 */
public class CommentRequest {
    private String comment;
    private String postId;

    public CommentRequest(String comment, String postId) {
        this.comment = comment;
        this.postId = postId;
    }
}
