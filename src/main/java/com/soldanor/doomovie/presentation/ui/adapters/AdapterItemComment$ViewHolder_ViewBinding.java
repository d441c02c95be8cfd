/*
 * Connects the six view fields of an AdapterItemComment.ViewHolder to the views of one comment row
 * and clears them on unbind. Each view is found by id with Utils.findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. unbind may run only once per binding
 * object.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterItemComment$ViewHolder_ViewBinding implements Unbinder {
  private AdapterItemComment.ViewHolder target;

  @UiThread
  public AdapterItemComment$ViewHolder_ViewBinding(AdapterItemComment.ViewHolder target, View source) {
    this.target = target;

    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    // The avatar must be a CircleImageView in the row layout for this typed lookup to pass.
    target.mImgAvt = Utils.findRequiredViewAsType(source, R.id.img_avt, "field 'mImgAvt'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", CustomTextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", CustomTextView.class);
    target.mTextContain = Utils.findRequiredViewAsType(source, R.id.text_contain, "field 'mTextContain'", CustomTextView.class);
    // The reply-count view is bound like the others even though the holder may hide it.
    target.mTextNumAnswer = Utils.findRequiredViewAsType(source, R.id.text_num_answer, "field 'mTextNumAnswer'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterItemComment.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mImgAvt = null;
    target.mTextName = null;
    target.mTextTime = null;
    target.mTextContain = null;
    target.mTextNumAnswer = null;
  }
}
