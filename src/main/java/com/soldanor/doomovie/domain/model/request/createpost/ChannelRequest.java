/*
 * Carries one channel id, fixed at construction; no accessor exposes it.
 */
package com.soldanor.doomovie.domain.model.request.createpost;

public class ChannelRequest {
    private String channelId;

    public ChannelRequest(String channelId) {
        this.channelId = channelId;
    }
}
