/*
 * Shows a progress layout in a separate inner Dialog, which is not cancelable and has a
 * transparent background. Its show, hide and dismiss overrides act on that inner dialog, not on
 * this dialog's own window.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.soldanor.doomovie.R;

public class DialogProgress extends Dialog {
    /**
     * The dialog the user actually sees. It is created and configured once in the constructor.
     */
    private Dialog dialog;

    public DialogProgress(Context context) {
        super(context);
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_progress);
        // Not cancelable, so back presses and outside taps leave it open. Only hide or dismiss
        // closes it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hide() {
        // Hiding dismisses the inner dialog rather than just hiding it, and does so only when it
        // is showing.
        if (dialog.isShowing()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
