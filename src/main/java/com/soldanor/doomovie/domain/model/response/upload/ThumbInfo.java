/*
 * Gson fills the thumb key, the only field, which is read-only after parsing.
 */
package com.soldanor.doomovie.domain.model.response.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An uploaded image: its URL.
 */
public class ThumbInfo {
    @SerializedName("thumb")
    @Expose
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
