/*
 * Abstract activity base on the Fragmentation library's SupportActivity. It meets BaseView with
 * empty bodies, so every BaseView call on it does nothing until a subclass overrides that method.
 * Its only behaviour of its own is hiding the soft keyboard when it is created through the
 * two-argument onCreate.
 */
package com.soldanor.doomovie.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.soldanor.doomovie.presentation.ui.BaseView;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity implements BaseView {
    /**
     * Class.toString() returns "class " followed by the fully qualified name, not the simple class
     * name.
     */
    protected static final String TAG = BaseActivity.class.toString();

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        hideKeyboard(this);
    }

    /**
     * Hides any keyboard attached to the window's decor view, and does nothing when the activity
     * or its window is null. HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it
     * explicitly.
     */
    private void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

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
    public void gotoLogin() {

    }

    @Override
    public void gotoLogin(String message) {

    }
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public void showSnackBarWithButton(String message, String title, View.OnClickListener onClickListener) {

    }

}
