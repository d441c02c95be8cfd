/*
 * Binds the five views of InterestPickFragment's layout to its @BindView fields by id, and clears
 * them on unbind, as a Butter Knife Unbinder.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterestPickFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so a second unbind throws.
     */
    private InterestPickFragment target;

    @UiThread
    public InterestPickFragment_ViewBinding(InterestPickFragment target, View source) {
        this.target = target;

        // Ids here must match the @BindView annotations on the fragment's fields; a missing or
        // differently typed view makes the lookup throw, naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.button2, "field 'btnBackHeader'", Button.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
        target.titlePickInterest = Utils.findRequiredViewAsType(source, R.id.titlePickInterest, "field 'titlePickInterest'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestPickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling releases the fragment's references to the views, which are unusable afterwards.
        target.recyclerView = null;
        target.mLayoutRefresh = null;
        target.btnBackHeader = null;
        target.buttonNext = null;
        target.titlePickInterest = null;
    }
}
