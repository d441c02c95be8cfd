/*
 * Binds a category menu row's text and container views to its view holder and clears them on
 * unbind. Only the two-argument constructor exists, with the row's item view as the root.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;

public class ViewPopupMenu$AdapterCategoryMenu$AdapterCategoryViewHolder_ViewBinding implements Unbinder {
    private ViewPopupMenu.AdapterCategoryMenu.AdapterCategoryViewHolder target;

    @UiThread
    public ViewPopupMenu$AdapterCategoryMenu$AdapterCategoryViewHolder_ViewBinding(ViewPopupMenu.AdapterCategoryMenu.AdapterCategoryViewHolder target,
            View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if txtCategory is missing or not a
        // TextView.
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.viewItemCategory = Utils.findRequiredViewAsType(source, R.id.viewItemCategory, "field 'viewItemCategory'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPopupMenu.AdapterCategoryMenu.AdapterCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw.
        this.target = null;

        target.txtCategory = null;
        target.viewItemCategory = null;
    }
}
