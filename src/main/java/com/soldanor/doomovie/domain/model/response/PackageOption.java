/*
 * Holds one package option read from JSON, with its type, a Price and a service code, plus a
 * selection flag kept only on the client. It is Serializable, so a Price stored here must be
 * serializable too, or Java serialization of the option fails.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageOption implements Serializable {
    @Expose
    @SerializedName("package_type")
    private String packageType;

    @Expose
    @SerializedName("price")
    private Price price;

    @Expose
    @SerializedName("serviceCode")
    private String serviceCode;

    private boolean isSelected =false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}
