/*
 * Shows popular posts in a two-column grid with pull-to-refresh and load-more paging. initView
 * binds the views, builds the adapter over mListPost, creates the presenter and requests the first
 * page. Every page, from refresh or load-more, comes back through onGetPostSuccess, which appends
 * it. The paging state in page, start and limit is shared by onLoadMore, onRefresh and loadData.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.presenter.IPopularPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterGridView;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHome;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PopularFragment extends BaseFragment
        implements
        OnLoadMoreListener,
        OnRefreshListener,
        IPopularPresenter.PerPopularView, AdapterHome.Callback {
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.rcl_video_popular)
    RecyclerView mRclVideoPopular;
    @BindView(R.id.linearLayout6)
    ConstraintLayout layoutHeader;
    /**
     * Grid content passed to the adapter. It grows only in onGetPostSuccess and is emptied by
     * onRefresh.
     */
    List<Home> mListPost = new ArrayList<>();
    @BindView(R.id.btnBackHeader)
    ImageView btnBackHeader;
    @BindView(R.id.title_header)
    CustomTextView title_header;
    @BindView(R.id.notiNoFilm)
    CustomTextView notiNoFilm;

    private AdapterGridView mAdapter;
    private int start = 0;
    private int limit = 20;
    private int page = 0;
    private IPopularPresenter mPresenter;

    public static PopularFragment newInstance() {
        PopularFragment perDetailFilmFragment = new PopularFragment();
        Bundle args = new Bundle();
        perDetailFilmFragment.setArguments(args);
        return perDetailFilmFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_per_popular;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this, view);

        // The adapter must exist before loadData, since onGetPostSuccess writes to it.
        setUpRclView();

        // The presenter is created after the grid and before the first request, because loadData
        // calls it directly.
        mPresenter = PresenterInjection.getInjection().newPopularPresenter(this);
        loadData();
        title_header.setText(getResources().getText(R.string.popular));
        btnBackHeader.setVisibility(View.INVISIBLE);
        layoutHeader.setBackgroundResource(R.color.colorHeaderMyList);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setUpRclView() {
        mRclVideoPopular.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new AdapterGridView(mListPost, this, getContext());
        mRclVideoPopular.setAdapter(mAdapter);
        mLayoutRefresh.setOnLoadMoreListener(this);
        mLayoutRefresh.setOnRefreshListener(this);

    }

    /**
     * Appends each page, wrapping every post in a Home of type 0. Both indicators finish here, so
     * a refresh and a load-more both end in this call. The empty notice follows whether the list is empty.
     */
    @Override
    public void onGetPostSuccess(List<Post> datas) {
        List<Home> homes = new ArrayList<>();
        for (Post p :
                datas) {
            homes.add(new Home(0, p));
        }

        mListPost.addAll(homes);
        mAdapter.setmList(mListPost);
        mAdapter.notifyDataSetChanged();
        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
        notiNoFilm.setVisibility(mListPost.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickSeeMore(TitleHome titleHome) {

    }

    /**
     * Requests limit posts from offset start; the first argument is always empty here.
     */
    private void loadData() {
        mPresenter.loadPostPopular("", limit, start);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Assumes the parent fragment is a MainFragment. The detail screen opens as its sibling with
     * the tapped post and the autoPlay flag.
     */
    @Override
    public void onClickItem(Post data, boolean autoPlay) {

        ((MainFragment)getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(data,autoPlay));
    }

    /**
     * Example: the first load-more gives page 1 and start 20, the second page 2 and start 40.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        start = page * limit;
        loadData();
    }

    /**
     * Empties the grid before requesting offset 0, so the refreshed first page is not appended
     * after the old rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        start = 0;
        mListPost.clear();
        mAdapter.setmList(mListPost);
        mAdapter.notifyDataSetChanged();
        loadData();
    }
}
