/*
 * ButterKnife binder for BrotherCommentFragment. The constructor finds each required view by id in
 * the inflated source view, casts it to the field's declared type and stores it in the fragment's
 * package-visible field. unbind works the other way: it drops the stored fragment reference and
 * nulls every bound view. It throws if called a second time.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrotherCommentFragment_ViewBinding implements Unbinder {
    private BrotherCommentFragment target;

    public BrotherCommentFragment_ViewBinding(BrotherCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the layout lacks the id or the view's class differs;
        // the quoted text names the field in that error.
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.ic_close_parent, "field 'mBtnClose'", ImageButton.class);
        target.mImgAvtParent = Utils.findRequiredViewAsType(source, R.id.img_avt_parent, "field 'mImgAvtParent'", CircleImageView.class);
        target.mTextNameParent = Utils.findRequiredViewAsType(source, R.id.text_name_parent, "field 'mTextNameParent'", CustomTextView.class);
        target.mTextTimeParent = Utils.findRequiredViewAsType(source, R.id.text_time_parent, "field 'mTextTimeParent'", CustomTextView.class);
        target.mTextContainParent = Utils.findRequiredViewAsType(source, R.id.text_contain_parent, "field 'mTextContainParent'", CustomTextView.class);
        target.mRclAnswer = Utils.findRequiredViewAsType(source, R.id.rcl_answer, "field 'mRclAnswer'", RecyclerView.class);
        target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
        target.mImgAnswer = Utils.findRequiredViewAsType(source, R.id.ic_avatar_answer, "field 'mImgAnswer'", CircleImageView.class);
        target.mTextTitlePost = Utils.findRequiredViewAsType(source, R.id.text_title_post, "field 'mTextTitlePost'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BrotherCommentFragment target = this.target;
        // Guards against a second unbind by failing when the reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this binder no longer keeps the fragment reachable.
        this.target = null;

        // Each view field set in the constructor is nulled here, so the views can be released
        // while the fragment instance stays alive.
        target.mLayoutRefresh = null;
        target.mBtnClose = null;
        target.mImgAvtParent = null;
        target.mTextNameParent = null;
        target.mTextTimeParent = null;
        target.mTextContainParent = null;
        target.mRclAnswer = null;
        target.mLayoutAnswer = null;
        target.mImgAnswer = null;
        target.mTextTitlePost = null;
    }
}
