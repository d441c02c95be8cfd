/*
 * A clickable text span that reports its stored text to an OnClickActor callback, as an author
 * click or an actor click depending on the flag given at construction.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.text.style.ClickableSpan;
import android.view.View;

class SpecialClickableSpan extends ClickableSpan {
    String text;
    private OnClickActor mCallback;
    private boolean isAuthor = false;
    public SpecialClickableSpan(String text, OnClickActor callback,boolean isAuthor) {

        this.text = text;
        mCallback = callback;
        this.isAuthor = isAuthor;
    }


    @Override
    public void onClick(View view) {

        System.out.println("");
        // The callback is called without a null check, so it must be non-null.
        if (isAuthor) {
            mCallback.onClickAuthor(text);
        } else {
            mCallback.onClickActor(text);
        }

    }
}
