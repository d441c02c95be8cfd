/*
 * Abstract fragment base that fixes the setup order for subclasses and provides the BaseView
 * behaviour they share. onCreate builds the progress dialog, and onCreateView inflates
 * getLayoutId() and keeps its root in view. onViewCreated then calls initView once per created
 * view, while onResume calls initEvent on every resume, so setup done there can run more than
 * once. Snackbars attach to the R.id.view_main child of that root, and login opens through the
 * Fragmentation library's start-for-result calls.
 */
package com.soldanor.doomovie.presentation.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.BaseView;
import com.soldanor.doomovie.presentation.ui.MainThreadImpl;
import com.soldanor.doomovie.presentation.ui.dialog.DialogProgress;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.google.android.material.snackbar.Snackbar;

import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements BaseView {

    private DialogProgress mDialogProgress;

    protected static final int LOGIN = 1;
    protected Snackbar snackbar;

    /**
     * Root of the inflated layout. It is null before onCreateView, so the snackbar methods work
     * only once the view exists.
     */
    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        CommonUtil.setupUI(view, _mActivity);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, so showProgress and hideProgress can run as
        // soon as the view is up.
        mDialogProgress = new DialogProgress(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initEvent();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initEvent();

    @Override
    public void logout() {

    }

    @Override
    public void gotoHome() {

    }

    @Override
    public void requestLogin(int requestCode) {

    }

    @Override
    public void showProgress() {
        if (mDialogProgress != null) {
            mDialogProgress.show();
            // The dialog is hidden 5000 ms later even if hideProgress is never called. Each call
            // starts its own Timer, which hands the hiding to the main thread.
            Timer timer = new Timer();
            TimerTask hideTask = new TimerTask() {
                @Override
                public void run() {
                    MainThreadImpl.getInstance().post(() -> hideProgress());
                }
            };
            timer.schedule(hideTask, 5000);
        }
    }

    @Override
    public void hideProgress() {
        if (mDialogProgress != null) {
            mDialogProgress.hide();
        }
    }

    @Override
    public void gotoLogin() {

        // A nested fragment asks its parent to open login, so LoginFragment becomes the parent's
        // sibling and the LOGIN (1) result goes back to the parent. The cast requires the parent
        // to be a BaseFragment.
        if (getParentFragment() != null) {
            ((BaseFragment) getParentFragment()).startBrotherForResult(LoginFragment.newInstance(), LOGIN);
        } else {
            startBrotherForResult(LoginFragment.newInstance(), LOGIN);
        }
    }

    @Override
    public void gotoLogin(String message) {

    }

    @Override
    public void showToast(String message) {

    }


    @Override
    public void showSnackBar(String message) {
        // 1500 is a custom duration in milliseconds, not one of Snackbar's LENGTH constants.
        snackbar = Snackbar.make(view.findViewById(R.id.view_main), message,
                1500);
        snackbar.show();
    }

    @Override
    public void showSnackBarWithButton(String message, String title, View.OnClickListener onClickListener) {
        // Each call replaces the stored snackbar reference; the earlier snackbar is not dismissed
        // here.
        snackbar = CommonUtil.showSnackbarWithButton(message, view.findViewById(R.id.view_main), onClickListener, title);
        snackbar.show();
    }

    /**
     * Fragmentation's start puts the new fragment on the same stack as this one, so it opens as a
     * sibling rather than a child.
     */
    public void startBrotherFragment(SupportFragment supportFragment) {
        start(supportFragment);
    }

    public void startBrotherForResult(SupportFragment supportFragment, int requestCode) {
        startForResult(supportFragment, requestCode);
    }

    protected void startPopBrother(SupportFragment supportFragment) {
        // startWithPop opens the new fragment and removes this one from the stack.
        startWithPop(supportFragment);
    }

    protected void onBack() {
        pop();
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden while this fragment is still attached, before the superclass
        // tears it down.
        hideSoftInput();
        super.onDestroy();
    }
}
