/*
 * ButterKnife binder for AuthorInfoFragment. The constructor looks up each required view by id in
 * the source view, casts it to the field's type and assigns it to the fragment's package-visible
 * field. unbind clears those fields and the stored fragment reference, and it may run only once.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorInfoFragment_ViewBinding implements Unbinder {
    private AuthorInfoFragment target;

    public AuthorInfoFragment_ViewBinding(AuthorInfoFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted field name appears in that error.
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.btnBackHeader = Utils.findRequiredViewAsType(source, R.id.btnBackHeader, "field 'btnBackHeader'", ImageView.class);
        target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.icAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'icAvatar'", CircleImageView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'layoutHeader'", ConstraintLayout.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.customTextView12, "field 'txtName'", CustomTextView.class);
        target.txtTitleList = Utils.findRequiredViewAsType(source, R.id.customTextView1, "field 'txtTitleList'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        AuthorInfoFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binder no longer holds
        // the fragment.
        this.target = null;

        // Nulling every bound view lets them be released while the fragment object lives on.
        target.mLayoutRefresh = null;
        target.btnBackHeader = null;
        target.title_header = null;
        target.recyclerView = null;
        target.icAvatar = null;
        target.layoutHeader = null;
        target.txtName = null;
        target.txtTitleList = null;
    }
}
