/*
 * Fills one vertical RecyclerView for a player tab, picking what to show from
 * catePopular.getTypeCatePopular(). initView reads the CatePopular and Post arguments, builds the
 * Home list adapter, creates the presenter and calls the matching loader. Presenter callbacks then
 * refill the shared mListData or mListComment and notify the adapter in use. Episodes and reviews
 * are built straight from the Post without a presenter call. Comment mode swaps in a comment
 * adapter and a bottom dialog that opens only for logged-in users. setPostPlaying marks the
 * current post in the adapter and scrolls the list to it.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.response.CatePopular;
import com.soldanor.doomovie.domain.model.response.HistoryPost;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.IContentPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterContentPlayer;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterItemComment;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.dialog.BottomDialogComment;
import com.soldanor.doomovie.presentation.ui.event.TabSelectedEvent;
import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class PerContentPlayerFragment extends BaseFragment
implements IContentPlayerPresenter.IContentPlayerView, AdapterItemComment.Callback, BottomDialogComment.CallbackComment,
        BrotherCommentFragment.Callback {
    private static final int START = 0;
    private static final int LIMIT = 10;
    /**
     * Pixel offset added to both the item's screen top and its height in autoPlayVideo.
     */
    private static final int TANG = 200;
    /**
     * Bundle key for the CatePopular argument; the post is stored under the literal key "post".
     */
    private static final String ID_PAGE = "idPage";

    /**
     * Rows for mAdapter; every loader wraps each item in a Home with type 0.
     */
    private List<Home> mListData;
    private AdapterContentPlayer mAdapter;
    private AdapterItemComment mAdapterComment;

    private RecyclerView.OnScrollListener onScrollListener;
    private LinearLayoutManager layoutManager;
    List<Post> mListPost;
    /**
     * -1 means no item is previewing; it is set and cleared together with viewPreviewed.
     */
    private int isPreviewing = -1;
    private View viewPreviewed = null;

    //Data
    private CatePopular catePopular;
    private String id;
    /**
     * page starts at -1, so the first load raises it to 0 and start = 0 * 20 = 0; a second call
     * gives page 1 and start 20.
     */
    private int start = START;
    private int limit = 20;
    private int page = -1;

    private IContentPlayerPresenter mPresenter;
    /**
     * Passed to the AdapterContentPlayer constructor in setUpRclHome, so it must be set before
     * initView runs to reach the adapter.
     */
    private AdapterContentPlayer.Callback mCallback;

    public void setmCallback(AdapterContentPlayer.Callback callback) {
        mCallback = callback;
    }

    /**
     * Both arguments are stored as Serializable and cast back in initView.
     */
    public static PerContentPlayerFragment newInstance(CatePopular idPage, Post post) {
        PerContentPlayerFragment fragment = new PerContentPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ID_PAGE, idPage);
        args.putSerializable("post", post);
        fragment.setArguments(args);
        return fragment;
    }
    private Post post;

    /**
     * Appends history items without clearing the current rows; null or empty input changes
     * nothing. mAdapter must already exist, so this only works after initView.
     */
    public void setListInfoViewContinue(List<HistoryPost> lists) {
        if (lists == null || lists.isEmpty()) {
            return;
        }
        List<Home> homes = new ArrayList<>();

        for (HistoryPost post : lists) {
            Home home = new Home(0, post);
            homes.add(home);
        }
        mListData.addAll(homes);
        mAdapter.notifyDataSetChanged();
    }

    private boolean isComment = true;

    /**
     * setPostPlaying runs once the adapter exists, so the adapter receives the playing post; the
     * list is still empty here, so its scroll finds nothing.
     */
    private void setUpRclHome() {
        mListData = new ArrayList<>();
        mAdapter = new AdapterContentPlayer(mListData, mCallback);
        setPostPlaying(post);
        layoutManager = getLayoutManager();
        recyclerViewPerDetail.setHasFixedSize(true);
        recyclerViewPerDetail.setLayoutManager(layoutManager);
        recyclerViewPerDetail.setAdapter(mAdapter);
    }

    BottomDialogComment mDialogComment;

    /**
     * Registers this fragment as the dialog's target fragment with request code 0.
     */
    private void setUpDialog() {
        mDialogComment = BottomDialogComment.newInstance();
        mDialogComment.setTargetFragment(this, 0);
    }

    /**
     * A logged-out user is sent to login through the grandparent fragment, which is cast to
     * MainPlayerFragment, so this fragment must sit two levels under one.
     */
    private void eventComment() {
        if (SharePrefUtils.instance().getLoginStatus()) {
            mDialogComment.show(getFragmentManager(), "BottomDialogComment");
        } else {
            ((MainPlayerFragment) getParentFragment().getParentFragment()).gotoLogin();
        }
    }

    /**
     * Casts every row's object to Post and compares ids with ==. The loop does not break, so with
     * duplicate ids the last match decides the scroll position.
     */
    public void scrollToIndexPlaying(){
        Post pos = post;

        for(Home home: mListData){
            Post post1 = (Post) home.getObject();
            if(post1.getId() == pos.getId()){
                recyclerViewPerDetail.scrollToPosition(mListData.indexOf(home));
            }
        }

    }

    /**
     * Before setUpRclHome builds the adapter, this only stores the post; setUpRclHome applies it
     * later.
     */
    public void setPostPlaying(Post post) {
        this.post = post;
        if (mAdapter != null) {
            mAdapter.setPostPlaying(this.post);
            mAdapter.notifyDataSetChanged();
            scrollToIndexPlaying();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerViewPerDetail.removeOnScrollListener(onScrollListener);
    }

    /**
     * Puts the static thumbnail back when the fragment is hidden.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        turnOffPreview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_per_content_player;
    }

    private List<Comment> mListComment;
    private Comment mComment;

    /**
     * Replaces the adapter and layout manager set by setUpRclHome, so in comment mode the list
     * shows comments. It also creates mDialogComment, which eventComment needs.
     */
    private void setUpRclComment() {
        mListComment = new ArrayList<>();
        mAdapterComment = new AdapterItemComment(mListComment, this);
        RecyclerView.LayoutManager recyclerViewLayoutManager = getLayoutManager();

        recyclerViewPerDetail.setLayoutManager(recyclerViewLayoutManager);
        recyclerViewPerDetail.setAdapter(mAdapterComment);
        recyclerViewPerDetail.setHasFixedSize(true);

        setUpDialog();
    }

    @BindView(R.id.recyclerViewPerDetail)
    RecyclerView recyclerViewPerDetail;
    @BindView(R.id.txtNotifi)
    CustomTextView txtNotifi;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;

    /**
     * Returns a new manager on each call; only the one stored in layoutManager by setUpRclHome is
     * used by autoPlayVideo.
     */
    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initView() {
        // Views must be bound before any setup below touches recyclerViewPerDetail or txtNotifi.
        ButterKnife.bind(this, view);

        catePopular = (CatePopular) getArguments().getSerializable(ID_PAGE);
        post = (Post) getArguments().getSerializable("post");

        setUpRclHome();

        // Hidden by default. Outside type 4 it stays GONE, so its click handler, which needs the
        // dialog created in setUpRclComment, cannot fire.
        layoutComment.setVisibility(View.GONE);
        mPresenter = new PresenterInjection().newContentPlayerPresenter(this);
        // 2: continue watching
        if (catePopular.getTypeCatePopular() == 2) {
            loadContinueView();
        }

        // 1: related posts
        if (catePopular.getTypeCatePopular() == 1) {
            loadRelatedPost();
        }

        // 0: episodes
        if (catePopular.getTypeCatePopular() == 0) {
            loadEpisode();
        }

        // 3: reviews
        if (catePopular.getTypeCatePopular() == 3) {
            loadReview();
        }

        // 4: comments
        if (catePopular.getTypeCatePopular() == 4) {
            // The comment list and adapter must exist before loadComment, since
            // onGetCommentSuccess writes into them.
            setUpRclComment();
            loadComment();

            // A null config also falls to INVISIBLE, which hides the bar but keeps its space in
            // the layout.
            if(SharePrefUtils.instance().getConfigLoad() != null && SharePrefUtils.instance().getConfigLoad().isOnComment()) {
                layoutComment.setVisibility(View.VISIBLE);
            }else {
                layoutComment.setVisibility(View.INVISIBLE);
            }

        }

        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventComment();
            }
        });
    }

    private void initData() {
        
    }

    @Override
    protected void initEvent() {

    }

    @Subscribe
    public void onTabReSelected(TabSelectedEvent tabSelectedEvent) {
    }

    /////////////////////////////////////////////////////////////////////////

    private void setUpRclView() {

    }

    private void setUpRefresh() {

    }

    private void disableRefresh() {

    }

    private void enableRefresh() {

    }



    /**
     * Moves to the next page before requesting, using the start formula shown at the paging
     * fields.
     */
    private void loadContinueView() {
        page++;
        start = page * limit;
        mPresenter.getPostHistory(limit, start, false);
    }

    private void loadRelatedPost() {
        page++;
        start = page * limit;
        mPresenter.getRelatedView(limit, start, post.getId(), post.getTypepost());
    }

    /**
     * Does not advance page or start, so repeated calls, such as from onReload, request the same
     * window.
     */
    private void loadComment() {
        mPresenter.getComment(id, limit, start, post.getId());
    }

    /////////////////////////////////////////////////////////////////////////

    private void autoPlayVideo(int firstPosition, int lastPosition) {
        while (firstPosition <= lastPosition) {

            //Kiểm tra item đang điều khiển uy nhất 1 item
            View viewCheck = layoutManager.findViewByPosition(firstPosition);

            if (viewCheck == null) {
                firstPosition++;
                continue;
            }

            int[] location = new int[2];
            viewCheck.getLocationOnScreen(location);
            int pTop = location[1] + TANG;
            int pBottom = viewCheck.getHeight() + TANG;
            // The check reduces to the item's screen top lying between -200 and its own height,
            // and the item not already previewing.
            if (pTop > 0 && pTop < pBottom && firstPosition != isPreviewing) {
                turnOffPreview();
                // The FitCenter is applied both to plain bitmaps and, through
                // WebpDrawableTransformation, to animated WebP frames.
                FitCenter centerCrop = new FitCenter();
                Post post = mListPost.get(firstPosition);
                View view = layoutManager.findViewByPosition(firstPosition);
                ImageView imageView = view.findViewById(R.id.image_video);
                Glide.with(_mActivity)
                        .load(post.getPreviewUrl().getUrl())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(imageView);
                // Remembers the index and view so turnOffPreview can revert this exact item.
                isPreviewing = firstPosition;
                viewPreviewed = view;
                break;
            }
            firstPosition++;
        }
    }

    /**
     * Reloads the post's getThumb2 image into the stored view and resets both preview markers; it
     * does nothing when no preview is active.
     */
    private void turnOffPreview() {
        if (viewPreviewed != null) {
            Post post = mListPost.get(isPreviewing);
            View view = layoutManager.findViewByPosition(isPreviewing);
            ImageView imageView = viewPreviewed.findViewById(R.id.image_video);
            Glide.with(_mActivity).load(post.getThumb2()).into(imageView);
            isPreviewing = -1;
            viewPreviewed = null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onGetPostSuccess(List<Post> lists) {
        if (lists == null || lists.isEmpty()) {
            return;
        }
        List<Home> homeList = new ArrayList<>();

        for (Post post : lists) {
            Home home = new Home(0, post);
            homeList.add(home);
        }
        txtNotifi.setVisibility(View.GONE);
        mListData.clear();
        mListData.addAll(homeList);
        mAdapter.notifyDataSetChanged();
        scrollToIndexPlaying();

    }

    /**
     * Opens a reply screen for the comment through the parent, cast to ContentPlayerFragment, and
     * registers this fragment as its callback.
     */
    @Override
    public void showAnswer(Comment comment) {
        BrotherCommentFragment fragment = BrotherCommentFragment.newInstance(comment, post.getId());
        fragment.setCallback(this);
        ((ContentPlayerFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    public void comment(String content) {
        // Text submitted from the bottom dialog is posted against the current post's id.
        mPresenter.commentPost(this.post.getId(), content);
    }

    @Override
    public void onCommentSuccess(Comment comment) {
        // New comments go in at index 0, so they appear at the top.
        mListComment.add(0, comment);
        mAdapterComment.notifyDataSetChanged();
    }

    @Override
    public void onGetCommentSuccess(List<Comment> list) {
        // Replaces the whole list, so a reload drops comments that were only added locally.
        mListComment.clear();
        mListComment.addAll(list);
        mAdapterComment.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        loadComment();
    }
    private void loadReview() {
        // Item type 1 is set on the adapter before the review rows are built.
        mAdapter.setTypeItem(1);
        // When the post has no review list, a text notice is shown instead of rows.
        if (post.getPostReviews() == null) {
            txtNotifi.setText("Không có review nào");
            txtNotifi.setVisibility(View.VISIBLE);
        } else {

            txtNotifi.setVisibility(View.GONE);
            List<Home>  homeList = new ArrayList<>();
            for (PostDetail postDetail: post.getPostReviews()) {
                Home home = new Home(0,postDetail);
                homeList.add(home);
            }
            txtNotifi.setVisibility(View.GONE);
            mListData.clear();
            mListData.addAll(homeList);
            mAdapter.notifyDataSetChanged();
            scrollToIndexPlaying();

        }

    }
    private void loadEpisode(){
        mAdapter.setTypeItem(1);

        // Requires the post argument to actually be a PostDetail. A null episode list leaves the
        // rows empty and shows no notice.
        if(((PostDetail) post).getEpisodes() != null){

            List<Home>  homeList = new ArrayList<>();

            for (Post postDetail: ((PostDetail) (post)).getEpisodes()) {
                Home home = new Home(0,postDetail);
                homeList.add(home);
            }
            txtNotifi.setVisibility(View.GONE);

            mListData.clear();
            mListData.addAll(homeList);
            mAdapter.notifyDataSetChanged();
            scrollToIndexPlaying();

        }

    }

    @Override
    public void onGetRelatedccess(List<PostDetail> lists) {
        if (lists == null || lists.isEmpty()) {
            return;
        }

        List<Home> homeList = new ArrayList<>();

        // Each PostDetail is handled as a Post here, so PostDetail is a subtype of Post.
        for (Post post : lists) {
            Home home = new Home(0, post);
            homeList.add(home);
        }
        txtNotifi.setVisibility(View.GONE);
        mListData.clear();
        mListData.addAll(homeList);
        mAdapter.notifyDataSetChanged();
        scrollToIndexPlaying();

    }
}
