/*
 * Binds the single text field of a picker row holder by id and clears it on unbind. A second
 * unbind throws because the cleared target is the guard.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterPicker$ItemViewHolder_ViewBinding implements Unbinder {
	private AdapterPicker.ItemViewHolder target;

	public AdapterPicker$ItemViewHolder_ViewBinding(AdapterPicker.ItemViewHolder target, View source) {
		this.target = target;

		// The quoted field name appears in the exception raised if the content view is absent or
		// has another type.
		target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", CustomTextView.class);
	}

	public void unbind() {
		AdapterPicker.ItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtContent = null;
	}
}
