package com.soldanor.doomovie.domain.model.request;

/**
 * Request body carrying channelId and mfCode.
 */
public class TvRequest {
    /**
     * Every instance has the same value, 2.
     */
    private int deviceType = 2;
    private String channelId;
    private String mfCode;

    public TvRequest(String channelId, String mfCode) {
        this.channelId = channelId;
        this.mfCode = mfCode;
    }
}
