package com.soldanor.doomovie.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Common base of the app's dialogs: a plain Dialog with no members of its own.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
