/*
 * Interactor with no members of its own; its Callback adds one success hook that receives the
 * loaded list of SubInfo entries.
 */
package com.soldanor.doomovie.domain.interactors;

import com.soldanor.doomovie.domain.interactors.base.BasePresenterCallback;
import com.soldanor.doomovie.domain.interactors.base.Interactor;
import com.soldanor.doomovie.domain.model.response.SubInfo;

import java.util.List;

public interface IGetSubInfoInteractor extends Interactor {
    interface Callback extends BasePresenterCallback {
        void getPackageSubInfoSuccess(List<SubInfo> infos);
    }
}
