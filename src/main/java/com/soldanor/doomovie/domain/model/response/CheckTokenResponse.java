package com.soldanor.doomovie.domain.model.response;

/**
 * Reply to the session token check: only the code and message are read.
 */
public class CheckTokenResponse extends BaseResponse {
}
