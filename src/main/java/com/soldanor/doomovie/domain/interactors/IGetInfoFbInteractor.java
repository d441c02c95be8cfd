/*
 * Interactor whose Callback receives the profile fields id, email, full name and avatar as four
 * separate strings.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;

public interface IGetInfoFbInteractor extends Interactor{
    interface Callback extends BasePresenterCallback{
        void getInfoFacebookSuccess(String id, String email, String fullName, String avatar);
    }
}
