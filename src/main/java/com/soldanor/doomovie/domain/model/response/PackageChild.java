/*
 * Gson builds this from the packageChild object of a Package; the options list keeps the JSON
 * array order and is null when the packages key is absent.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The further purchase options of a package, under one title.
 */
public class PackageChild {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("packages")
    @Expose
    private List<PackageOption> packages;

    public String getTitle() {
        return title;
    }

    public List<PackageOption> getPackages() {
        return packages;
    }
}
