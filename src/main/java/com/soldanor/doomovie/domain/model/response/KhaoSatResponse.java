/*
 * Extends BaseResponse with a KhaoSatObject read from data; it has a getter but no setter, though
 * the protected field stays reachable from subclasses.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KhaoSatResponse extends BaseResponse {


    @Expose
    @SerializedName("data")
    protected KhaoSatObject data;

    public KhaoSatObject getData() {
        return data;
    }
}
