/*
 * Finds MainActivity's notification banner layout and its text view in a view tree, assigns them,
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * and a missing or mistyped view fails with the quoted field description.
 */
package com.soldanor.doomovie.presentation.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mLayoutNotify = Utils.findRequiredViewAsType(source, R.id.notify_internet, "field 'mLayoutNotify'", RelativeLayout.class);
    target.mTextNotify = Utils.findRequiredViewAsType(source, R.id.text_notify, "field 'mTextNotify'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutNotify = null;
    target.mTextNotify = null;
  }
}
