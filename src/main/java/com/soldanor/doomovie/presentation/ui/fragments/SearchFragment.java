/*
 * Runs a movie search screen in one of two modes, chosen by the factory used. In text mode, search
 * results first fill a suggestion list; after the keyboard search action, they fill a paged result
 * list. In review mode, the screen pages through the presenter's review results. The presenter
 * calls back onSearchSuccess or onLoadUserReviewSuccess, and both append into mListData, which
 * AdapterContentPlayer shows, while suggestions go into mListPost for AdapterSearchName. start,
 * page and limit move together for paging, and tapping any row opens a player or detail fragment
 * depending on the post type.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.presentation.presenter.ISearchPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterContentPlayer;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterSearchName;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the callback for both adapters, and as the refresh layout's
 * load-more listener.
 */
public class SearchFragment extends BaseFragment implements ISearchPresenter.ISearchView, AdapterContentPlayer.Callback, OnLoadMoreListener, AdapterSearchName.Callback {

    /**
     * Argument key for the initial query; the review flag uses the literal key "isUserReview"
     * instead.
     */
    private static final String KEY_SEARCH = "key";
    @BindView(R.id.button_back)
    ImageButton mButtonback;
    @BindView(R.id.edit_search)
    CustomEditText mEditSearch;
    @BindView(R.id.rcl_search)
    RecyclerView mRclSearch;
    @BindView(R.id.text_no_search)
    CustomTextView mTextNoSearch;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_tf_search)
    LinearLayout layout_tf_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ConstraintLayout toolbar_back;
    @BindView(R.id.btnBackHeader)
    ImageButton btnBack;
    @BindView(R.id.title_header)
    CustomTextView title_header;
    @BindView(R.id.layoutSuggest)
    LinearLayout layoutSuggest;
    @BindView(R.id.recyclerSuggest)
    RecyclerView recyclerSuggest;
    /**
     * Rows of the main result list, passed to AdapterContentPlayer at setup and after that only
     * cleared or appended, never reassigned.
     */
    private List<Home> mListData;
    private AdapterContentPlayer mAdapter;
    private ISearchPresenter mPresenter;
    /**
     * Offset sent to the presenter, kept equal to page * limit (page 2 with limit 10 gives 20) and
     * reset to 0 with page on each keyboard search.
     */
    private int start = 0;
    private int limit = 10;
    private int page = 0;
    private boolean isUserReview = false;
    private String search = "";
    /**
     * Set to true by the keyboard search action and never cleared in this class; it decides
     * whether onSearchSuccess fills suggestions or the result list, and whether load-more fetches.
     */
    private boolean isFromButtonSearch = false;
    /**
     * Suggestion rows for AdapterSearchName, filled from search results that arrive before any
     * keyboard search.
     */
    private List<Post> mListPost;
    private AdapterSearchName adapterSearchName;
    private String oldSearch = "";

    /**
     * Builds text mode; a non-empty query is searched as soon as the view is set up.
     */
    public static SearchFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString(KEY_SEARCH, search);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Builds the mode picked by the flag; true opens the review list with a back header instead of
     * the search toolbar.
     */
    public static SearchFragment newInstance(boolean isUserReview) {
        Bundle args = new Bundle();
        args.putBoolean("isUserReview", isUserReview);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are read whichever factory was used, and the missing one falls back to "" or
        // false. getArguments() must be non-null, which both factories ensure.
        search = getArguments().getString(KEY_SEARCH, "");
        isUserReview = getArguments().getBoolean("isUserReview", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        // Binding must come before setUpRcl and the presenter calls, since they use the bound
        // views.
        ButterKnife.bind(this, view);
        CommonUtil.setupUI(view.findViewById(R.id.view_main), getActivity());

        mPresenter = PresenterInjection.getInjection().newSearchPresenter(this);

        setUpRcl();

        // The review flag wins over a passed query. isFromButtonSearch is still false here, so
        // this first search's results land in the suggestion list, not the result list.
        if (ValidateUtil.isNotEmpty(search) && !isUserReview) {
            mEditSearch.setText(search);
            mListData.clear();
            mPresenter.search(search, limit, start);
        }

        if (isUserReview) {
            toolbar.setVisibility(View.INVISIBLE);
            toolbar_back.setVisibility(View.VISIBLE);
            // Review mode starts at offset 0 with an empty query string.
            mPresenter.getUserReview("", limit, start);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });

            title_header.setText(getResources().getText(R.string.your_video_review));
            mAdapter.setTypeItem(2);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar_back.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Creates both lists and their adapters; this must run before any presenter callback, since
     * the callbacks append to these lists.
     */
    private void setUpRcl() {
        mListPost = new ArrayList<>();
        mListData = new ArrayList<>();
        mAdapter = new AdapterContentPlayer(mListData, this);
        mRclSearch.setHasFixedSize(true);
        mRclSearch.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRclSearch.setAdapter(mAdapter);

        adapterSearchName = new AdapterSearchName(mListPost,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        recyclerSuggest.setLayoutManager(linearLayoutManager);
        recyclerSuggest.setAdapter(adapterSearchName);
        recyclerSuggest.setHasFixedSize(true);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set here rather than in initEvent, so they are attached again each time
        // the fragment resumes.
        mEditSearch.requestFocus();
        mButtonback.setOnClickListener(view1 -> pop());
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editable.toString().trim().isEmpty();
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditSearch.setText("");
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action starts a full search; other actions return false so
                // the editor handles them itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String search = mEditSearch.getText().toString();
                    // Clearing both lists and resetting paging makes this a fresh first page, e.g.
                    // start goes back from 30 to 0.
                    mListData.clear();
                    mListPost.clear();
                    start = 0;
                    page = 0;
                    hideSoftInput();
                    // Set before the call so that the coming onSearchSuccess treats the result as
                    // a page of the result list.
                    isFromButtonSearch = true;
                    mPresenter.search(search, limit, start);
                    return true;
                }
                return false;
            }
        });
        mLayoutRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onLoadUserReviewSuccess(List<UserReview> listUserReview) {
        // Each review is wrapped as a Home row of type 0 and appended, so pages accumulate across
        // load-more calls.
        layoutSuggest.setVisibility(View.INVISIBLE);
        List<Home> data = new ArrayList<>();
        for (Post post : listUserReview) {
            Home homePost = new Home(0, post);
            data.add(homePost);
        }

        mListData.addAll(data);
        mAdapter.notifyDataSetChanged();

        mRclSearch.requestFocus();
        hideSoftInput();

        // The no-result text shows only when nothing at all has been loaded, not when a later page
        // comes back empty.
        if (mListData.isEmpty()) {
            mTextNoSearch.setVisibility(View.VISIBLE);
            mRclSearch.setVisibility(View.GONE);
        } else {
            mTextNoSearch.setVisibility(View.GONE);
            mRclSearch.setVisibility(View.VISIBLE);
        }

        // Ends the load-more spinner both for paging and for the first load.
        mLayoutRefresh.finishLoadMore();
    }


    @Override
    public void onSearchSuccess(List<PostDetail> listPostDetail) {

        // Before any keyboard search, results replace the suggestion rows and show the suggestion
        // panel, and the result list is emptied.
        if (!isFromButtonSearch) {
            mListData.clear();
            mListPost.clear();
            mListPost.addAll(listPostDetail);

            adapterSearchName.notifyDataSetChanged();
            layoutSuggest.setVisibility(View.VISIBLE);
            return;

        }

        hideSoftInput();
        layoutSuggest.setVisibility(View.INVISIBLE);
        // Result pages are appended, so a load-more page adds to earlier ones rather than
        // replacing them.
        List<Home> data = new ArrayList<>();
        for (Post post : listPostDetail) {
            Home homePost = new Home(0, post);
            data.add(homePost);
        }

        mListData.addAll(data);
        mAdapter.notifyDataSetChanged();

        // An empty first page swaps the list for the no-result text.
        if (mListData.isEmpty()) {
            mTextNoSearch.setVisibility(View.VISIBLE);
            mRclSearch.setVisibility(View.GONE);
        } else {
            mTextNoSearch.setVisibility(View.GONE);
            mRclSearch.setVisibility(View.VISIBLE);
        }

        mLayoutRefresh.finishLoadMore();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideSoftInput();
    }

    @Override
    public void onClickSeeMore(TitleHome titleHome) {

    }

    @Override
    public void onClickItem(Post post, boolean isFromList) {
        System.out.println("");
        // Types 4 and 6 open the player in review mode; type 6 also passes the post cast to
        // PostDetail, so it must be a PostDetail at runtime or the cast throws ClassCastException.
        // Every other type opens the film detail.
        if (post.getTypepost().intValue() == 4) {
            MainPlayerFragment mainFragment = MainPlayerFragment.newInstanceReview(false, post, true);
            startBrotherFragment(mainFragment);
        } else if (post.getTypepost().intValue() == 6) {
            MainPlayerFragment mainFragment = MainPlayerFragment.newInstanceReview(false, post, true, (PostDetail) post);
            startBrotherFragment(mainFragment);
        } else {
            DetailFilmFragment filmFragment = DetailFilmFragment.newInstance(post, isFromList);
            startBrotherFragment(filmFragment);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging runs only after a keyboard search or in review mode; otherwise the spinner is
        // closed without a request. With limit 10, the second load-more raises page to 2 and asks
        // for offset 20.
        if (isFromButtonSearch || isUserReview) {
            page++;
            start = page * limit;
            // Reads the current editor text, so text edited without pressing search becomes the
            // query for the next page.
            String search = mEditSearch.getText().toString();


            if (isUserReview) {
                mPresenter.getUserReview("", limit, start);
            } else {
                mPresenter.search(search, limit, start);
            }
        } else {
            mLayoutRefresh.finishLoadMore();
            return;
        }


    }

    /**
     * Suggestion taps reuse the list handler, setting isFromList only for type 4 posts.
     */
    @Override
    public void onClickItem(Post post) {
        onClickItem(post, post.getTypepost().intValue() == 4);
        hideSoftInput();
    }
}
