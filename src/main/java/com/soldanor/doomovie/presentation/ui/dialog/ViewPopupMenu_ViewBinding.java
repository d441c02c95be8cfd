/*
 * Binds ViewPopupMenu's two layout containers and two lists to views under a root, and clears them
 * on unbind. ViewPopupMenu calls ButterKnife.bind with its inflated bubble content, which uses the
 * two-argument constructor with that content as the root.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;

public class ViewPopupMenu_ViewBinding implements Unbinder {
    private ViewPopupMenu target;

    @UiThread
    public ViewPopupMenu_ViewBinding(ViewPopupMenu target) {
        // Searches the popup window's decor view, which includes the bubble content once the
        // popup's window exists.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewPopupMenu_ViewBinding(ViewPopupMenu target, View source) {
        this.target = target;

        target.layoutFilmLe = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'layoutFilmLe'", ConstraintLayout.class);
        target.layoutFilmBo = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'layoutFilmBo'", ConstraintLayout.class);
        // recyclerView2 holds the TYPE_PHIM_BO list and recyclerView3 the TYPE_PHIM_LE list. Each
        // lookup throws IllegalStateException, naming the field, when its id is missing or has the
        // wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewPhimLe = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerViewPhimLe'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPopupMenu target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutFilmLe = null;
        target.layoutFilmBo = null;
        target.recyclerView = null;
        target.recyclerViewPhimLe = null;
    }
}
