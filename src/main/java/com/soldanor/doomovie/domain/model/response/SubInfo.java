/*
 * Gson fills every field from the snake_case keys named in the annotations, so the Java names and
 * getters keep those underscores; all fields are read-only after parsing.
 */
package com.soldanor.doomovie.domain.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A package the user has registered: its code, type, end time (epoch ms) and status (0 expired).
 */
public class SubInfo {
    @SerializedName("package_name")
    @Expose
    private String package_name;
    @SerializedName("package_code")
    @Expose
    private String package_code;
    @SerializedName("package_type")
    @Expose
    private String package_type;
    /**
     * Boxed Long, so it is null when the reply has no end_time, and unboxing it without a null
     * check would throw.
     */
    @SerializedName("end_time")
    @Expose
    private Long end_time;
    /**
     * Boxed as well: a missing status gives null rather than 0, so it can't be taken for expired.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("isHide")
    @Expose
    private boolean isHide;
    @SerializedName("note")
    @Expose
    private String note;

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_code() {
        return package_code;
    }

    public String getPackage_type() {
        return package_type;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public Integer getStatus() {
        return status;
    }

    public boolean isHide() {
        return isHide;
    }

    public String getNote() {
        return note;
    }
}
