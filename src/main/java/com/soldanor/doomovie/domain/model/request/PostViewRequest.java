/*
 * Request body reporting a duration and a type code for a post view; both are set once.
 */
package com.soldanor.doomovie.domain.model.request;

public class PostViewRequest {

    /**
     * duration : 0
     * type : 0
     */

    private long duration;
    private int type;

    public PostViewRequest(long duration, int type) {
        this.duration = duration;
        this.type = type;
    }
}
