/*
 * Shows a tab strip and a pager of content pages for one post, with the set of tabs chosen by the
 * type passed to newInstance. The host hands in the post detail, postID and callbacks through the
 * setters, after which initView binds the views and reports onLoadViewDone. The host then calls
 * reloadData, which rebuilds the category list, creates one PerContentPlayerFragment per category
 * and wires them into the pager and tabs. Tab selection events recolour the custom tab headers,
 * and reloadRecyclerView later pushes a changed post detail to every page.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.CatePopular;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterContentPlayer;
import com.soldanor.doomovie.presentation.ui.adapters.PagePopularAdapter;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ContentPlayerFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabsC)
    TabLayout tags;
    @BindView(R.id.viewPager)
    ViewPager mPager;
    private PagePopularAdapter mAdapter;
    private List<CatePopular> mListCate;
    private PostDetail postDetail;
    @BindView(R.id.btnXemPhim)
    ImageButton btnXemPhim;
    private int typePost;
    private AdapterContentPlayer.Callback mCallback;
    @BindView(R.id.txtNotifi)
    CustomTextView txtNotifi;
    /**
     * Bundle keys used by newInstance; of these, only TYPE_POST is read back in this class.
     */
    private static final String TYPE_POST = "type";
    private static final String POST = "post";
    private static final String ID_POST = "ID_POST";
    /**
     * These codes play two roles: the type argument chooses which tabs appear, and each tab's
     * CatePopular carries one of them to tell its page what to show.
     */
    public static final int TYPE_PERCONTENT_EP = 0;
    public static final int TYPE_PERCONTENT_RELATED = 1;
    public static final int TYPE_PERCONTENT_VIEW_CONTINUE = 2;
    public static final int TYPE_PERCONTENT_REVIEW = 3;
    public static final int TYPE_PERCONTENT_COMMENT = 4;
    private CallBack callBack;
    /**
     * Pages of the pager, kept in the same order as mListCate, so tab i takes its title from
     * mListCate entry i.
     */
    private List<Fragment> fragments;
    /**
     * Read by the watch button's click handler; it stays empty unless setPostID is called, since
     * newInstance only writes the id into the arguments.
     */
    private String postID = "";

    /**
     * Must be set before reloadData and reloadRecyclerView, which read this detail; reloadData
     * dereferences it to decide on the comment tab.
     */
    public void setPostDetail(PostDetail postDetail) {
        this.postDetail = postDetail;
    }

    public void setPostID(String postID) {

        this.postID = postID;
    }

    public static ContentPlayerFragment newInstance(String postID, int type) {
        Bundle args = new Bundle();
        args.putString(ID_POST, postID);
        args.putInt(TYPE_POST, type);

        ContentPlayerFragment fragment = new ContentPlayerFragment();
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
    protected int getLayoutId() {
        return R.layout.fragment_content_player;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        mListCate = new ArrayList<>();
        fragments = new ArrayList<>();
        // setCallBack must have been called before the view is created, because the callback is
        // invoked without a null check; it signals that the bound views and empty lists are ready
        // for reloadData.
        callBack.onLoadViewDone();

    }

    /**
     * Clears and rebuilds the tabs on every call. Example: with a logged-in user and comments
     * enabled in both the post and the loaded config, type 1 yields continue watching, related and
     * comment; type 3 yields episodes, related and comment; type 4 yields comment then review and
     * also shows the watch button.
     */
    public void reloadData() {
        if (mListCate != null) {
            mListCate.clear();
        }
        if (fragments != null) {
            fragments.clear();
        }

        // Relies on the arguments set by newInstance; a fragment created without them fails here.
        typePost = getArguments().getInt(TYPE_POST);
        if (typePost == TYPE_PERCONTENT_RELATED) {
            // The continue-watching tab is only added for a logged-in user.
            if (SharePrefUtils.instance().getLoginStatus()) {
                CatePopular catePopular = new CatePopular();
                catePopular.setName(getResources().getString(R.string.view_continue));
                catePopular.setId("");
                catePopular.setTypeCatePopular(TYPE_PERCONTENT_VIEW_CONTINUE);
                mListCate.add(catePopular);
            }
            //Tuyen phim lien quan
            CatePopular catePopular2;
            catePopular2 = new CatePopular();
            catePopular2.setName(getResources().getString(R.string.releated_film));
            catePopular2.setId("");
            catePopular2.setTypeCatePopular(TYPE_PERCONTENT_RELATED);
            mListCate.add(catePopular2);
        }
        if (typePost == TYPE_PERCONTENT_VIEW_CONTINUE || typePost == TYPE_PERCONTENT_REVIEW) {
            CatePopular catePopular = new CatePopular();
            catePopular.setName(getResources().getString(R.string.ep));
            catePopular.setId("");
            catePopular.setTypeCatePopular(TYPE_PERCONTENT_EP);
            mListCate.add(catePopular);
            //Tuyen phim lien quan
            CatePopular catePopular2;
            catePopular2 = new CatePopular();
            catePopular2.setName(getResources().getString(R.string.releated_film));
            catePopular2.setId("");
            catePopular2.setTypeCatePopular(TYPE_PERCONTENT_RELATED);
            mListCate.add(catePopular2);
        }
        // The comment tab needs both the post to allow comments and a loaded config with comments
        // switched on; a null config skips the tab.
        if (postDetail.isComment() && SharePrefUtils.instance().getConfigLoad() != null&&SharePrefUtils.instance().getConfigLoad().isOnComment()) {
            CatePopular catePopular = new CatePopular();
            catePopular.setName(getResources().getString(R.string.comment));
            catePopular.setId("");
            catePopular.setTypeCatePopular(TYPE_PERCONTENT_COMMENT);
            mListCate.add(catePopular);
        }
        if (typePost == TYPE_PERCONTENT_COMMENT) {
            btnXemPhim.setVisibility(View.VISIBLE);
            // Opens the film detail for postID as a sibling fragment, so the parent must be a
            // MainPlayerFragment for the cast to succeed.
            btnXemPhim.setOnClickListener(v -> {
                ((MainPlayerFragment) getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(postID));
            });
            CatePopular catePopular3 = new CatePopular();
            catePopular3.setName(getResources().getString(R.string.review));
            catePopular3.setId("");
            catePopular3.setTypeCatePopular(TYPE_PERCONTENT_REVIEW);
            mListCate.add(catePopular3);
        }

        // Each page gets its category, the post detail and the shared adapter callback, so
        // setmCallback should run before this loop.
        for (CatePopular catePopular : mListCate) {
            PerContentPlayerFragment perContentPlayerFragment = PerContentPlayerFragment.newInstance(catePopular, postDetail);
            perContentPlayerFragment.setmCallback(mCallback);
            fragments.add(perContentPlayerFragment);
        }
        tags.addOnTabSelectedListener(this);
        // With fewer than two pages, for example only the comment tab for type 0, the strip is
        // switched to scrollable mode.
        if (fragments.size() < 2) {
            tags.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // With no categories, such as type 0 when comments are off, no adapter is attached and the
        // pager stays empty.
        if (fragments.size() > 0)
            setUpTag(fragments);
        txtNotifi.setVisibility(View.GONE);

    }

    /**
     * Pushes the current postDetail to every page; the cast holds because reloadData only adds
     * PerContentPlayerFragment instances.
     */
    public void reloadRecyclerView() {
        if (fragments != null)
            for (Fragment fragment : fragments) {
                ((PerContentPlayerFragment) fragment).setPostPlaying(postDetail);
            }
    }

    @Override
    protected void initEvent() {
        switch (typePost) {
            case TYPE_PERCONTENT_VIEW_CONTINUE:
                break;

            default:
                break;
        }
    }

    private void setUpTag(List<Fragment> fragments) {
        mAdapter = new PagePopularAdapter(getChildFragmentManager(), fragments);
        mPager.setAdapter(mAdapter);
        // Keeps every page alive off-screen so switching tabs does not recreate them; with three
        // pages the limit is three.
        mPager.setOffscreenPageLimit(fragments.size());
        // Creates the tabs from the adapter; the custom header views are attached afterwards, so
        // the selected tab's header is coloured explicitly at the end.
        tags.setupWithViewPager(mPager);
        int tabCount = tags.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            tags.getTabAt(i).setCustomView(getTabView(i));
        }
        // Starts on the first category in list order.
        mPager.setCurrentItem(0);
        getTabViewSelected(tags.getTabAt(tags.getSelectedTabPosition()));
    }

    /**
     * Inflates a header showing the name of the category at position; it relies on tab positions
     * matching the order of mListCate.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_tab_detail, null);
        CustomTextView tabHeader = view.findViewById(R.id.txtTabDetail);
        tabHeader.setText(mListCate.get(position).getName());
        return view;
    }

    /**
     * Gives the header the active colour; a tab without a custom view is left untouched.
     */
    public void getTabViewSelected(TabLayout.Tab tab) {
        View view1 = tab.getCustomView();
        if (view1 != null) {
            CustomTextView tabHeader1 = (CustomTextView) view1.findViewById(R.id.txtTabDetail);
            tabHeader1.setTextColor(CommonUtil.getColorFromRes(R.color.colorActiveBar, _mActivity));
        }
    }

    /**
     * Counterpart of getTabViewSelected, returning the header text to white when a tab loses
     * selection.
     */
    public void getTabViewUnSelected(TabLayout.Tab tab) {
        View view1 = tab.getCustomView();
        if (view1 != null) {
            CustomTextView tabHeader1 = (CustomTextView) view1.findViewById(R.id.txtTabDetail);
            tabHeader1.setTextColor(CommonUtil.getColorFromRes(R.color.colorWhite, _mActivity));
        }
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

    public void showNotifi(boolean show) {
    }

    /**
     * Implemented by the host to learn when initView has finished, which is the point from which
     * reloadData can run.
     */
    public interface CallBack {
        void onLoadViewDone();
    }

}
