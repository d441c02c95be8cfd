package com.soldanor.doomovie.domain.model.request;

/**
 * Request body linking an image string to a post id; both are set once, in the constructor.
 */
public class CreateImageCollections {

    /**
     * postId :
     * image : string
     */

    private String postId;
    private String image;

    public CreateImageCollections(String postId, String image) {
        this.postId = postId;
        this.image = image;
    }
}
