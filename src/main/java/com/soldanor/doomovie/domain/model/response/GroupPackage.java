/*
 * Gson fills title, type and listPackage from the keys of the same names; the getters return the
 * parsed values directly, and listPackage is null when its key is missing.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of service packages, shown under one title.
 */
public class GroupPackage {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("listPackage")
    @Expose
    private List<Package> listPackage;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<Package> getListPackage() {
        return listPackage;
    }
}
