/*
 * Extends BaseResponse with a SubInfo list read from the JSON key data, returned by reference and
 * null when absent.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListSubInfoResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private List<SubInfo> data;

    public List<SubInfo> getData() {
        return data;
    }

    public void setData(List<SubInfo> data) {
        this.data = data;
    }
}
