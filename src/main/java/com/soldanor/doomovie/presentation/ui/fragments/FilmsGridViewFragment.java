/*
 * Shows a two-column grid of posts or reviews, and the arguments decide where the items come from.
 * In my-list/review mode it loads liked videos or hot reviews. When opened from the menu it loads
 * a menu category's posts. Otherwise it loads watch history, hot reviews, or one category's posts
 * with an optional sub-category filter. initView reads the arguments, sets the headers, builds the
 * presenter and adapter, then calls clearAndReload; loadData picks the presenter request. Each
 * success callback appends to the shared mList and stops both refresh indicators, while refresh,
 * filter picks and clearAndReload reset the paging fields and load-more advances them.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.soldanor.doomovie.presentation.ui.dialog.BottomPickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FilmsGridViewFragment extends BaseFragment implements AdapterHome.Callback,
        IFilmsGridViewPresenter.IFilmsGridView, OnLoadMoreListener, OnRefreshListener, BottomPickerDialog.CallbackPicker {
    /**
     * Argument keys written by the two factories and read back in initView; the KEY_CATEGORY value
     * is read as a Category when KEY_IS_MENU is true and as a PostCategory otherwise.
     */
    public static final String KEY_MY_LIST = "mylist";
    public static final String KEY_TYPE_TITLE_HOME = "KEY_TYPE_TITLE_HOME";
    public static final String KEY_CATEGORY = "KEY_CATEGORY";
    /**
     * Codes for KEY_TYPE_TITLE_HOME; any value other than these two selects the category-posts
     * branch, which shows the filter header and sends categoryFilter.
     */
    public static final int TYPE_POST_IN_CATEGORY = 0;
    public static final int TYPE_REVIEW = 1;
    public static final String KEY_IS_MENU = "KEY_IS_MENU";
    /**
     * True in my-list/review mode, where item clicks open new screens through the parent
     * MainFragment instead of this fragment.
     */
    private boolean isMyListOrReview = false;
    private AdapterGridView mAdapter;
    /**
     * Backing list handed to the adapter; success callbacks append to it and every reset clears it
     * in place.
     */
    private List<Home> mList = new ArrayList<>();
    /**
     * Choices for the filter picker: it starts with a default entry whose id is empty, and
     * onGetCategoryFilter appends the fetched categories after it.
     */
    private List<Category> listCateDefault = new ArrayList<>();
    private IFilmsGridViewPresenter mPresenter;
    private BottomPickerDialog bottomPickerDialog;
    private int typeTitleHome = TYPE_POST_IN_CATEGORY;
    private String idCategory = "";
    /**
     * Offset sent with every request; each assignment keeps it equal to page * limit, so with
     * limit 20 page 3 gives start 60.
     */
    private int start = 0;
    private int limit = 20;
    private int page = 0;
    private boolean isMenu = false;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.btnBackHeader)
    ImageView btnBackHeader;
    @BindView(R.id.btnBackHeaderFilter)
    ImageView btnBackHeaderFilter;
    @BindView(R.id.notiNoFilm)
    CustomTextView notiNoFilm;
    @BindView(R.id.title_header_filter)
    CustomTextView title_header_filter;
    @BindView(R.id.title_header)
    CustomTextView title_header;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayoutHeaderFilter)
    ConstraintLayout layoutHeaderFilter;
    @BindView(R.id.header_filter)
    RelativeLayout headerFilter;
    @BindView(R.id.linearLayout6)
    ConstraintLayout layoutHeader;
    /**
     * initView sets only one of postCategory and category, chosen by isMenu.
     */
    private PostCategory postCategory;
    private Category category;
    /**
     * Sub-category id sent only by getPostInCategory; it stays empty until onSelectPick stores a
     * pick.
     */
    private String categoryFilter = "";

    public FilmsGridViewFragment() {
        // Required empty public constructor
    }

    /**
     * Non-menu variant: KEY_IS_MENU is left out, so initView reads false and casts the
     * KEY_CATEGORY value to PostCategory.
     */
    public static FilmsGridViewFragment newInstance(boolean isMyList, int typeTitle, PostCategory x) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_MY_LIST, isMyList);
        args.putInt(KEY_TYPE_TITLE_HOME, typeTitle);
        args.putSerializable(KEY_CATEGORY, x);
        FilmsGridViewFragment fragment = new FilmsGridViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With ismenu true, initView reads the value as a Category, titles the header with its name
     * and loads through getPostInMenu; with ismenu false the same value is cast to PostCategory.
     */
    public static FilmsGridViewFragment newInstanceCategory(boolean isMyList, int typeTitle, Category x, boolean ismenu) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_MY_LIST, isMyList);
        args.putInt(KEY_TYPE_TITLE_HOME, typeTitle);
        args.putSerializable(KEY_CATEGORY, x);
        args.putBoolean(KEY_IS_MENU, ismenu);
        FilmsGridViewFragment fragment = new FilmsGridViewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // Binding comes first because every later step touches bound views.
        ButterKnife.bind(this, view);
        // Seeds the picker with a default entry with an empty id, so the picker always has at
        // least one item before any categories are fetched.
        Category itemCate = new Category();
        itemCate.setName("Tất cả");
        itemCate.setId("");
        listCateDefault.add(itemCate);
        bottomPickerDialog = BottomPickerDialog.newInstance();
        // This fragment implements BottomPickerDialog.CallbackPicker and is set as the dialog's
        // target with request code 0.
        bottomPickerDialog.setTargetFragment(FilmsGridViewFragment.this, 0);
        bottomPickerDialog.setmListCategory(listCateDefault);

        mPresenter = new PresenterInjection().newContentPlayerPresenter(this);
        layoutHeader.setBackgroundResource(R.color.colorHeaderMyList);
        // getArguments is dereferenced right away, so the fragment must be created through
        // newInstance or newInstanceCategory; the bare constructor leads to a NullPointerException
        // here.
        Bundle bundle = getArguments();
        isMyListOrReview = bundle.getBoolean(KEY_MY_LIST);
        typeTitleHome = bundle.getInt(KEY_TYPE_TITLE_HOME);
        isMenu = bundle.getBoolean(KEY_IS_MENU, false);
        // The filter header starts hidden; only the default branch of the switch below shows it.
        layoutHeaderFilter.setVisibility(View.GONE);
        if (isMenu) {
            category = (Category) bundle.getSerializable(KEY_CATEGORY);
        } else {
            postCategory = (PostCategory) bundle.getSerializable(KEY_CATEGORY);
        }
        // Filter categories are requested only when a PostCategory with an id was given, so menu
        // instances never fill the picker; results arrive in onGetCategoryFilter.
        if (postCategory !=null &&postCategory.getId() != null) {
            mPresenter.getCategoryFilter(postCategory.getId());
        }

        if (isMyListOrReview) {
            layoutHeader.setVisibility(View.VISIBLE);
            // Both types in this mode hide the back button with INVISIBLE.
            if (typeTitleHome == TYPE_REVIEW) {
                btnBackHeader.setVisibility(View.INVISIBLE);
                title_header.setText(getResources().getText(R.string.review_film));
            } else {
                btnBackHeader.setVisibility(View.INVISIBLE);
                title_header.setText(getResources().getText(R.string.mylist));
            }
        }else{

            if (isMenu) {
                title_header.setText(category.getName());
            } else {
                // Any typeTitleHome other than 0 or 1 falls to default, which swaps the plain
                // header for the filter header; postCategory must be non-null there.
                switch (typeTitleHome) {
                    case TYPE_POST_IN_CATEGORY:
                        title_header.setText(getResources().getText(R.string.view_continue));
                        title_header_filter.setText("Xem tiếp");
                        break;
                    case TYPE_REVIEW:
                        title_header.setText(getResources().getText(R.string.hot_review));
                        title_header_filter.setText("Hot reivew");
                        break;
                    default:
                        title_header.setText(postCategory.getName());
                        title_header_filter.setText(postCategory.getName());
                        layoutHeaderFilter.setVisibility(View.VISIBLE);
                        layoutHeader.setVisibility(View.GONE);
                        break;
                }
            }
            // Outside my-list/review mode the back button is always shown.
            btnBackHeader.setVisibility(View.VISIBLE);
        }
        btnBackHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new AdapterGridView(mList, this, getContext());
        recyclerView.setAdapter(mAdapter);
        mLayoutRefresh.setOnLoadMoreListener(this);
        mLayoutRefresh.setOnRefreshListener(this);
        btnBackHeaderFilter.setOnClickListener((view) -> {
            onBack();
        });
        headerFilter.setOnClickListener((view) -> {
            showPickerFiler();
        });
        // The first load runs last, after the presenter, adapter and refresh listeners exist.
        clearAndReload();
    }

    /**
     * Empties the grid and loads again from the first page.
     */
    public void clearAndReload() {
        // Paging is reset before loadData so the first request uses offset 0.
        page = 0;
        start = 0;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onClickSeeMore(TitleHome data) {

    }

    /**
     * typepost 4 opens the player in review mode and every other type opens the detail screen. In
     * my-list/review mode the parent must be a MainFragment; otherwise the cast throws, or a null
     * parent causes a NullPointerException.
     */
    @Override
    public void onClickItem(Post post, boolean isFavorite) {
        if (isMyListOrReview) {
            if (post.getTypepost() == 4) {
                MainFragment parent = (MainFragment) this.getParentFragment();
                parent.startBrotherFragment(MainPlayerFragment.newInstanceReview(false,post, true));
            } else {
                MainFragment parent = (MainFragment) this.getParentFragment();
                parent.startBrotherFragment(DetailFilmFragment.newInstance(post, isFavorite));
            }
        } else {
            if (post.getTypepost() == 4) {
                startBrotherFragment(MainPlayerFragment.newInstanceReview(false,post, true));
            } else {
                startBrotherFragment(DetailFilmFragment.newInstance(post, isFavorite));
            }
        }


    }

    @Override
    public void onGetPostCategory(List<PostCategory> postCategoriesResponses) {

    }

    @Override
    public void onGetPostChannel(List<PostHot> postCategoriesHashTags) {

    }

    @Override
    public void onGetPostHashTag(PostHot list) {

    }

    @Override
    public void onGetGeneralVideo(List<Post> list) {

    }

    @Override
    public void onGetPostFree(List<Post> postHotResponses) {

    }

    @Override
    public void onGetSuggestForYouSuccess(List<Post> list) {

    }

    @Override
    public void onGetTopPopularVideo(List<Post> list) {

    }

    @Override
    public void onUpdateInterestSuccess() {

    }

    @Override
    public void onGetActorInfoSuccess(Actor data) {

    }

    @Override
    public void onGetPostDetailSuccess(PostDetail data) {

    }

    @Override
    public void onGetPostsForPickInterestSucces(GetListPostForPickInterestResponse listPostForPickInterestResponse) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the picker and asks it to reload the list last passed through setmListCategory.
     */
    private void showPickerFiler() {
        bottomPickerDialog.show(getFragmentManager(), "BottomDialogComment");
        bottomPickerDialog.reloadData();

    }

    /**
     * Appends the page to the items already shown, wrapping posts as Home type 0. Both loading
     * indicators are finished because this callback cannot tell a refresh from a load-more. The
     * empty notice follows whether the list is empty.
     */
    @Override
    public void onGetPostSuccess(List<Post> list) {
        List<Home> homeList = new ArrayList<>();
        for (Post x : list) {
            homeList.add(new Home(0, x));
        }
        mList.addAll(homeList);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
        notiNoFilm.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);


    }

    /**
     * Follows the same append path as onGetPostSuccess, but wraps reviews as Home type 1 so the
     * adapter can tell them apart from posts.
     */
    @Override
    public void onGetHotReviewSuccess(List<Review> list) {
        List<Home> homeList = new ArrayList<>();
        for (Review x : list) {
            homeList.add(new Home(1, x));
        }
        mList.addAll(homeList);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
        notiNoFilm.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);


    }

    /**
     * PostDetail items are iterated as Post, so PostDetail is a Post subtype; they are wrapped as
     * type 0 just like plain posts.
     */
    @Override
    public void onGetPostInCategorySuccess(List<PostDetail> list) {
        List<Home> homeList = new ArrayList<>();
        for (Post x : list) {
            homeList.add(new Home(0, x));
        }
        mList.addAll(homeList);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
        notiNoFilm.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * Liked videos use the same append path; this is the source for my-list mode.
     */
    @Override
    public void onGetLikedVideo(List<PostDetail> list) {
        List<Home> homeList = new ArrayList<>();
        for (Post x : list) {
            homeList.add(new Home(0, x));
        }
        mList.addAll(homeList);
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        mLayoutRefresh.finishLoadMore();
        mLayoutRefresh.finishRefresh();
        notiNoFilm.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);

    }

    /**
     * Appends rather than replaces, so the default entry stays first; a second response would add
     * its categories again after the first set.
     */
    @Override
    public void onGetCategoryFilter(List<Category> list) {
        listCateDefault.addAll(list);
        bottomPickerDialog.setmListCategory(listCateDefault);
    }

    /**
     * Every request carries the current limit and start. For example, a non-menu fragment with
     * type 2 and no pick yet calls getPostInCategory(id, "", 20, 0).
     */
    private void loadData() {
        if (isMyListOrReview) {
            if (typeTitleHome == TYPE_REVIEW)
                mPresenter.getHotReview(limit, start);
            else
                mPresenter.getListLikedVideo(limit, start);
        } else {
            if (isMenu) {
                mPresenter.getPostInMenu(category.getId(), limit, start, category.getType());
            } else {
                switch (typeTitleHome) {
                    case TYPE_POST_IN_CATEGORY:
                        mPresenter.getPostHistory(limit, start, false);
                        break;
                    case TYPE_REVIEW:
                        mPresenter.getHotReview(limit, start);
                        break;
                    default:
                        mPresenter.getPostInCategory(postCategory.getId(), categoryFilter, limit, start);
                        break;
                }
            }

        }
    }

    /**
     * With limit 20, the first load-more sets page 1 and start 20; the callback appends that page
     * after the items already shown.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        start = page * limit;
        loadData();
    }

    /**
     * Clears the list and also passes the emptied list to the adapter before requesting offset 0
     * again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        start = 0;
        mList.clear();
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Stores the picked id and restarts paging at offset 0. The grid is emptied and the picker
     * closed, and the filter header then shows the picked name.
     */
    @Override
    public void onSelectPick(Category category) {
        System.out.println("");
        this.categoryFilter = category.getId();
        page = 0;
        start = 0;
        loadData();
        mList.clear();
        mAdapter.setmList(mList);
        mAdapter.notifyDataSetChanged();
        bottomPickerDialog.dismiss();
        title_header_filter.setText(category.getName());
    }
}
