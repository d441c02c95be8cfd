/*
 * Bundles the values for creating a post, all set once by the constructor; with no getters or
 * setters, each field keeps what was passed, null included.
 */
package com.soldanor.doomovie.domain.model.request.createpost;

import java.util.List;

public class CreatePostRequest {
    private String description;
    private List<String> files;
    private Integer duration;
    private String thumb;
    private String thumb2;
    private String title;
    private String postId;
    private String path;

    /**
     * Arguments bind by position, and six of them are Strings, so swapping two of those compiles
     * without error.
     */
    public CreatePostRequest(String description, List<String> files, Integer duration, String thumb, String thumb2, String title, String postId, String path) {
        this.description = description;
        this.files = files;
        this.duration = duration;
        this.thumb = thumb;
        this.thumb2 = thumb2;
        this.title = title;
        this.postId = postId;
        this.path = path;
    }
}
