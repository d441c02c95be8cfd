/*
 * Gson response wrapper whose JSON "data" array is mapped onto a list of ImageCollection entries,
 * with the remaining fields inherited from BaseResponse.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageCollectionsResponse extends BaseResponse {

    /**
     * This list stays null, not empty, when the payload has no "data" key, so callers must check
     * for null before iterating it.
     */
    @SerializedName("data")
    @Expose
    private List<com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection> ImageCollection;

    public List<com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection> getImageCollection() {
        return ImageCollection;
    }

    public void setImageCollection(List<com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection> imageCollection) {
        ImageCollection = imageCollection;
    }
}
