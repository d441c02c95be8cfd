/*
 * A BaseFragment with layout id 0 and empty initView and initEvent hooks, adding no behavior of
 * its own.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import com.soldanor.doomovie.presentation.ui.base.BaseFragment;

public class TongQuanFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }
}
