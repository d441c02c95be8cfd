/*
 * Adds no fields, so it carries only what BaseResponse holds.
 */
package com.soldanor.doomovie.domain.model.response;

public class CreatePostResponse extends BaseResponse {
}
