/*
 * Shows one ranking list for a period type: DAY, WEEK or MONTH, with DAY as the default. initView
 * reads the CatePopular and type arguments, builds the adapter in item type 3, then asks the
 * presenter once for ranks of that type. onGetPostSuccess replaces the rows and sets the date
 * label. The comment and preview members copy the shape of the player fragment's.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.soldanor.doomovie.presentation.presenter.IContentRankPresenter;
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

public class PerContentRankFragment extends BaseFragment
    implements IContentRankPresenter.IContentRankView, AdapterItemComment.Callback, BottomDialogComment.CallbackComment {
  private static final int START = 0;
  private static final int LIMIT = 10;
  private static final int TANG = 200;
  private static final String ID_PAGE = "idPage";

  /**
   * Period codes passed through the "type" argument and forwarded unchanged to getRanksByType.
   */
  public static final int DAY = 1;
  public static final int WEEK = 2;
  public static final int MONTH = 3;

  /**
   * Read once in initView; a missing argument falls back to DAY.
   */
  private int typeRank;

  private List<Home> mListData;
  private AdapterContentPlayer mAdapter;
  private AdapterItemComment mAdapterComment;

  private RecyclerView.OnScrollListener onScrollListener;
  private LinearLayoutManager layoutManager;
  List<Post> mListPost;
  private int isPreviewing = -1;
  private View viewPreviewed = null;

  //Data
  private CatePopular catePopular;
  private String id;
  private int start = START;
  private int limit = 20;
  private int page = -1;

  private IContentRankPresenter mPresenter;
  private AdapterContentPlayer.Callback callback;

  /**
   * Passed into the adapter constructor in setUpRclHome, so it must be set before initView to take
   * effect.
   */
  public void setCallback(AdapterContentPlayer.Callback callback) {
    this.callback = callback;
  }

  /**
   * Stores the CatePopular as Serializable and the period as an int.
   */
  public static PerContentRankFragment newInstance(CatePopular idPage, int type) {
    PerContentRankFragment fragment = new PerContentRankFragment();
    Bundle args = new Bundle();
    args.putSerializable(ID_PAGE, idPage);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.recyclerViewPerDetail)
  RecyclerView recyclerViewPerDetail;
  BottomDialogComment mDialogComment;

  /**
   * Appends history rows without clearing; null or empty input changes nothing, and mAdapter must
   * already exist.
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

  private void setUpRclHome() {
    mListData = new ArrayList<>();
    mAdapter = new AdapterContentPlayer(mListData, callback);
    // Item type 3 is set once here and never changed in this fragment.
    mAdapter.setTypeItem(3);
    layoutManager = getLayoutManager();
    recyclerViewPerDetail.setHasFixedSize(true);
    recyclerViewPerDetail.setLayoutManager(layoutManager);
    recyclerViewPerDetail.setAdapter(mAdapter);
  }

  private void setUpDialog() {
    mDialogComment = BottomDialogComment.newInstance();
    mDialogComment.setTargetFragment(this, 0);
  }

  /**
   * A logged-out user is routed to login through the grandparent fragment, cast to
   * MainPlayerFragment.
   */
  private void eventComment() {
    if (SharePrefUtils.instance().getLoginStatus()) {
      mDialogComment.show(getFragmentManager(), "BottomDialogComment");
    } else {
      ((MainPlayerFragment) getParentFragment().getParentFragment()).gotoLogin();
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
    turnOffPreview();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBusActivityScope.getDefault(_mActivity).unregister(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_per_content_rank;
  }

  private List<Comment> mListComment;

  /**
   * Builds the comment list and adapter and creates the bottom dialog; onCommentSuccess and
   * onGetCommentSuccess depend on these lists existing.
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

  private LinearLayoutManager getLayoutManager() {
    return new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
  }

  @BindView(R.id.txtDate)
  CustomTextView txtDate;

  @Override
  protected void initView() {
    // Views must be bound before the adapter is attached to recyclerViewPerDetail.
    ButterKnife.bind(this, view);

    catePopular = (CatePopular) getArguments().getSerializable(ID_PAGE);
    typeRank = getArguments().getInt("type", DAY);

    // The adapter is built before the presenter request so results have a list to fill.
    setUpRclHome();
    // PresenterInjection's newContentPlayerPresenter is called with this rank view and returns an
    // IContentRankPresenter.
    mPresenter = new PresenterInjection().newContentPlayerPresenter(this);
    mPresenter.getRanksByType(typeRank);
  }

  private void initData() {

  }

  @Override
  protected void initEvent() {

  }

  @Subscribe
  public void onTabReSelected(TabSelectedEvent tabSelectedEvent) {
  }

  ///////////////////////////////////////////////////////////////////////////

  private void setUpRclView() {

  }

  private void setUpRefresh() {

  }

  private void disableRefresh() {
  }

  private void enableRefresh() {
  }

  private void loadEpisode() {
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
      if (pTop > 0 && pTop < pBottom && firstPosition != isPreviewing) {
        turnOffPreview();
        FitCenter centerCrop = new FitCenter();
        Post post = mListPost.get(firstPosition);
        View view = layoutManager.findViewByPosition(firstPosition);
        ImageView imageView = view.findViewById(R.id.image_video);
        Glide.with(_mActivity)
            .load(post.getPreviewUrl().getUrl())
            .optionalTransform(centerCrop)
            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
            .into(imageView);
        isPreviewing = firstPosition;
        viewPreviewed = view;
        break;
      }
      firstPosition++;
    }
  }

  /**
   * Restores the getThumb2 image in the stored view and clears both markers; it does nothing when
   * no preview is active.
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
  public void onGetPostSuccess(List<Post> lists, String date) {
    // An empty or null list keeps the previous rows, but the date below is still applied if
    // present.
    if (lists != null && !lists.isEmpty()) {
      List<Home> homeList = new ArrayList<>();

      for (Post post : lists) {
        Home home = new Home(0, post);
        homeList.add(home);
      }
      mListData.clear();
      mListData.addAll(homeList);
      mAdapter.notifyDataSetChanged();
    }

    // A null date leaves the label's current text unchanged.
    if (date != null) {
      txtDate.setText(date);
    }
  }

  @Override
  public void comment(String content) {
  }

  @Override
  public void onCommentSuccess(Comment comment) {
    // Inserts at index 0 so the newest comment shows first.
    mListComment.add(0, comment);
    mAdapterComment.notifyDataSetChanged();
  }

  @Override
  public void onGetCommentSuccess(List<Comment> list) {
    mListComment.clear();
    mListComment.addAll(list);
    mAdapterComment.notifyDataSetChanged();
  }

  @Override
  public void onGetRelatedccess(List<PostDetail> lists) {
    // Null or empty results keep the current rows; otherwise they are replaced, with each
    // PostDetail used as a Post.
    if (lists == null || lists.isEmpty()) {
      return;
    }
    List<Home> homeList = new ArrayList<>();

    for (Post post : lists) {
      Home home = new Home(0, post);
      homeList.add(home);
    }
    mListData.clear();
    mListData.addAll(homeList);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void showAnswer(Comment comment) {

  }
}
