package com.soldanor.doomovie.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.longtailvideo.jwplayer.media.drm.MediaDrmCallback;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Widevine DRM callback for protected (DASH) items. Provisioning goes to the URL the device's DRM
 * names; the licence goes to the key request's licence server, with the content id and provider
 * added as the video_id and provider parameters when they are given.
 */
public class WidevineMediaDrmCallback implements MediaDrmCallback {
    private final String contentId;
    private final String provider;

    public WidevineMediaDrmCallback(String contentId, String provider) {
        this.contentId = contentId;
        this.provider = provider;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
        return post(url, null, null);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        Uri.Builder url = Uri.parse(request.getLicenseServerUrl()).buildUpon();
        if (!TextUtils.isEmpty(contentId)) {
            url.appendQueryParameter("video_id", contentId);
        }
        if (!TextUtils.isEmpty(provider)) {
            url.appendQueryParameter("provider", provider);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        return post(url.build().toString(), request.getData(), headers);
    }

    /**
     * POSTs the request; a failure is reported the way ExoPlayer expects from a DRM callback.
     */
    private byte[] post(String url, byte[] data, Map<String, String> headers) throws MediaDrmCallbackException {
        try {
            return Util.executePost(url, data, headers);
        } catch (IOException e) {
            Uri uri = Uri.parse(url);
            throw new MediaDrmCallbackException(new DataSpec(uri), uri, Collections.emptyMap(), 0, e);
        }
    }
}
