/*
 * Binds the activity's FrameLayout container from a view hierarchy and clears it again on unbind.
 * The one-argument constructor uses the window's decor view as the source to search.
 */
package com.briveren.egov.vnptid.sdk.accountlink;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briveren.egov.vnptid.sdk.R;

public class VnptIdAccountLinkActivity_ViewBinding implements Unbinder {
  private VnptIdAccountLinkActivity target;

  public VnptIdAccountLinkActivity_ViewBinding(VnptIdAccountLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VnptIdAccountLinkActivity_ViewBinding(VnptIdAccountLinkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a FrameLayout, and the quoted
    // field name appears in that error.
    target.containerAccountlink = Utils.findRequiredViewAsType(source, R.id.container_accountlink, "field 'containerAccountlink'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VnptIdAccountLinkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerAccountlink = null;
  }
}
