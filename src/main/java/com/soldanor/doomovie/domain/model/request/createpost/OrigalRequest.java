/*
 * Holds one url, set only by the constructor and never exposed.
 */
package com.soldanor.doomovie.domain.model.request.createpost;

public class OrigalRequest {
    private String url;

    public OrigalRequest(String url) {
        this.url = url;
    }
}
