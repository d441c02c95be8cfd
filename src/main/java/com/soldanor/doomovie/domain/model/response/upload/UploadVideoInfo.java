package com.soldanor.doomovie.domain.model.response.upload;

/**
 * Details of an uploaded video, nested in UploadInfo; the app reads none of them.
 */
public class UploadVideoInfo {
}
