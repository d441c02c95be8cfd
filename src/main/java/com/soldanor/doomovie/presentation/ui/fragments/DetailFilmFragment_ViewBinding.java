/*
 * Looks up every view that DetailFilmFragment needs in its inflated layout by resource id and
 * writes it straight into the fragment's fields; unbind drops the target and sets each of those
 * fields back to null. Adding or renaming a bound view in that fragment means changing both the
 * constructor and unbind here.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailFilmFragment_ViewBinding implements Unbinder {
  private DetailFilmFragment target;

  /**
   * source is the root view the ids are searched under; the fragment's fields are assigned
   * directly, so they must stay accessible from this package.
   */
  public DetailFilmFragment_ViewBinding(DetailFilmFragment target, View source) {
    this.target = target;

    // Every lookup throws if the id is absent or the view has another type, naming the field in
    // the message, so a mismatch with the layout fails here rather than at first use.
    target.txtNameToolbar = Utils.findRequiredViewAsType(source, R.id.txtNameToolbar, "field 'txtNameToolbar'", CustomTextView.class);
    target.btnUploadImage = Utils.findRequiredViewAsType(source, R.id.btnUploadImage, "field 'btnUploadImage'", ImageButton.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tabsC, "field 'tags'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'btnBack'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    target.txtNameFilm = Utils.findRequiredViewAsType(source, R.id.txtNameFilm, "field 'txtNameFilm'", CustomTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", CustomTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", CustomTextView.class);
    // The actor and author lines are AutoLinkTextView from the autolink library, not the app's
    // CustomTextView, so the layout must declare that class for these ids.
    target.txtActors = Utils.findRequiredViewAsType(source, R.id.txtActors, "field 'txtActors'", AutoLinkTextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", AutoLinkTextView.class);
    target.layoutDisLike = Utils.findRequiredViewAsType(source, R.id.layoutDisLike, "field 'layoutDisLike'", LinearLayout.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layoutShare, "field 'layoutShare'", LinearLayout.class);
    target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layoutLike, "field 'layoutLike'", LinearLayout.class);
    target.btnYear = Utils.findRequiredViewAsType(source, R.id.btnYear, "field 'btnYear'", Button.class);
    target.btnAge = Utils.findRequiredViewAsType(source, R.id.btnAge, "field 'btnAge'", Button.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // For several views the field name differs from the id: the refresh layout sits under
    // view_main, and the my-list, trailer and review-upload buttons under button6, button5 and
    // imageButton3, so the layout must keep those ids.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.btnMyList = Utils.findRequiredViewAsType(source, R.id.button6, "field 'btnMyList'", Button.class);
    target.btnTrailer = Utils.findRequiredViewAsType(source, R.id.button5, "field 'btnTrailer'", Button.class);
    target.btnUploadReview = Utils.findRequiredViewAsType(source, R.id.imageButton3, "field 'btnUploadReview'", ImageButton.class);
    target.layoutImdb = Utils.findRequiredViewAsType(source, R.id.layout_imdb, "field 'layoutImdb'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", CustomTextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", CustomTextView.class);
    // The dislike, share and like icons are bound separately from their enclosing layouts bound
    // above.
    target.imgDisLike = Utils.findRequiredViewAsType(source, R.id.imgDisLike, "field 'imgDisLike'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the target first, so a second call throws instead of nulling the fields
    // again.
    DetailFilmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the fragment keeps no
    // references to these views once unbind has run.
    target.txtNameToolbar = null;
    target.btnUploadImage = null;
    target.tags = null;
    target.mPager = null;
    target.btnBack = null;
    target.btnPlay = null;
    target.btnShare = null;
    target.txtNameFilm = null;
    target.txtTime = null;
    target.txtDescription = null;
    target.txtActors = null;
    target.txtAuthor = null;
    target.layoutDisLike = null;
    target.layoutShare = null;
    target.layoutLike = null;
    target.btnYear = null;
    target.btnAge = null;
    target.imgThumb = null;
    target.nested = null;
    target.mLayoutRefresh = null;
    target.btnMyList = null;
    target.btnTrailer = null;
    target.btnUploadReview = null;
    target.layoutImdb = null;
    target.txtPrice = null;
    target.txtPoint = null;
    target.imgDisLike = null;
    target.imgShare = null;
    target.imgLike = null;
  }
}
