package com.soldanor.doomovie.domain.model.response.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's subscription to a channel and whether they get its notifications.
 */
public class SubscribeInfo {
    @SerializedName("subscribe")
    @Expose
    private boolean subscribe;
    @SerializedName("notified")
    @Expose
    private boolean notified;

    public boolean getSubscribe() {
        return subscribe;
    }

    public boolean getNotified() {
        return notified;
    }
}
