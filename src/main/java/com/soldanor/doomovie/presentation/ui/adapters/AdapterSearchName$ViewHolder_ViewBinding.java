/*
 * Binds the search suggestion row's title text and clickable container by id, and nulls both on
 * unbind. The title field is filled from the text_name_channel view. A second unbind throws
 * because the target reference is already cleared.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterSearchName$ViewHolder_ViewBinding implements Unbinder {
	private AdapterSearchName.ViewHolder target;

	public AdapterSearchName$ViewHolder_ViewBinding(AdapterSearchName.ViewHolder target, View source) {
		this.target = target;

		// A missing view, or one of another type, raises an exception naming the quoted field.
		target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_name_channel, "field 'textSearch'", CustomTextView.class);
		target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
	}

	public void unbind() {
		AdapterSearchName.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textSearch = null;
		target.mLayoutItem = null;
	}
}
