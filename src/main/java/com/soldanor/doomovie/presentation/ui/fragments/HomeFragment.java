/*
 * Builds a scrolling home screen from several independent presenter requests and routes taps to
 * other fragments through the parent MainFragment. initView binds the views, sets up the main list
 * and pull-to-refresh, creates the presenter and calls getData. Results arrive on the IFHomeView
 * callbacks in no fixed order. History, hot review, suggestion and TV results fill fixed
 * horizontal rows that are shown only when non-empty. Category, channel, hashtag, popular, general
 * and free results go into mListData behind AdapterHome, and banner results lead to one
 * post-detail request per banner. The scroll position near the top is reported to an optional
 * CallBack.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.AdsHome;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.BannerInfo;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.PostHot;
import com.soldanor.doomovie.domain.model.response.banner.Banner;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.domain.model.response.tv.TV;
import com.soldanor.doomovie.presentation.presenter.IFHomePresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterGetListPostDouble;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHome;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHomeChild;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomBanner1;
import com.soldanor.doomovie.presentation.ui.custom.CustomBanner2;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewHome;
import com.soldanor.doomovie.presentation.ui.event.TabSelectedEvent;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements AdapterHome.Callback, IFHomePresenter.IFHomeView, AdapterGetListPostDouble.Callback, OnRefreshListener, CustomBanner1.CallBack, AdapterHomeChild.OnClick {

    /**
     * START is the offset and LIMIT the page size given to the first-page requests in getData.
     */
    private static final int START = 0;
    private static final int LIMIT = 20;
    /**
     * Optional listener for scroll direction near the top; it stays null unless setmCallBack is
     * called, so each use is null-checked.
     */
    private CallBack mCallBack;
    @BindView(R.id.rcl_home)
    RecyclerView mRclHome;
    @BindView(R.id.view_main)
    SmartRefreshLayout mlayoutMain;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.OnScrollListener onScrollListener;
    private AdapterHome mAdapter;
    private List<Home> mListData;
    private IFHomePresenter mPresenter;
    /**
     * Adapter position whose animated preview is playing, or -1 when none is playing; it is kept
     * in step with viewPreviewed.
     */
    private int isPreviewing = -1;
    private View viewPreviewed = null;
    /**
     * Pending-open flag set by onClickItem for typepost 3 posts. When the detail whose id equals
     * selectedEpisodeId arrives, it is opened instead of being used for a banner.
     */
    private boolean isSelectEpisode = false;
    private String selectedEpisodeId;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.frame)
    RecyclerViewHome recyclerViewContinueView;
    /**
     * Copy of the latest history result, replaced as a whole on each onGetPostSuccess(List).
     */
    private List<Post> mLsHistory;
    @BindView(R.id.hotReview)
    RecyclerViewHome recyclerViewHotReview;
    private List<Post> mLsSuggest;
    /**
     * Banner order from the last onGetBannerInfo; a banner's index in this list decides which
     * banner view shows its detail.
     */
    private List<Banner> listBanner;
    @BindView(R.id.rcl_suggest)
    RecyclerViewHome rcl_suggest;
    @BindView(R.id.rcl_tv)
    RecyclerViewHome rcl_tv;
    @BindView(R.id.banner)
    CustomBanner1 banner1;
    @BindView(R.id.banner2)
    CustomBanner2 banner2;
    @BindView(R.id.btnView)
    ImageButton btnViewBanner1;

    /**
     * Pixel offset added to both the top and the bottom in the visibility test of autoPlayVideo.
     */
    private static final int TANG = 200;
    /**
     * Stays null until onGetListTVSuccess runs; the TV row's see-more action and onClick pass it
     * to the TV player.
     */
    private ArrayList<TV> listTv;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Views must be bound before the setup calls below touch them, and initData must create
        // the presenter before getData calls it.
        ButterKnife.bind(this, view);
        setUpRclHome();
        setUpSmartRefreh();
        initData();
        getData();
        // Registered on the activity-scoped bus so selectedTab receives events; onDestroyView
        // undoes this.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mLsHistory = new ArrayList<>();
        // The last TitleHome argument is the type that onClickSeeMore reads: 4 opens the TV
        // player, and every other value opens the film grid with that type.
        recyclerViewContinueView.setTitleHome(new TitleHome("", getResources().getString(R.string.view_continue), "", 0));
        recyclerViewContinueView.setCallBack(this);
        recyclerViewContinueView.setTitleLayout(getResources().getString(R.string.view_continue));
        recyclerViewContinueView.setVisibility(View.GONE);

        rcl_suggest.setTitleHome(new TitleHome("", getResources().getString(R.string.offer), "", 3));
        rcl_suggest.setCallBack(this);
        rcl_suggest.setTitleLayout(getResources().getString(R.string.offer));
        rcl_suggest.setVisibility(View.GONE);

        rcl_tv.setTitleHome(new TitleHome("", getResources().getString(R.string.tv), "", 4));
        rcl_tv.setOnClick(this);
        rcl_tv.setCallBack(this);
        rcl_tv.setTitleLayout(getResources().getString(R.string.tv));
        rcl_tv.setVisibility(View.GONE);

        mLsSuggest = new ArrayList<>();
        recyclerViewHotReview.setTitleHome(new TitleHome("", getResources().getString(R.string.hot_review), "", 1));
        recyclerViewHotReview.setCallBack(this);
        recyclerViewHotReview.setTitleLayout(getResources().getString(R.string.hot_review));
        recyclerViewHotReview.setVisibility(View.GONE);
        // Turning off nested scrolling lets the list scroll together with the enclosing
        // NestedScrollView instead of on its own.
        mRclHome.setNestedScrollingEnabled(false);
        btnViewBanner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        banner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until loadBanner1 has given the banner a post; the detail screen
                // then opens with the banner's own post.
                if (HomeFragment.this.banner1.getPost() != null) {
                    Post post = new Post();
                    post.setId(HomeFragment.this.banner1.getPost().getId());
                    ((MainFragment) HomeFragment.this.getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(banner1.getPost(), false));
                }
            }
        });
        banner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first banner, this one also requires the post id to be non-null
                // before it opens the detail.
                if (HomeFragment.this.banner2.getPost() != null && banner2.getPost().getId() != null) {

                    Post post = new Post();
                    post.setId(HomeFragment.this.banner2.getPost().getId());
                    ((MainFragment) HomeFragment.this.getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(banner2.getPost(), false));
                }
            }
        });
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A downward scroll inside the 20 to 1000 px band reports false. For example, 10
                // to 30 fires it, while 1200 to 1300 and 5 to 15 do not.
                if (scrollY <= 1000 && scrollY >= 20 && oldScrollY < scrollY) { // kéo từ trên xuống

                    if (mCallBack != null) mCallBack.onScrollToTo(false);
                    System.out.println("kéo từ trên xuống");
                }

                // Only reaching exactly 0 while moving up reports true, so the callback fires once
                // on arrival at the top.
                if (scrollY == 0 && oldScrollY > scrollY) { // kéo từ dưới lên

                    if (mCallBack != null) mCallBack.onScrollToTo(true);
                    System.out.println("kéo từ dưới lên");
                }
            }
        });


    }

    private void setUpSmartRefreh() {
        // Only pull-to-refresh is enabled; the listener itself is attached in onResume.
        mlayoutMain.setEnableLoadMore(false);
        mlayoutMain.setEnableRefresh(true);
        mlayoutMain.setRefreshHeader(new MaterialHeader(_mActivity));
    }

    private void fakeForTest() {
        Home home;
        List<BannerInfo> bannerInfoList = new ArrayList<>();
        BannerInfo bannerInfo = new BannerInfo();
        bannerInfo.setId("2");
        bannerInfo.setLink("ldkdk");
        bannerInfoList.add(bannerInfo);
        AdsHome adsHome = new AdsHome(bannerInfoList);
        home = new Home(1, adsHome);
        mListData.clear();
        mListData.add(home);
        mAdapter.notifyDataSetChanged();
    }

    private void setUpRclHome() {
        // mListData is the list the adapter holds, so later callbacks change it in place and then
        // notify the adapter.
        mListData = new ArrayList<>();
        mAdapter = new AdapterHome(mListData, this);
        layoutManager = getLayoutManager();
        mRclHome.setHasFixedSize(true);
        mRclHome.setLayoutManager(layoutManager);
        mRclHome.setAdapter(mAdapter);
    }

    private void initData() {
        mPresenter = PresenterInjection.getInjection().newFHomePresenter(this);
    }

    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(_mActivity
                , RecyclerView.VERTICAL
                , false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching the listener here means a pull only calls onRefresh once the fragment has
        // resumed.
        mlayoutMain.setOnRefreshListener(this);
    }

    @Override
    protected void initEvent() {
        // Resets the outer scroll to the top; each result callback below does the same after it
        // changes a row.
        nested.scrollTo(0, 0);
    }

    // Shows the animated preview of the first video item in the given range that is on screen
    private void autoPlayVideo(int first, int last) {
        // The range bounds come from visible positions; -1 stands for no visible item, so nothing
        // is done.
        if (first == -1) return;
        if (last == -1) return;
        for (int i = first; i <= last; i++) {
            // Only type 3 rows, the single-post rows added after a title row, can play a preview.
            if (mAdapter.getItemViewType(i) == 3) {
                View view = layoutManager.findViewByPosition(i);
                int[] arrPosition = new int[2];
                view.getLocationOnScreen(arrPosition);
                // A view qualifies when its screen top y satisfies -200 < y < height. For a 600 px
                // view at y = 100, yTop is 300 and yBottom is 800, so it plays; at y = 700, yTop
                // is 900 and it is skipped.
                int yTop = arrPosition[1] + TANG;
                int yBottom = view.getHeight() + TANG;
                if (yTop > 0 && yTop < yBottom && i != isPreviewing) {
                    // The old preview's thumbnail is restored before a new one starts, so at most
                    // one row animates at a time.
                    turnOffPreview();
                    FitCenter fitCenter = new FitCenter();
                    Post post = (Post) mListData.get(i).getObject();
                    View viewNeedPreview = layoutManager.findViewByPosition(i);
                    ImageView imageView = viewNeedPreview.findViewById(R.id.image_video);

                    // FitCenter is applied both to still images and, through
                    // WebpDrawableTransformation, to animated WebP frames.
                    Glide.with(_mActivity)
                            .load(post.getPreviewUrl().getUrl())
                            .optionalTransform(fitCenter)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(fitCenter))
                            .into(imageView);
                    isPreviewing = i;
                    viewPreviewed = viewNeedPreview;
                    // Returns after the first qualifying row. A row that is already previewing
                    // fails the i != isPreviewing test, so its preview is not restarted.
                    return;
                }
            }
        }


    }

    /**
     * Sends six requests without waiting for any of them; each answer arrives on its own callback
     * below.
     */
    public void getData() {
        mPresenter.getBannerInfo();
        mPresenter.getPostHistory(LIMIT, START, false);
        mPresenter.getHotReview(LIMIT, START);
        mPresenter.getPostCategory(LIMIT, START);
        mPresenter.getSuggestForYou(20, 0);
        mPresenter.getListTV();
    }


    @Override
    public void onGetPostSuccess(List<Post> data) {
        // A for-each over data needs a non-null list. Each post becomes a type 0 Home row, and an
        // empty result hides the continue-watching row.
        mLsHistory.clear();
        mLsHistory.addAll(data);
        List<Home> lsData = new ArrayList<>();
        for (Post post : data) {
            lsData.add(new Home(0, post));
        }
        if (lsData.size() > 0) {
            recyclerViewContinueView.setListInfo(lsData);
            recyclerViewContinueView.setVisibility(View.VISIBLE);
        } else {
            recyclerViewContinueView.setVisibility(View.GONE);
        }
        nested.scrollTo(0, 0);
    }

    @Override
    public void onGetHotReviewSuccess(List<Review> data) {
        List<Home> list = new ArrayList();
        for (Review review : data) {
            list.add(new Home(0, review));
        }
        if (list.size() > 0) {

            recyclerViewHotReview.setListInfo(list);
            recyclerViewHotReview.setVisibility(View.VISIBLE);
        } else {
            recyclerViewHotReview.setVisibility(View.GONE);
        }
        nested.scrollTo(0, 0);
    }

    @Override
    public void onGetListTVSuccess(List<TV> tvs) {
        // The cast requires the presenter to deliver an ArrayList; the same list is later handed
        // whole to the TV player.
        this.listTv = (ArrayList<TV>) tvs;
        List<Home> list = new ArrayList();
        for (TV tv : tvs) {
            list.add(new Home(0, tv));
        }
        if (list.size() > 0) {

            rcl_tv.setListInfo(list);
            rcl_tv.setVisibility(View.VISIBLE);
        } else {
            rcl_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSuggestForYouSuccess(List<Post> data) {
        List<Home> list = new ArrayList();
        for (Post post : data) {
            list.add(new Home(0, post));
        }
        if (list.size() > 0) {

            rcl_suggest.setListInfo(list);
            rcl_suggest.setVisibility(View.VISIBLE);
        } else {
            rcl_suggest.setVisibility(View.GONE);
        }
        // The view-all control of the suggestion row is hidden whether or not the row is shown.
        rcl_suggest.setHideViewAll();
        nested.scrollTo(0, 0);
    }

    @Override
    public void onGetTopPopularVideo(List<Post> data) {
        // Appends a title row (type 2) followed by one type 3 row per post. For example, 5 posts
        // add 6 rows.
        if (data != null && !data.isEmpty()) {
            List<Home> lsData = new ArrayList<>();
            TitleHome title = new TitleHome("top_popular", "Thịnh Hành", null, 1);
            lsData.add(new Home(2, title));
            for (int i = 0; i < data.size(); i++) {
                lsData.add(new Home(3, data.get(i)));
            }
            mListData.addAll(lsData);
            mAdapter.notifyDataSetChanged();
        }
        // Logged-in users first get the general section, whose callback then calls getData2;
        // otherwise getData2 runs directly. Either way, getData2 runs once per popular result.
        if (SharePrefUtils.instance().getLoginStatus()) {
            mPresenter.getGeneralVideo(20, 0);
        } else {
            getData2();
        }
        nested.scrollTo(0, 0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so no bus events reach the fragment after its
        // views are gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onGetGeneralVideo(List<Post> data) {
        if (data != null && !data.isEmpty()) {
            List<Home> lsData = new ArrayList<>();
            TitleHome title = new TitleHome("general", "Xem chung", null, 1);
            lsData.add(new Home(2, title));
            for (int i = 0; i < data.size(); i++) {
                lsData.add(new Home(3, data.get(i)));
            }
            mListData.addAll(lsData);
            mAdapter.notifyDataSetChanged();
        }
        getData2();
    }

    @Override
    public void onGetPostHashTag(PostHot postHot) {
        // A hashtag with no posts adds nothing; otherwise its id, name and avatar form a type 2
        // title, followed by its posts.
        if (postHot != null && postHot.getPosts() != null && !postHot.getPosts().isEmpty()) {
            List<Home> lsData = new ArrayList<>();
            TitleHome title = new TitleHome(postHot.getId(), postHot.getName(), postHot.getAvatar(), 2);
            lsData.add(new Home(2, title));
            for (int i = 0; i < postHot.getPosts().size(); i++) {
                lsData.add(new Home(3, postHot.getPosts().get(i)));
            }
            mListData.addAll(lsData);
            mAdapter.notifyDataSetChanged();
        }
        nested.scrollTo(0, 0);
    }

    @Override
    public void onGetPostChannel(List<PostHot> data) {
        if (data != null) {
            // Each channel with posts adds one title row plus its posts, and null or empty
            // channels are skipped. For example, channels with 3 and 0 posts add 4 rows, followed
            // by one notify.
            for (PostHot postHot : data) {
                if (postHot != null && postHot.getPosts() != null && !postHot.getPosts().isEmpty()) {
                    List<Home> lsData = new ArrayList<>();
                    TitleHome title = new TitleHome(postHot.getId(), postHot.getName(), postHot.getAvatar(), 3);
                    lsData.add(new Home(2, title));
                    for (int i = 0; i < postHot.getPosts().size(); i++) {
                        lsData.add(new Home(3, postHot.getPosts().get(i)));
                    }
                    mListData.addAll(lsData);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        nested.scrollTo(0, 0);
    }

    @Override
    public void onGetPostCategory(List<PostCategory> data) {
        if (data != null) {
            // A category result replaces the whole list with one type 2 row per category. Rows
            // appended by the other list callbacks before it arrives are removed, while a null
            // result leaves the list unchanged.
            mListData.clear();
            List<Home> lsData = new ArrayList<>();
            for (PostCategory postCategory : data) {
                lsData.add(new Home(2, postCategory));
            }
            mListData.addAll(lsData);
            mAdapter.notifyDataSetChanged();
        }
        nested.scrollTo(0, 0);
    }

    /**
     * EventBus calls this for TabSelectedEvent posts on the activity-scoped bus while the fragment
     * is registered.
     */
    @Subscribe
    public void selectedTab(TabSelectedEvent tabEvent) {
        int pos = tabEvent.position;
    }

    @Override
    public void onGetBannerInfo(List<Banner> listBanner) {
        System.out.println("");
        // Stores the banner order, then requests one post detail per banner;
        // onGetPostSuccess(PostDetail) matches each detail back by post id.
        this.listBanner = listBanner;
        for (Banner banner : this.listBanner) {
            mPresenter.getPostDetail(banner.getPostId());
        }
    }

    @Override
    public void onGetPostSuccess(PostDetail data) {
        // A pending episode tap takes priority. The detail with the selected id opens the detail
        // screen and returns, so it never fills a banner, while other ids fall through to banner
        // routing.
        if (isSelectEpisode && Objects.equals(selectedEpisodeId, data.getId())) {
            isSelectEpisode = false;
            ((MainFragment) getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(data, false));
            return;
        }
        for (Banner banner : listBanner
        ) {
            if (banner.getPostId().equals(data.getId())) {
                // The position in listBanner chooses the view. With banners [A, B], the detail of
                // B gives index 1 and goes to banner2, and details of banners past the second are
                // not shown.
                int index = listBanner.indexOf(banner);
                if (index == 0) {
                    loadBanner1(data);
                } else if (index == 1) {
                    loadBanner2(data);

                }
            }
        }

        nested.scrollTo(0, 0);
    }

    private void loadBanner2(PostDetail data) {
        // The fragment is set as the banner's callback before the detail arrives, so the banner's
        // buttons reach onBtnView and onBtnReview.
        banner2.setmCallBack(this);
        banner2.setPostDetail(data);
    }

    private void loadBanner1(PostDetail data) {
        banner1.setmCallBack(this);
        banner1.setPostDetail(data);
    }

    @Override
    public void onGetPostFree(List<Post> data) {
        // Adds a titled block like the popular section, using title type 4.
        if (data != null && !data.isEmpty()) {
            List<Home> lsData = new ArrayList<>();
            TitleHome title = new TitleHome("general", "Miễn phí", null, 4);
            lsData.add(new Home(2, title));
            for (int i = 0; i < data.size(); i++) {
                lsData.add(new Home(3, data.get(i)));
            }
            mListData.addAll(lsData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getData2() {
        // Requests the channel, hashtag and category sections; the category result clears
        // mListData when it arrives.
        mPresenter.getPostChannel(20, 0);
        mPresenter.getPostHashTag(20, 0);
        mPresenter.getPostCategory(20, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refetches everything and closes the refresh indicator at once, without waiting for the
        // results.
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * Receives true on returning to the very top and false on scrolling down within the first 1000
     * px.
     */
    public interface CallBack {
        void onScrollToTo(boolean b);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Restores the thumbnail of any playing preview when the fragment stops being visible.
        turnOffPreview();
    }

    private void turnOffPreview() {
        // With a preview active, isPreviewing indexes the post whose getThumb2 image replaces the
        // animation; both markers are then reset to none.
        if (viewPreviewed != null) {
            Post post = (Post) mListData.get(isPreviewing).getObject();
            View viewNeedPreview = layoutManager.findViewByPosition(isPreviewing);
            ImageView imageView = viewPreviewed.findViewById(R.id.image_video);
            Glide.with(_mActivity)
                    .load(post.getThumb2())
                    .into(imageView);
            isPreviewing = -1;
            viewPreviewed = null;
        }
    }

    @Override
    public void onClickSeeMore(TitleHome titleHome) {

        // Type 4 opens the TV player at the first channel with the whole list; this needs listTv
        // set by onGetListTVSuccess, and an empty list opens nothing.
        if (titleHome.getType() == 4) {
            if (listTv.size() > 0) {
                TV tv = listTv.get(0);

                ((MainFragment) getParentFragment()).startBrotherFragment
                        (MainPlayerTVFragment.newInstance(tv, listTv));

            }
        } else {
            // Any other type opens the film grid with that type and the title's category.
            isSelectEpisode = false;
            ((MainFragment) getParentFragment()).startBrotherFragment(FilmsGridViewFragment.newInstance(false, titleHome.getType(), titleHome.getCategory()));
        }
    }

    @Override
    public void onClickChannel(String id) {

    }

    @Override
    public void onClickVideo(Post post) {

    }

    @Override
    public void onClickItem(Post post, boolean isPreview) {
        // Clearing the flag first means a detail from an earlier typepost 3 tap no longer opens
        // when it arrives late.
        isSelectEpisode = false;
        if (isPreview) {
            ((MainFragment) getParentFragment()).startBrotherFragment(MainPlayerFragment.newInstanceReview(false, post, isPreview));

        } else {
            if (post.getTypepost() == 3) {
                // Posts of typepost 3 first fetch their detail, and onGetPostSuccess(PostDetail)
                // opens it.
                isSelectEpisode = true;
                selectedEpisodeId = post.getId();
                mPresenter.getPostDetail(post.getId());
            } else {
                ((MainFragment) getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(post, isPreview));
            }
        }
    }

    @Override
    public void onBtnView(PostDetail post) {
        isSelectEpisode = false;
        ((MainFragment) getParentFragment()).startBrotherFragment(DetailFilmFragment.newInstance(post, false));

    }

    @Override
    public void onBtnReview(PostDetail post) {
        isSelectEpisode = false;
        // Plays the first review of the post, with the post passed along; a post with no reviews
        // shows a snackbar instead.
        if (post.getPostReviews() != null && post.getPostReviews().size() != 0) {
            ((MainFragment) getParentFragment()).startBrotherFragment(MainPlayerFragment.newInstanceReview(false, post.getPostReviews().get(0), true, post));

        } else
            showSnackBar("Chưa có review nào");
    }

    @Override
    public void goToLogin() {
        gotoLogin();
    }

    @Override
    public void onClick(Object s) {

        // Row clicks arrive as Object. Anything that is not a TV fails the cast, and the caught
        // exception is printed, so nothing opens.
        try {
            TV tv = (TV) s;
            ((MainFragment) getParentFragment()).startBrotherFragment
                    (MainPlayerTVFragment.newInstance(tv, listTv));
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
