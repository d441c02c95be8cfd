/*
 * Assigns DialogPackagePaidInfo's note text view and close button by required id lookups under a
 * root view, and unbind resets both fields to null.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class DialogPackagePaidInfo_ViewBinding implements Unbinder {
  private DialogPackagePaidInfo target;

  public DialogPackagePaidInfo_ViewBinding(DialogPackagePaidInfo target) {
    // Defaults the root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPackagePaidInfo_ViewBinding(DialogPackagePaidInfo target, View source) {
    this.target = target;

    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", CustomTextView.class);
    target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mButtonClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DialogPackagePaidInfo target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNote = null;
    target.mButtonClose = null;
  }
}
