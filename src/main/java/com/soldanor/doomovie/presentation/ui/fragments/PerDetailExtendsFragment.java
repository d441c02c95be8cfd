/*
 * Shows one tab of a film's detail screen in a single RecyclerView, set up according to the type
 * argument. Types 1 and 2 get a linear list of OST or download rows, type 4 a two-column image
 * grid with paged loading, and every other type a linear list of titled sections. newInstance
 * stores the id and type; initView reads them back, binds the views and builds only that type's
 * list and adapter. The setList methods that feed data must match the chosen type. Callbacks must
 * be set before initView, because the adapters capture them there and the image grid requests its
 * first page there.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.DetailExtendsObject;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.domain.model.response.postdetail.OST;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterDetailExtends;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterDetailOSTAndDownloadExtends;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHome;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterImageCollections;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.event.TabSelectedEvent;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class PerDetailExtendsFragment extends BaseFragment
        implements AdapterImageCollections.Callback, OnLoadMoreListener {
    /**
     * Values of the TYPE argument read in initView. 1 and 2 share the OST adapter, and 3 or any
     * unknown value gets the section list.
     */
    public static final int TYPE_OST = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_IMAGE = 4;
    /**
     * Passed as the TitleHome type of every section this fragment builds.
     */
    public static final int TypeRecyclerViewDetail = 2;
    private static final int LIMIT = 10;
    private static final int START = 0;
    private static final String ID_PAGE = "idPage";
    @BindView(R.id.recyclerViewPerDetail)
    RecyclerView recyclerViewPerDetail;
    @BindView(R.id.layout_fake)
    LinearLayout layoutFake;
    /**
     * Image paging state: page counts load-more calls since the last reset, and start = page *
     * limit is the offset sent to callBackLoadMore.
     */
    private int page = 0;
    private String id;
    /**
     * Set once setListInfoViewContinue has run, even with empty data. setListInfoReleatedVideo
     * uses it to place its section after the view-continue one.
     */
    private boolean isLoadedViewContinue;
    private AdapterDetailExtends mAdapter;
    /**
     * Sections shared with mAdapter, so each change is followed by notifyDataSetChanged. It stays
     * null unless the section list was set up.
     */
    private List<DetailExtendsObject> mListData;
    private AdapterHome.Callback callback;
    private AdapterDetailOSTAndDownloadExtends mAdapterOst;
    /**
     * Rows of the OST/download adapter; it exists only after setUpRclOST.
     */
    private List<Object> lsForOST;
    private AdapterDetailOSTAndDownloadExtends.CallBack callBackOST;
    /**
     * Read only when setUpRclOST builds the adapter, so calling this after initView does not reach
     * an adapter that is already built.
     */
    public void setCallBackOST(AdapterDetailOSTAndDownloadExtends.CallBack callBackOST) {
        this.callBackOST = callBackOST;
    }

    private int typeView = 0;
    private CallBackLoadMore callBackLoadMore;
    private AdapterImageCollections adapterImageCollections;

    private List<ImageCollection> imageCollections;

    public int getTypeView() {
        return typeView;
    }

    /**
     * Must be set before initView for the image grid to request its first page.
     */
    public void setCallBackLoadMore(CallBackLoadMore callBackLoadMore) {
        this.callBackLoadMore = callBackLoadMore;
    }

    /**
     * Stores the id under ID_PAGE and the type under "TYPE"; initView reads both back with
     * defaults "" and 0.
     */
    public static PerDetailExtendsFragment newInstance(String id , int type) {
        PerDetailExtendsFragment detailFilmFragment = new PerDetailExtendsFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE",type);
        args.putString(ID_PAGE , id);
        detailFilmFragment.setArguments(args);
        return detailFilmFragment;
    }

    List<Post> mListPost;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * -1 together with a null viewPreviewed means no item is being previewed.
     */
    private int isPreviewing = -1;
    private View viewPreviewed = null;
    private static final int TANG = 200;
    private int start = 0;
    private final int limit = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_per_detail_extends;
    }

    public AdapterHome.Callback getCallback() {
        return callback;
    }

    public void setCallback(AdapterHome.Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void initEvent() {
    }


    /**
     * Replaces all rows with the given OST items; null or empty input leaves the list empty.
     * setUpRclOST must have run first (type 1 or 2).
     */
    public void setListOST(List<OST> datas) {
        lsForOST.clear();
        if (datas != null && datas.size()>0) {
            for (OST p :
                    datas) {
                lsForOST.add(p);
            }
        }
        mAdapterOst.notifyDataSetChanged();
    }

    /**
     * Appends a page of images (datas must not be null) and hands the same list back to the
     * adapter. It then shows the list in place of the placeholder layout and ends both the refresh
     * and load-more indicators.
     */
    public void setListImageCollections(List<ImageCollection> datas) {
        imageCollections.addAll(datas);
        adapterImageCollections.setmList(imageCollections);
        adapterImageCollections.notifyDataSetChanged();

        layoutFake.setVisibility(View.GONE);
        recyclerViewPerDetail.setVisibility(View.VISIBLE);
        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
    }
    /**
     * Replaces every section with a single view-continue section at index 0, so any sections added
     * before this call are wiped. Null or empty data changes nothing but still sets
     * isLoadedViewContinue.
     */
    public void setListInfoViewContinue(List<Post> datas) {

        if (datas != null && !datas.isEmpty()) {
            if (mListData != null) {
                mListData.clear();

                String name = getResources().getString(R.string.view_continue);
                TitleHome title = new TitleHome("top_popular", name, null, TypeRecyclerViewDetail);
                DetailExtendsObject data = new DetailExtendsObject(title, new ArrayList<>(datas));

                mListData.add(0, data);
                mAdapter.notifyDataSetChanged();
                layoutFake.setVisibility(View.GONE);
            }
        }
        isLoadedViewContinue = true;
    }

    /**
     * Removes every section whose title name matches, so setListInfoReleatedVideo replaces its
     * section instead of adding a duplicate.
     */
    private void removeViewExisted(TitleHome titleHome) {
        Iterator<DetailExtendsObject> iterator = mListData.iterator();
        while (iterator.hasNext()) {
            DetailExtendsObject ds = iterator.next();
            if (ds.getTitleHome().getName().equals(titleHome.getName())) {
                iterator.remove();
            }
        }
    }

    public void setListInfoReleatedVideo(List<PostDetail> datas) {

        if (datas != null && !datas.isEmpty()) {
            String name1 = getResources().getString(R.string.releated_film);
            TitleHome title1 = new TitleHome("top_popular", name1, null, TypeRecyclerViewDetail);
            DetailExtendsObject data1 = new DetailExtendsObject(title1, new ArrayList<>(datas));
            removeViewExisted(title1);
            // Example: if the view-continue section is loaded and is the only entry left, the
            // related section goes to index 1 below it; otherwise it goes to the top.
            int posInsert = isLoadedViewContinue && mListData.size() == 1 ? 1 : 0;
            boolean islogged = SharePrefUtils.instance().getLoginStatus();
            // When the user is not logged in, all other sections are dropped and only the related
            // section remains.
            if ((islogged == false)) {
                mListData.clear();
                posInsert = 0;
            }
            mListData.add(posInsert, data1);
            mAdapter.notifyDataSetChanged();
            layoutFake.setVisibility(View.GONE);
        }
    }

    public void setListReviewFilm(List<PostDetail> listReivew){
        if (listReivew != null && !listReivew.isEmpty()) {
            String name1 = getResources().getString(R.string.review_film);
            TitleHome title1 = new TitleHome("top_popular", name1, null, TypeRecyclerViewDetail);
            DetailExtendsObject data1 = new DetailExtendsObject(title1, new ArrayList<>(listReivew));

            // With two or more sections the first one is replaced; with zero or one, the review
            // section is simply put on top. Example: [A, B] becomes [review, B], and [A] becomes
            // [review, A].
            if (mListData.size()>1) {
                mListData.remove(0);
            }
            mListData.add(0, data1);
            mAdapter.notifyDataSetChanged();
            layoutFake.setVisibility(View.GONE);
        }
    }

    public void setListUserReviewFilm(List<UserReview> userReviews) {
        if (userReviews != null && !userReviews.isEmpty()) {
            String name1 = getResources().getString(R.string.review_from_user);
            TitleHome title1 = new TitleHome("top_popular", name1, null, TypeRecyclerViewDetail);
            DetailExtendsObject data1 = new DetailExtendsObject(title1, new ArrayList<>(userReviews));
            // Targets the last index. With three sections it replaces index 2, with one section it
            // inserts before it at 0, and with none it becomes the only section.
            int posInsert = mListData.size() > 0 ? mListData.size() - 1 : 0;

            if (mListData.size()>=2) {
                mListData.remove(posInsert);
            }

            mListData.add(posInsert, data1);
            mAdapter.notifyDataSetChanged();
            layoutFake.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {

        id = getArguments().getString(ID_PAGE , "");
        typeView = getArguments().getInt("TYPE" , 0);

        // view comes from BaseFragment. Binding must come before any setup that touches the bound
        // views.
        ButterKnife.bind(this, view);

        // Load-more stays off for every type except the image grid, which turns it back on below.
        mLayoutRefresh.setEnableLoadMore(false);
        // Case order does not affect matching: 4 still reaches TYPE_IMAGE, while 3, 0 and any
        // other value fall into the shared default branch.
        switch (typeView) {
            case TYPE_OST:
                setUpRclOST();
                break;
            case TYPE_DOWNLOAD:
                setUpRclOST();
                break;
            case TYPE_COMMENT:
            default:
                setUpRclHome();
                break;
            case TYPE_IMAGE:
                setupRclImageCollections();
                mLayoutRefresh.setEnableLoadMore(true);
                mLayoutRefresh.setOnLoadMoreListener(this);
                mLayoutRefresh.setEnableRefresh(false);
                break;
        }
    }
    private void setupRclImageCollections() {
        imageCollections = new ArrayList<>();
        adapterImageCollections = new AdapterImageCollections(imageCollections, this, getContext());
        // Two columns. The first page (limit 20, start 0) is requested right away.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewPerDetail.setHasFixedSize(true);
        recyclerViewPerDetail.setLayoutManager(layoutManager);
        recyclerViewPerDetail.setAdapter(adapterImageCollections);
        if (callBackLoadMore != null) {
            callBackLoadMore.onLoadMore(limit, start);
        }
    }

    private void setUpRclOST() {
        lsForOST = new ArrayList<>();
        // The adapter receives callBackOST as it is at this moment, so setCallBackOST must come
        // first.
        mAdapterOst = new AdapterDetailOSTAndDownloadExtends(lsForOST,this.callBackOST,true);
        layoutManager = getLayoutManager();
        recyclerViewPerDetail.setHasFixedSize(true);
        recyclerViewPerDetail.setLayoutManager(layoutManager);
        recyclerViewPerDetail.setAdapter(mAdapterOst);
    }
    private void setUpRclHome() {
        mListData = new ArrayList<>();

        // The adapter receives callback as it is now, so setCallback must come before initView.
        mAdapter = new AdapterDetailExtends(mListData, this.getCallback());

        layoutManager = getLayoutManager();

        recyclerViewPerDetail.setHasFixedSize(true);
        recyclerViewPerDetail.setLayoutManager(layoutManager);
        recyclerViewPerDetail.setAdapter(mAdapter);

    }

    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Restores the previewed item's thumbnail from its post and clears the preview state; it does
     * nothing when no view is previewed.
     */
    private void turnOffPreview() {
        if (viewPreviewed != null) {
            Post r = mListPost.get(isPreviewing);
            layoutManager.findViewByPosition(isPreviewing);
            ImageView img = viewPreviewed.findViewById(R.id.image_video);
            Glide.with(_mActivity).load(r.getThumb2()).into(img);

            isPreviewing = -1;
            viewPreviewed = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerViewPerDetail.removeOnScrollListener(onScrollListener);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Ends any preview when the fragment stops being visible.
        turnOffPreview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Subscribe
    public void onTabReSelected(TabSelectedEvent event) {
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: the first load-more gives page 1 and start 20, the second gives page 2 and
        // start 40. Results arrive through setListImageCollections, which appends them.
        page++;

        start = page * limit;

        if (callBackLoadMore != null) {
            callBackLoadMore.onLoadMore(limit, start);
        }
    }

    /**
     * Starts the image grid over from offset 0, emptying it before asking for the first page
     * again. It works only for the image type, whose list and adapter exist.
     */
    public void refreshRecyclerView() {
        page = 0;
        start = 0;
        imageCollections.clear();
        adapterImageCollections.notifyDataSetChanged();
        if (callBackLoadMore != null) {
            callBackLoadMore.onLoadMore(limit, start);
        }
    }

    /**
     * Asked for limit items beginning at offset start whenever the image grid needs a page.
     */
    public interface CallBackLoadMore{
        void onLoadMore(int limit, int start);
    }
}
