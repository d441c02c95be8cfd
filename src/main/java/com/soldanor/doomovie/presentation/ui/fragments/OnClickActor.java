/*
 * Callback for taps on an actor or an author, each identified by a string.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

interface OnClickActor {
    void onClickActor(String name);

    void onClickAuthor(String author);
}
