/*
 * Adds nothing to BaseResponse; it exists as a distinct type only.
 */
package com.soldanor.doomovie.domain.model.response;

public class SubmitToeknFirebaseResponse extends BaseResponse {
}
