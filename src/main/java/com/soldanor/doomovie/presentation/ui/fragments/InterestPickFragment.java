/*
 * Shows a two-column grid of posts for the user to pick interests from, pages through it with
 * pull-to-refresh and load-more, and submits the picks. initView binds views, creates the
 * presenter, attaches the adapter and requests the first page. The reply stores the required pick
 * count and appends the posts to mList, which the adapter shares. onClickItem keeps lsPostSelected
 * in step with the grid and locks or unlocks further selection, the Next button sends that list to
 * the presenter, and onUpdateInterestSuccess then leaves the screen. The empty callbacks only
 * satisfy the shared grid-view interface.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.PostHot;
import com.soldanor.doomovie.domain.model.response.post.GetListPostForPickInterestResponse;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Actor;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.presenter.IFilmsGridViewPresenter;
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

public class InterestPickFragment extends BaseFragment implements AdapterHome.Callback, IFilmsGridViewPresenter.IFilmsGridView,OnLoadMoreListener, OnRefreshListener {

    public static InterestPickFragment newInstance( ){
        return new InterestPickFragment();
    }
    @BindView(R.id.recyclerView4) RecyclerView recyclerView;
    @BindView(R.id.layout_refresh) SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.button2) Button btnBackHeader;
    @BindView(R.id.buttonNext) Button buttonNext;
    @BindView(R.id.titlePickInterest) CustomTextView titlePickInterest;
    private boolean isMyListOrReview = false;
    /**
     * Backing list shared with the adapter; pages are appended to it and it is emptied only on
     * refresh.
     */
    private List<Home> mList = new ArrayList<>();
    private AdapterGridView mAdapter;
    private IFilmsGridViewPresenter mPresenter;
    /**
     * Posts the user has currently ticked, in the order ticked; the Next button sends this list as
     * it stands.
     */
    private ArrayList<Post> lsPostSelected = new ArrayList<Post>();

    /**
     * Paging state: start is the offset sent to the presenter and is kept equal to page * limit,
     * so page 2 gives start 40.
     */
    private int start  = 0;
    private int limit = 20;
    private int page = 0;
    /**
     * Pick count taken from the response's other field; it stays 0 until the first page arrives.
     */
    private int numOfPick = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_interest;
    }

    @Override
    protected void initView() {
        // Binding comes first because every line below uses the bound views.
        ButterKnife.bind(this, view);
        // The presenter exists before any listener can call it and before loadData runs at the end
        // of this method.
        mPresenter = new PresenterInjection().newContentPlayerPresenter(this);

        btnBackHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }

        });

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.updateInterestFilm(lsPostSelected);
            }

        });

        titlePickInterest.setText(R.string.pick_interest);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter gets this fragment as its callback and shares mList, so appending to mList
        // and notifying is enough to show new posts.
        mAdapter = new AdapterGridView(mList, InterestPickFragment.this,  getContext());
        mAdapter.setInterest(true);
        recyclerView.setAdapter(mAdapter);
        // This fragment handles both gestures; loadData below fetches the first page for the
        // initial display.
        mLayoutRefresh.setOnLoadMoreListener(this);
        mLayoutRefresh.setOnRefreshListener(this);
        loadData();
    }

    @Override
    public void onClickSeeMore(TitleHome mTitleHome) {

    }

    @Override
    public void onClickItem(Post post, boolean isSelected) {
        // remove drops the first element equal to post, so unticking relies on Post's equals.
        if(isSelected){
            lsPostSelected.add(post);

        }else
        lsPostSelected.remove(post);

        // Stop further selection once the required number of picks is reached
        if(lsPostSelected.size() == numOfPick){
            // Example: with numOfPick 3, the third tick makes size 3 and locks the grid; unticking
            // one gives size 2 and unlocks it.
            mAdapter.setCanSelect(false);
        }else{
            mAdapter.setCanSelect(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGetPostSuccess(List<Post> data) {
        // Each post is wrapped in a Home with 0 as its first argument and appended, so a refresh
        // must clear mList first to avoid duplicates.
        List<Home> temp = new ArrayList<>();
        for(Post i : data){
            temp.add(new Home(0, i));
        }
        mList.addAll(temp);
        // The same list is handed back and the whole grid is redrawn, since items are appended
        // without range notifications.
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLikedVideo(List<PostDetail> data) {
        List<Home> temp = new ArrayList<>();
        // The PostDetail list is iterated as Post, which compiles only because PostDetail is
        // assignable to Post.
        for(Post i : data){
            temp.add(new Home(0, i));
        }
        mList.addAll(temp);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHotReviewSuccess(List<Review> data) {

    }

    @Override
    public void onGetSuggestForYouSuccess(List<Post> data) {

    }

    @Override
    public void onGetTopPopularVideo(List<Post> data) {

    }

    @Override
    public void onGetGeneralVideo(List<Post> data) {

    }

    @Override
    public void onGetCategoryFilter(List<Category> data) {

    }

    @Override
    public void onGetPostFree(List<Post> data) {

    }

    @Override
    public void onGetPostHashTag(PostHot data) {

    }

    @Override
    public void onGetPostDetailSuccess(PostDetail data) {

    }

    @Override
    public void onGetPostInCategorySuccess(List<PostDetail> data) {

    }

    @Override
    public void onGetActorInfoSuccess(Actor data) {

    }

    @Override
    public void onGetPostChannel(List<PostHot> data) {

    }

    @Override
    public void onGetPostCategory(List<PostCategory> data) {

    }

    @Override
    public void onGetPostsForPickInterestSucces(GetListPostForPickInterestResponse data) {
        // The pick count is replaced on every page, so the latest response decides when selection
        // locks.
        this.numOfPick = data.getOther();
        onGetPostSuccess(data.getData());
        // This one callback ends both a refresh and a load-more, so both indicators are finished
        // whichever gesture started the request.
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
    }

    @Override
    public void onUpdateInterestSuccess() {
       // Leaves the screen once the presenter reports the picks as saved.
       onBack();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onLoadMore( RefreshLayout refreshLayout) {
        // Moves one page of limit items forward: from page 0, start becomes 20, then 40.
        page = page+1;
        start  = page*limit;
        loadData();
    }

    @Override
    public void onRefresh( RefreshLayout refreshLayout) {
        // Resets to the first page and empties the grid before fetching, so the reply replaces the
        // list rather than extending it; lsPostSelected is kept.
        page = 0;
        start  = 0;
        mList.clear();
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        loadData();
    }
    private  void loadData(){
        // Asks for limit posts from offset start; replies are handled by
        // onGetPostsForPickInterestSucces, the only callback here that ends the refresh and
        // load-more indicators.
        mPresenter.getPostForPickInterest(limit, start);

    }
}
