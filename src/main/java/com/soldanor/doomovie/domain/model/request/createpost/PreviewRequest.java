/*
 * Wraps a single url given at construction, with no accessor or setter.
 */
package com.soldanor.doomovie.domain.model.request.createpost;

public class PreviewRequest {
    private String url;

    public PreviewRequest(String url) {
        this.url = url;
    }
}
