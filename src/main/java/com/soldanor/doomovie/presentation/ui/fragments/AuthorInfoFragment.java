/*
 * Shows one person's profile (avatar, name and header title) above a two-column grid of their
 * posts, with pull-to-refresh and load-more in pages of 20. initView reads the id from the
 * arguments and asks the presenter for the person's info. The grid is only requested once
 * onGetActorInfoSuccess has stored the actor, because loadData does nothing while actor is null.
 * The post callbacks wrap each post as a Home of type 0, append it to the list shared with the
 * adapter, and close both refresh indicators. onLoadMore advances the page offset, and onRefresh
 * resets it to zero and empties the list.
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

import com.bumptech.glide.Glide;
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
import com.soldanor.doomovie.presentation.ui.dialog.BottomPickerDialog;
import com.soldanor.doomovie.util.ValidateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AuthorInfoFragment extends BaseFragment implements AdapterHome.Callback, IFilmsGridViewPresenter.IFilmsGridView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Shared with mAdapter through setmList. Each result page is appended to it, and only refresh
     * or clearAndReload empties it.
     */
    private List<Home> mList = new ArrayList<>();
    private AdapterGridView mAdapter;
    private IFilmsGridViewPresenter mPresenter;
    private BottomPickerDialog bottomPickerDialog;
    private Actor actor;
    private String idAuthor;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_header)
    CustomTextView title_header;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.customTextView1)
    CustomTextView txtTitleList;
    @BindView(R.id.ic_avatar)
    CircleImageView icAvatar;
    @BindView(R.id.customTextView12)
    CustomTextView txtName;
    @BindView(R.id.btnBackHeader)
    ImageView btnBackHeader;
    @BindView(R.id.linearLayout6)
    ConstraintLayout layoutHeader;

    /**
     * Starts with one entry that has an empty id, added in initView. Categories from
     * onGetCategoryFilter are appended after it.
     */
    private List<Category> listCateDefault = new ArrayList<>();
    /**
     * Request offset, kept equal to page * limit; for example, page 2 gives start 40.
     */
    private int start = 0;
    private int limit = 20;
    private int page = 0;

    /**
     * Stores the id under "idAuthor", the key initView reads back.
     */
    public static AuthorInfoFragment newInstance(String idAuthor) {

        final Bundle args = new Bundle();
        args.putString("idAuthor", idAuthor);
        AuthorInfoFragment fragment = new AuthorInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_actor_author;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // Views must be bound before any of the field accesses below.
        ButterKnife.bind(this, view);
        Category category = new Category();
        category.setName("Tất cả");
        category.setId("");
        listCateDefault.add(category);
        bottomPickerDialog = BottomPickerDialog.newInstance();
        bottomPickerDialog.setTargetFragment(this, 0);
        // Hands the dialog the list that holds only the default entry; onGetCategoryFilter later
        // passes the grown list again.
        bottomPickerDialog.setmListCategory(listCateDefault);
        mPresenter = new PresenterInjection().newContentPlayerPresenter(this);
        layoutHeader.setBackgroundResource(R.color.colorHeaderMyList);
        // Falls back to an empty id when the key is absent.
        idAuthor = getArguments().getString("idAuthor", "");
        // The reply arrives in onGetActorInfoSuccess, which also triggers the first page request.
        mPresenter.getInfoActor(idAuthor);

        btnBackHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new AdapterGridView(mList, this, getContext());
        recyclerView.setAdapter(mAdapter);
        mLayoutRefresh.setOnLoadMoreListener(this);
        mLayoutRefresh.setOnRefreshListener(this);

        // actor is still null at this point, so this clears the list but sends no request; the
        // first page comes from onGetActorInfoSuccess.
        clearAndReload();
    }


    /**
     * Does not notify the adapter or reset page and start, so it reloads at the current offset.
     */
    public void clearAndReload() {
        mList.clear();
        loadData();
    }

    @Override
    public void onClickSeeMore(TitleHome type) {

    }

    @Override
    public void onClickItem(Post item, boolean data) {
        // Posts of type 3 go through the presenter's detail request instead of opening
        // DetailFilmFragment directly.
        if (item.getTypepost() == 3) {
            mPresenter.getPostDetail(item.getId());
        } else
            startBrotherFragment(DetailFilmFragment.newInstance(item, data));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showPickerFiler() {
        bottomPickerDialog.show(getFragmentManager(), "BottomDialogComment");
        bottomPickerDialog.reloadData();
    }

    @Override
    public void onGetPostSuccess(List<Post> list) {
        List<Home> data = new ArrayList<>();
        for (Post post : list) {
            data.add(new Home(0, post));
        }
        // Appends rather than replaces, so each load-more page follows the earlier ones; onRefresh
        // clears the list first.
        mList.addAll(data);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();


        // The same callback serves both load-more and refresh, so both indicators are closed.
        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
    }

    @Override
    public void onGetHotReviewSuccess(List<Review> listData) {

    }

    @Override
    public void onGetPostDetailSuccess(PostDetail list) {

    }

    @Override
    public void onGetPostInCategorySuccess(List<PostDetail> list) {
        List<Home> data = new ArrayList<>();
        // Each PostDetail is wrapped as a Post in the same way as in onGetPostSuccess.
        for (Post post : list) {
            data.add(new Home(0, post));
        }
        mList.addAll(data);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();


        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
    }

    @Override
    public void onGetGeneralVideo(List<Post> list) {

    }

    @Override
    public void onGetLikedVideo(List<PostDetail> list) {
        List<Home> data = new ArrayList<>();
        for (Post post : list) {
            data.add(new Home(0, post));
        }
        mList.addAll(data);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();

        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
    }

    @Override
    public void onGetTopPopularVideo(List<Post> list) {

    }

    @Override
    public void onGetPostCategory(List<PostCategory> listData) {

    }


    @Override
    public void onGetCategoryFilter(List<Category> list) {
        // Appends to the existing list, so repeated calls add the categories again after the
        // default entry.
        listCateDefault.addAll(list);
        bottomPickerDialog.setmListCategory(listCateDefault);
    }

    @Override
    public void onGetPostChannel(List<PostHot> listData) {

    }

    @Override
    public void onGetSuggestForYouSuccess(List<Post> listData) {

    }

    @Override
    public void onGetPostFree(List<Post> listData) {

    }

    @Override
    public void onGetPostHashTag(PostHot listData) {

    }

    @Override
    public void onGetActorInfoSuccess(Actor data) {
        // actor must be set before loadData, which reads its id for the request.
        actor = data;
        loadData();
        // The avatar is loaded only when the URL is non-empty; otherwise the layout's image stays.
        if (ValidateUtil.isNotEmpty(data.getAvatar())) {
            Glide.with(this)
                    .load(data.getAvatar())
                    .into(icAvatar);
        }
        txtName.setText(data.getName());

        // type 1 is an actor, type 2 a director
        if (actor.getType() == 1) {
            title_header.setText("Thông tin diễn viên");
        } else if (actor.getType() == 2) {

            // Only a director changes the list title; other types keep the layout's text.
            txtTitleList.setText("Các phim đã đạo diễn");
            title_header.setText("Thông tin đạo diễn");
        } else {
            title_header.setText("");
        }
    }

    @Override
    public void onGetPostsForPickInterestSucces(GetListPostForPickInterestResponse response) {

    }

    @Override
    public void onUpdateInterestSuccess() {

    }


    /**
     * No-op until the actor is known. It pages with the actor's own id, not idAuthor.
     */
    private void loadData() {
        if (actor != null) {
            mPresenter.getPostByAuthorOrActor(limit, start, actor.getId());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, the first load-more moves page from 0 to 1 and start from 0 to 20.
        page++;
        start = page * limit;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and empties the grid right away, so stale items are not shown while the
        // first page reloads.
        page = 0;
        start = 0;
        mList.clear();
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        loadData();
    }
}
