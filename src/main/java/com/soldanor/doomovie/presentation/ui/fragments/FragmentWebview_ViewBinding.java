/*
 * Attaches the close button, web view and header text of a FragmentWebview to its fields by
 * resource id, and clears those fields on unbind.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;

public class FragmentWebview_ViewBinding implements Unbinder {
  private FragmentWebview target;

  public FragmentWebview_ViewBinding(FragmentWebview target, View source) {
    this.target = target;

    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'mBtnClose'", ImageButton.class);
    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebContent'", WebView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentWebview target = this.target;
    // The target is nulled on the first unbind, so a second unbind call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mWebContent = null;
    target.txtHeader = null;
  }
}
