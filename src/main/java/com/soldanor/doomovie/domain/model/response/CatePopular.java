/*
 * Gson maps each field from the JSON key of the same name, and because the class is Serializable,
 * the object can also go through Java serialization with all three fields.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tab of the popular/ranking screens: id, name and the kind of list it shows.
 */
public class CatePopular implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as the raw int; a missing key leaves it at 0, and nothing here limits its range.
     */
    @SerializedName("typeCatePopular")
    @Expose
    private int typeCatePopular;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeCatePopular() {
        return typeCatePopular;
    }

    public void setTypeCatePopular(int typeCatePopular) {
        this.typeCatePopular = typeCatePopular;
    }
}
