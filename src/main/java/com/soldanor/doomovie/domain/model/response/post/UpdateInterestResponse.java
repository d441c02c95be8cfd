/*
 * Declares no members and holds only what BaseResponse provides.
 */
package com.soldanor.doomovie.domain.model.response.post;

import com.soldanor.doomovie.domain.model.response.BaseResponse;

public class UpdateInterestResponse extends BaseResponse {
}
