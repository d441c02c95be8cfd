/*
 * Supplies the pages of a ViewPager banner from a list of BannerInfo, each page being an inflated
 * item_ads_ultra_viewpager with its image. A tap on a page's image passes that page's BannerInfo
 * to the ItemUltraClick given at construction. The page object returned by instantiateItem is the
 * view itself, which is why isViewFromObject compares by identity and destroyItem removes that
 * same object.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.BannerInfo;

import java.util.List;

public class AdapterItemAds extends PagerAdapter {

  private List<BannerInfo> mAdsList;
  private ItemUltraClick mUltraClick;

  public AdapterItemAds(ItemUltraClick ultraClick, List<BannerInfo> adsList) {
    mUltraClick = ultraClick;
    mAdsList = adsList;
  }

  @Override
  public int getCount() {
    // A null list yields zero pages rather than a NullPointerException.
    return mAdsList == null ? 0 : mAdsList.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, final int position) {
    LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    // The view is inflated with no root and attached by container.addView below.
    View view = layoutInflater.inflate(R.layout.item_ads_ultra_viewpager, null);
    ImageView imgAds = view.findViewById(R.id.image_ads);
    final BannerInfo adsModel = mAdsList.get(position);
    // The image is loaded only for a non-null, non-empty URL.
    if (adsModel.getUrl() != null && !adsModel.getUrl().isEmpty()) {
      Glide.with(container.getContext()).load(adsModel.getUrl()).into(imgAds);
    }
    // The listener captures this page's adsModel, so each page reports its own banner.
    imgAds.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mUltraClick.onClickItemAds(adsModel);
      }
    });
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // The cast requires the root of item_ads_ultra_viewpager to be a LinearLayout.
    container.removeView((LinearLayout) object);
  }

  /**
   * The banner tap callback. Holders in other adapters also implement it.
   */
  public interface ItemUltraClick {
    void onClickItemAds(BannerInfo ultraModel);
  }
}
