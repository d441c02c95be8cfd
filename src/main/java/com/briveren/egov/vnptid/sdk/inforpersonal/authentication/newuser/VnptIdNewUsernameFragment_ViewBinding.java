/*
 * Binds the username-change layout to the fragment. Each view is found by id and stored in its
 * field, and a click listener on the submit button calls onViewClicked with no arguments. unbind
 * clears the fields and the listener, and it throws if run a second time.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newuser;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briveren.egov.vnptid.sdk.R;

public class VnptIdNewUsernameFragment_ViewBinding implements Unbinder {
  private VnptIdNewUsernameFragment target;

  /**
   * Held so that unbind can remove the button's listener.
   */
  private View view7f080237;

  @UiThread
  public VnptIdNewUsernameFragment_ViewBinding(final VnptIdNewUsernameFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.oldUserNameValue = Utils.findRequiredViewAsType(source, R.id.oldUserNameValue, "field 'oldUserNameValue'", AppCompatEditText.class);
    target.newUserNameValue = Utils.findRequiredViewAsType(source, R.id.newUserNameValue, "field 'newUserNameValue'", AppCompatEditText.class);
    target.passTextValue = Utils.findRequiredViewAsType(source, R.id.passTextValue, "field 'passTextValue'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_accout, "field 'btnChangeAccout' and method 'onViewClicked'");
    target.btnChangeAccout = Utils.castView(view, R.id.btn_change_accout, "field 'btnChangeAccout'", Button.class);
    view7f080237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.llBackgroudNewUsername = Utils.findRequiredViewAsType(source, R.id.ll_backgroud_new_username, "field 'llBackgroudNewUsername'", LinearLayout.class);
    target.llProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'llProgressbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VnptIdNewUsernameFragment target = this.target;
    // target is cleared below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldUserNameValue = null;
    target.newUserNameValue = null;
    target.passTextValue = null;
    target.btnChangeAccout = null;
    target.llBackgroudNewUsername = null;
    target.llProgressbar = null;

    // Removing the listener means the detached button no longer calls back into the fragment.
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
  }
}
