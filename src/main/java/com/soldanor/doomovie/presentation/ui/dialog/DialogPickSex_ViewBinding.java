/*
 * Binds DialogPickSex's male and female checkboxes from a root view and clears them on unbind. The
 * single-argument constructor roots the search at the dialog window's decor view.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;

public class DialogPickSex_ViewBinding implements Unbinder {
    private DialogPickSex target;

    @UiThread
    public DialogPickSex_ViewBinding(DialogPickSex target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogPickSex_ViewBinding(DialogPickSex target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if checkbox_male is absent or not a
        // CheckBox.
        target.male = Utils.findRequiredViewAsType(source, R.id.checkbox_male, "field 'male'", CheckBox.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.checkbox_female, "field 'female'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogPickSex target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.male = null;
        target.female = null;
    }
}
