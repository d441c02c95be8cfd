/*
 * Fills the header holder's three view fields from its row view and nulls them on unbind.
 * ButterKnife finds this class by the holder's binary class name when the holder calls
 * ButterKnife.bind(this, itemView).
 */
package com.briveren.egov.vnptid.sdk.accountlink;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briveren.egov.vnptid.sdk.R;

public final class VnptIdAccountLinkListSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private VnptIdAccountLinkListSection.HeaderViewHolder target;

  public VnptIdAccountLinkListSection$HeaderViewHolder_ViewBinding(VnptIdAccountLinkListSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only the row view passed in. It throws if an id is absent or has the
    // wrong type, and the quoted text names the field in that error.
    target.txtHeaderAuthent = Utils.findRequiredViewAsType(source, R.id.txt_header_authent, "field 'txtHeaderAuthent'", TextView.class);
    target.ivEditHeader = Utils.findRequiredViewAsType(source, R.id.iv_edit_header, "field 'ivEditHeader'", ImageView.class);
    target.ivAvataHeader = Utils.findRequiredViewAsType(source, R.id.iv_avata_header, "field 'ivAvataHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    VnptIdAccountLinkListSection.HeaderViewHolder target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so this object no
    // longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderAuthent = null;
    target.ivEditHeader = null;
    target.ivAvataHeader = null;
  }
}
