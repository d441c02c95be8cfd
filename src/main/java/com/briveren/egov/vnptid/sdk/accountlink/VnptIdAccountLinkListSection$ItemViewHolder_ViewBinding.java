/*
 * Binds the item holder's three typed views and five plain View fields from one row, and releases
 * them all on unbind. ButterKnife finds this class by the holder's binary class name when the
 * holder calls ButterKnife.bind(this, itemView).
 */
package com.briveren.egov.vnptid.sdk.accountlink;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briveren.egov.vnptid.sdk.R;

public final class VnptIdAccountLinkListSection$ItemViewHolder_ViewBinding implements Unbinder {
  private VnptIdAccountLinkListSection.ItemViewHolder target;

  public VnptIdAccountLinkListSection$ItemViewHolder_ViewBinding(VnptIdAccountLinkListSection.ItemViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups check the view class and throw on a mismatch. A missing id also throws.
    target.tvAuthent = Utils.findRequiredViewAsType(source, R.id.tv_authent, "field 'tvAuthent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // findRequiredView does no cast, which matches the View-typed fields. The section's bind step
    // hides llLoa and never touches the four viewLoa views.
    target.llLoa = Utils.findRequiredView(source, R.id.ll_loa, "field 'llLoa'");
    target.viewLoa1 = Utils.findRequiredView(source, R.id.view_loa1, "field 'viewLoa1'");
    target.viewLoa2 = Utils.findRequiredView(source, R.id.view_loa2, "field 'viewLoa2'");
    target.viewLoa3 = Utils.findRequiredView(source, R.id.view_loa3, "field 'viewLoa3'");
    target.viewLoa4 = Utils.findRequiredView(source, R.id.view_loa4, "field 'viewLoa4'");
  }

  @Override
  public void unbind() {
    VnptIdAccountLinkListSection.ItemViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthent = null;
    target.tvContent = null;
    target.ivEdit = null;
    target.llLoa = null;
    target.viewLoa1 = null;
    target.viewLoa2 = null;
    target.viewLoa3 = null;
    target.viewLoa4 = null;
  }
}
