/*
 * Declares no members; everything it holds comes from BaseResponse.
 */
package com.soldanor.doomovie.domain.model.response;

public class LastWatchTimeResponse extends BaseResponse {
}
