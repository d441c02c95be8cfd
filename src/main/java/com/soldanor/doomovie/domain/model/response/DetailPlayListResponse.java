/*
 * Extends BaseResponse with a single PlayList bound to the JSON key data; getData returns null
 * when the payload lacks that key.
 */
package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.playlist.PlayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailPlayListResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private PlayList data;

    public PlayList getData() {
        return data;
    }

    public void setData(PlayList data) {
        this.data = data;
    }
}
