/*
 * Extends BaseResponse with one Actor read from the JSON key data; the field is protected, so
 * subclasses can reach it directly.
 */
package com.soldanor.doomovie.domain.model.response;

import com.soldanor.doomovie.domain.model.response.postdetail.Actor;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActorInfoResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    protected Actor data;

    public Actor getData() {
        return data;
    }

    public void setData(Actor data) {
        this.data = data;
    }
}
