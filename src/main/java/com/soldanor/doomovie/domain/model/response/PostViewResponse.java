package com.soldanor.doomovie.domain.model.response;

/**
 * Reply to a view report: only the code and message are read.
 */
public class PostViewResponse extends BaseResponse {
}
