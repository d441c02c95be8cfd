/*
 * Looks up each view of the phone-input layout by id and stores it in the matching fragment field.
 * It also sets click listeners on the reload icon and the submit button, and both listeners call
 * onViewClicked with the clicked view. The constructor does all the binding. unbind reverses it by
 * clearing the fields and the two listeners, and it can run only once.
 */
package com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briveren.egov.vnptid.sdk.R;

public class VnptIdNewPhoneInputPhoneFragment_ViewBinding implements Unbinder {
  private VnptIdNewPhoneInputPhoneFragment target;

  /**
   * Kept so that unbind can remove the listener from the reload icon.
   */
  private View view7f080305;

  /**
   * Kept so that unbind can remove the listener from the submit button.
   */
  private View view7f08022f;

  @UiThread
  public VnptIdNewPhoneInputPhoneFragment_ViewBinding(final VnptIdNewPhoneInputPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name appears in that error.
    target.inputNewPhone = Utils.findRequiredViewAsType(source, R.id.input_new_phone, "field 'inputNewPhone'", AppCompatEditText.class);
    target.inputCaptcha = Utils.findRequiredViewAsType(source, R.id.input_captcha, "field 'inputCaptcha'", AppCompatEditText.class);
    target.ivCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_reload_captcha, "field 'ivReloadCaptcha' and method 'onViewClicked'");
    target.ivReloadCaptcha = Utils.castView(view, R.id.iv_reload_captcha, "field 'ivReloadCaptcha'", ImageView.class);
    view7f080305 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'llProgressbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone' and method 'onViewClicked'");
    target.btnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'", Button.class);
    view7f08022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBackgroudNewPhone = Utils.findRequiredViewAsType(source, R.id.ll_backgroud_new_phone, "field 'llBackgroudNewPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VnptIdNewPhoneInputPhoneFragment target = this.target;
    // target is cleared on the first call, so a second unbind reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNewPhone = null;
    target.inputCaptcha = null;
    target.ivCaptcha = null;
    target.ivReloadCaptcha = null;
    target.llProgressbar = null;
    target.btnChangePhone = null;
    target.llBackgroudNewPhone = null;

    // Removing the listeners means the detached views no longer call back into the fragment.
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f08022f.setOnClickListener(null);
    view7f08022f = null;
  }
}
