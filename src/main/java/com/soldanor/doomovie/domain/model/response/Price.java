package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The price (VND) of a package option and its cycle in days.
 */
public class Price implements Serializable {
    @SerializedName("cycle")
    @Expose
    private int cycle;
    @SerializedName("price")
    @Expose
    private double price;

    public int getCycle() {
        return cycle;
    }

    public double getPrice() {
        return price;
    }
}
