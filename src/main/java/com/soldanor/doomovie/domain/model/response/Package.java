/*
 * Gson fills each annotated field from the JSON key named in its @SerializedName. After parsing,
 * only type and the selection flag can change, through their setters; every other value stays as
 * the reply gave it.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A service package with its default and child purchase options. The selected flag is local UI
 * state.
 */
public class Package {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("contents")
    @Expose
    private List<Content> contents;
    /**
     * The default option and the child group are separate objects, and either one is null when its
     * key is missing from the reply.
     */
    @SerializedName("packageDefault")
    @Expose
    private PackageOption packageDefault;
    @SerializedName("packageChild")
    @Expose
    private PackageChild packageChild;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Content> getContents() {
        return contents;
    }

    public PackageOption getPackageDefault() {
        return packageDefault;
    }

    public PackageChild getPackageChild() {
        return packageChild;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
