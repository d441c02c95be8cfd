/*
 * Builds a ranking screen with three tabs, each backed by a PerContentRankFragment page inside a
 * ViewPager linked to a TabLayout. initView binds the views and calls reloadData, which rebuilds
 * the category list and the page fragments. reloadData then calls setUpTag, which attaches the
 * adapter, gives each tab a custom label and colors the selected label. The tab listener callbacks
 * swap label colors between the active color and white. Each page reports item clicks back through
 * this fragment's Callback, which opens a player or detail screen through the parent MainFragment,
 * so this fragment must be hosted as a child of MainFragment.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.CatePopular;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterContentPlayer;
import com.soldanor.doomovie.presentation.ui.adapters.PagePopularAdapter;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, AdapterContentPlayer.Callback {

    public static final int TYPE_PERCONTENT_DAY = 0;
    public static final int TYPE_PERCONTENT_WEEK = 1;
    public static final int TYPE_PERCONTENT_MONTH = 2;
    private AdapterContentPlayer.Callback mCallback;
    private CallBack callBack;

    @BindView(R.id.tabsC)
    TabLayout tags;
    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.txtNotifi)
    CustomTextView txtNotifi;

    /**
     * mListCate and fragments run in parallel: index i of mListCate gives the tab label for page i
     * of fragments, so both must be filled in the same order.
     */
    private List<CatePopular> mListCate;
    private PagePopularAdapter mAdapter;
    private List<Fragment> fragments;

    private static final String POST = "post";
    private static final String TYPE_POST = "type";
    private static final String ID_POST = "ID_POST";
    private PostDetail postDetail;
    private int typePost;

    public void setPostDetail(PostDetail postDetail) {
        this.postDetail = postDetail;
    }

    /**
     * Attaches an empty argument Bundle; no values are passed in.
     */
    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setmCallback(AdapterContentPlayer.Callback mCallback) {
        this.mCallback = mCallback;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        // Both lists must exist before reloadData, which checks them for null before clearing but
        // calls add on them without a check, and which also uses the bound views tags and
        // txtNotifi, so it must not run before initView.
        mListCate = new ArrayList<>();
        fragments = new ArrayList<>();
        reloadData();

    }

    public void reloadData(){
        if (mListCate!=null){
            mListCate.clear();
        }
        if (fragments!=null){
            fragments.clear();
        }
        // Three fixed categories with type values 1, 2 and 3 and empty ids; the order they are
        // added here is the tab order.
        CatePopular item1 = new CatePopular();
        item1.setName("Ngày");
        item1.setId("");
        item1.setTypeCatePopular(1);
        mListCate.add(item1);
        CatePopular item2 = new CatePopular();
        item2.setName("Tuần");
        item2.setId("");
        item2.setTypeCatePopular(2);
        mListCate.add(item2);
        CatePopular item3 = new CatePopular();
        item3.setName("Tháng");
        item3.setId("");
        item3.setTypeCatePopular(3);
        mListCate.add(item3);

        // Each page gets its category and type value, plus this fragment as its click callback, so
        // onClickItem below handles clicks from every page.
        for ( CatePopular cate : mListCate){
            PerContentRankFragment perContentFragment = PerContentRankFragment.newInstance(cate, cate.getTypeCatePopular());
            perContentFragment.setCallback(this);
            fragments.add(perContentFragment);
        }
        tags.addOnTabSelectedListener(this);
        setUpTag(fragments);
        txtNotifi.setVisibility(View.GONE);
    }

    public void reloadRecyclerView() {
        if (fragments!=null){
            for (Fragment f : fragments){}
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content_rank;
    }

    @Override
    protected void initEvent() {
        switch (typePost) {

        }
    }

    private void setUpTag(List<Fragment> fragments) {
        mAdapter = new PagePopularAdapter(getChildFragmentManager(), fragments);
        mPager.setAdapter(mAdapter);
        // An offscreen limit equal to the page count, 3 here, keeps every page alive, so switching
        // tabs does not recreate them.
        mPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates one tab per adapter page; the custom views set in the loop
        // below then replace each tab's default content.
        tags.setupWithViewPager(mPager);
        int caseEnd = tags.getTabCount();
        // With 3 pages caseEnd is 3, and getTabView(i) reads mListCate.get(i), so the category
        // list must be at least as long as the tab count.
        for (int i = 0; i < caseEnd; i++) {
            tags.getTabAt(i).setCustomView(getTabView(i));
        }
        mPager.setCurrentItem(0);
        // The selection listener only fires on later changes, so the initially selected tab,
        // position 0 after setCurrentItem, is colored here directly.
        getTabViewSelected(tags.getTabAt(tags.getSelectedTabPosition()));
    }


    /**
     * Inflates a new label without attaching it to a parent and sets its text from the category at
     * the same position; the tab holds it once it is set as the custom view.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(_mActivity).inflate(R.layout.layout_tab_detail, null);
        CustomTextView tv = v.findViewById(R.id.txtTabDetail);
        tv.setText(mListCate.get(position).getName());
        return v;
    }

    /**
     * Tabs without a custom view are skipped; otherwise the label text takes the active color.
     */
    public void getTabViewSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            CustomTextView txtTabName = view.findViewById(R.id.txtTabDetail);
            txtTabName.setTextColor(CommonUtil.getColorFromRes(R.color.colorActiveBar, _mActivity));
        }

    }

    /**
     * Restores the white label color for a tab leaving selection; tabs without a custom view are
     * skipped.
     */
    public void getTabViewUnSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            CustomTextView txtTabName = view.findViewById(R.id.txtTabDetail);
            txtTabName.setTextColor(CommonUtil.getColorFromRes(R.color.colorWhite, _mActivity));
        }
    }

    public interface CallBack {
        void onLoadViewDone();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getTabViewSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        getTabViewUnSelected(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClickSeeMore(TitleHome item) {

    }

    /**
     * Routes on the post's type value: 4 opens the player review screen, 6 opens it while also
     * passing the item cast to PostDetail, and any other value opens the film detail screen with
     * isMe. The parent fragment must be a MainFragment, or the cast throws ClassCastException.
     */
    @Override
    public void onClickItem(Post item, boolean isMe) {
        System.out.println("");
        if (item.getTypepost().intValue() == 4) {
            ((MainFragment) getParentFragment()).startBrotherFragment(MainPlayerFragment.newInstanceReview(false, item,true));
        }else if (item.getTypepost().intValue() == 6) {
            ((MainFragment) getParentFragment()).startBrotherFragment(MainPlayerFragment.newInstanceReview(false, item,true, (PostDetail) item));
        } else {
            ((MainFragment) getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(item, isMe));
        }
    }

    public void showNotifi(boolean isShow){

    }

}
