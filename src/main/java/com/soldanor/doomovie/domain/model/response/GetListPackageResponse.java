package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The flat list of service packages (not grouped; see GetListGroupPackageResponse).
 */
public class GetListPackageResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Package> data;

    public List<Package> getData() {
        return data;
    }
}
