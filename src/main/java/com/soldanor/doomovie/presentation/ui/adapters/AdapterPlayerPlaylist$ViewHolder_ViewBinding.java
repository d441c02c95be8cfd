/*
 * Binds six view fields of a playlist row holder by id (thumbnail, title, duration, item and image
 * containers, and the selected marker) and nulls them on unbind. The target reference doubles as a
 * guard, so a second unbind throws IllegalStateException.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterPlayerPlaylist$ViewHolder_ViewBinding implements Unbinder {
	private AdapterPlayerPlaylist.ViewHolder target;

	public AdapterPlayerPlaylist$ViewHolder_ViewBinding(AdapterPlayerPlaylist.ViewHolder target, View source) {
		this.target = target;

		// Each required lookup throws, naming the quoted field, if the id is absent or the view is
		// not of the requested class. For example, this happens if img_selected is not a
		// CircleImageView.
		target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'mImgVideo'", ImageView.class);
		target.mTextNameVideo = Utils.findRequiredViewAsType(source, R.id.text_name_video, "field 'mTextNameVideo'", CustomTextView.class);
		target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
		target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'mLayoutImage'", RelativeLayout.class);
		target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", CustomTextView.class);
		target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'mImgSelected'", CircleImageView.class);
	}

	public void unbind() {
		AdapterPlayerPlaylist.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a repeated call fails at the check above
		// rather than nulling the fields again.
		this.target = null;

		target.mImgVideo = null;
		target.mTextNameVideo = null;
		target.mLayoutItem = null;
		target.mLayoutImage = null;
		target.mTextDuration = null;
		target.mImgSelected = null;
	}
}
