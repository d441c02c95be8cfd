/*
 * Subclasses BaseResponse without adding fields or methods, giving a separate type.
 */
package com.soldanor.doomovie.domain.model.response.authenication;

import com.soldanor.doomovie.domain.model.response.BaseResponse;

public class BaseAuthenResponse extends BaseResponse {
}
