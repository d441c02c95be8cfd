/*
 * Binds the JSON key data to a GroupPackage list held as packageList, so the Java name differs
 * from the wire name and renaming the field leaves parsing unchanged.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListGroupPackageResponse extends BaseResponse{

    @Expose
    @SerializedName("data")
    private List<GroupPackage> packageList;

    public List<GroupPackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<GroupPackage> packageList) {
        this.packageList = packageList;
    }
}
