/*
 * Binds the five view fields of a payment package row holder by looking each one up by id in the
 * row's root view, and clears them again on unbind. The constructor fills the holder's fields
 * directly. The target reference doubles as a guard, so a second unbind throws
 * IllegalStateException.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class AdapterPaymentPackage$AdsViewHolder_ViewBinding implements Unbinder {
	private AdapterPaymentPackage.AdsViewHolder target;

	public AdapterPaymentPackage$AdsViewHolder_ViewBinding(AdapterPaymentPackage.AdsViewHolder target,
			View source) {
		this.target = target;

		// Each lookup throws an exception naming the quoted field if the id is missing or the view
		// has another type. txtDescription is filled from the txt_money view.
		target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomTextView.class);
		target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtDescription'", CustomTextView.class);
		target.imgTicket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'imgTicket'", ImageView.class);
		target.layoutXem = Utils.findRequiredViewAsType(source, R.id.layout_xem, "field 'layoutXem'", LinearLayout.class);
		target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ConstraintLayout.class);
	}

	public void unbind() {
		AdapterPaymentPackage.AdsViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtName = null;
		target.txtDescription = null;
		target.imgTicket = null;
		target.layoutXem = null;
		target.layoutMain = null;
	}
}
