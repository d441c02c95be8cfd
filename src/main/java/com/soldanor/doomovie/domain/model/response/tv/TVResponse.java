/*
 * Adds the list of TV entries under the JSON "data" key to the BaseResponse envelope;
 * IAPIService.getListTV returns this type. The list is null, not empty, when the key is missing.
 */
package com.soldanor.doomovie.domain.model.response.tv;

import com.soldanor.doomovie.domain.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<TV> data = null;

    public List<TV> getData() {
        return data;
    }

    public void setData(List<TV> data) {
        this.data = data;
    }

}
