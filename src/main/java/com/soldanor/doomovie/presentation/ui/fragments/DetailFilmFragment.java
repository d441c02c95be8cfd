/*
 * Shows one film post's detail page. initView builds four tabbed child pages, works out the post
 * id from the arguments and asks the presenter for the detail. The answer comes back through
 * onLoadDetailSucces, which fills the header views, hands reviews and soundtracks to the child
 * pages and then requests the lower lists. Clicks, dialogs and child pages report back through the
 * callback interfaces this class implements, and most of them end in another presenter call or in
 * opening a sibling fragment. The fields id and postDetail are shared by all of these paths.
 * postDetail stays null until the first detail arrives.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.AppToApp.DataOpen;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.request.InfoLoginVnpt;
import com.soldanor.doomovie.domain.model.response.CatePopular;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Author;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.OST;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.presentation.presenter.IDetailFilmPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterDetailOSTAndDownloadExtends;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHome;
import com.soldanor.doomovie.presentation.ui.adapters.PagePopularAdapter;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.dialog.DialogNotifi;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePayment;
import com.soldanor.doomovie.service.DeviceUtils;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.soldanor.doomovie.util.mUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DetailFilmFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, IDetailFilmPresenter.IDetailFilmView, AdapterHome.Callback, AdapterDetailOSTAndDownloadExtends.CallBack, DialogNotifi.ICallback, DialogPackagePayment.ICallback, OnClickActor, PerDetailExtendsFragment.CallBackLoadMore {

    /**
     * Argument key for the serialized Post given to the first factory. The other two factories
     * store a plain id under "postID" instead.
     */
    private static final String ID_POST = "idPost";
    /**
     * Argument key for the review flag. When it is absent, initView reads it as false.
     */
    private static final String IS_REVIEW = "IS_REVIEW";

    @BindView(R.id.button_back)
    ImageButton btnBack;

    @BindView(R.id.btnPlay)
    Button btnPlay;

    @BindView(R.id.btnAge)
    Button btnAge;

    @BindView(R.id.btnYear)
    Button btnYear;

    @BindView(R.id.txt_price)
    CustomTextView txtPrice;

    /**
     * Serves only as a container here: initView turns off both refresh and load-more.
     */
    @BindView(R.id.view_main)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.txtNameToolbar)
    CustomTextView txtNameToolbar;

    @BindView(R.id.txtAuthor)
    AutoLinkTextView txtAuthor;

    @BindView(R.id.txtActors)
    AutoLinkTextView txtActors;

    @BindView(R.id.txtNameFilm)
    CustomTextView txtNameFilm;

    /**
     * Tab strip tied to mPager in setUpTag. Each tab gets a custom view whose text colour changes
     * on selection.
     */
    @BindView(R.id.tabsC)
    TabLayout tags;

    @BindView(R.id.txtTime)
    CustomTextView txtTime;

    @BindView(R.id.txtDescription)
    CustomTextView txtDescription;

    @BindView(R.id.imgThumb)
    ImageView imgThumb;

    @BindView(R.id.btnShare)
    ImageButton btnShare;

    @BindView(R.id.txtPoint)
    CustomTextView txtPoint;

    @BindView(R.id.layout_imdb)
    LinearLayout layoutImdb;

    @BindView(R.id.viewPager)
    ViewPager mPager;

    @BindView(R.id.imgLike)
    ImageView imgLike;

    @BindView(R.id.nested)
    NestedScrollView nested;

    @BindView(R.id.imgDisLike)
    ImageView imgDisLike;

    @BindView(R.id.imgShare)
    ImageView imgShare;


    @BindView(R.id.layoutDisLike)
    LinearLayout layoutDisLike;

    @BindView(R.id.layoutLike)
    LinearLayout layoutLike;

    @BindView(R.id.layoutShare)
    LinearLayout layoutShare;

    /**
     * Starts invisible and is shown only while the collections tab (index 3) is selected and the
     * loaded config allows gallery uploads.
     */
    @BindView(R.id.btnUploadImage)
    ImageButton btnUploadImage;

    /**
     * Visible only when the loaded config has isOnUpload set. Otherwise it is invisible but still
     * takes its space.
     */
    @BindView(R.id.imageButton3)
    ImageButton btnUploadReview;

    @BindView(R.id.button5)
    Button btnTrailer;

    @BindView(R.id.button6)
    Button btnMyList;

    /**
     * Created in initView before the first load. Every request it makes is answered through the
     * IDetailFilmView methods below.
     */
    private IDetailFilmPresenter mPresenter;
    /**
     * Id of the post on screen. It starts empty, is set from the arguments in initView and is
     * replaced by onClickItem. Like, dislike, My list, related-post and image-collection requests
     * all send this value.
     */
    private String id = "";
    /**
     * Latest detail from the presenter. It is null until onLoadDetailSucces runs, and a null
     * answer sets it back to null.
     */
    private PostDetail postDetail;
    /**
     * content holds the full description and contented holds its first half, which is the text
     * shown while the description is collapsed.
     */
    private String content, contented;

    /**
     * Set from the IS_REVIEW argument and overwritten by onClickItem.
     */
    private boolean isReview;


    private List<Post> viewContinues;

    /**
     * Index-aligned lists: mListCate.get(i) gives the title of tab i and fragments.get(i) gives
     * its page.
     */
    private PagePopularAdapter mAdapter;
    private List<CatePopular> mListCate;
    private List<Fragment> fragments;

    /**
     * Stays -1 until a post is picked in onClickItem. While it equals 3, onGetReleatedSuccess
     * ignores related-post results.
     */
    private int typeFilmSelected = -1;

    /**
     * Only the Post's id is used later: initView falls back to getId() on this Post when no
     * "postID" string is present.
     */
    public static DetailFilmFragment newInstance(Post post, boolean isReview) {
        Bundle args = new Bundle();
        args.putSerializable(ID_POST, post);
        args.putBoolean(IS_REVIEW, isReview);
        DetailFilmFragment fragment = new DetailFilmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the page from a DataOpen. The content id becomes the post id, and the DataOpen itself
     * is kept so initView can sign in with its token first.
     */
    public static DetailFilmFragment newInstance(DataOpen open) {
        Bundle args = new Bundle();
        args.putString("postID", open.getContentId());
        args.putSerializable("dataOpen", open);
        DetailFilmFragment fragment = new DetailFilmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static DetailFilmFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("postID", id);
        DetailFilmFragment fragment = new DetailFilmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout that ButterKnife binds against in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_movie_detail;
    }

    /**
     * Runs the setup in a fixed order. ButterKnife.bind must come before any bound view is
     * touched, the presenter must exist before loadContent, and the tab pages must exist before
     * any presenter answer pushes data into them by index.
     */
    @Override
    protected void initView() {
        // Kept so the payment dialog can receive this fragment as both its context-side argument
        // and its callback.
        instance = this;
        ButterKnife.bind(this, view);
        btnUploadImage.setVisibility(View.INVISIBLE);

        mListCate = new ArrayList<>();

        // Tab order: 0 overview (id ""), 1 reviews (id "333"), 2 soundtracks (type 1), 3
        // collections (type 4). Other code finds pages by these indexes (0, 1 and 3) and finds the
        // soundtrack page by type 1, so inserting or reordering tabs changes which page receives
        // which data.
        CatePopular videoMusic = new CatePopular();
        videoMusic.setName(getResources().getString(R.string.tong_quan));
        videoMusic.setId("");
        mListCate.add(videoMusic);


        CatePopular tong_quan = new CatePopular();
        tong_quan.setName(getResources().getString(R.string.review));
        tong_quan.setId("333");
        mListCate.add(tong_quan);

        CatePopular ost = new CatePopular();
        ost.setName(getResources().getString(R.string.ost));
        ost.setTypeCatePopular(1);
        ost.setId("22");
        mListCate.add(ost);

        CatePopular collections = new CatePopular();
        collections.setName(getResources().getString(R.string.collections));
        collections.setTypeCatePopular(4);
        collections.setId("22");
        mListCate.add(collections);

        fragments = new ArrayList<>();
        // Each page reports load-more, soundtrack and item clicks back to this fragment.
        for (CatePopular catePopular : mListCate) {
            PerDetailExtendsFragment perCateFragment = PerDetailExtendsFragment.newInstance(catePopular.getId(), catePopular.getTypeCatePopular());
            perCateFragment.setCallBackLoadMore(this);
            perCateFragment.setCallBackOST(this);
            perCateFragment.setCallback(this);
            fragments.add(perCateFragment);
        }
        setUpTag(fragments);


        btnBack.setOnClickListener(view -> {
            onBack();
        });
        // A "postID" string wins. Otherwise the serialized Post is used. Example:
        // newInstance(post, true) stores no "postID", so the default "" is read and id becomes
        // post.getId().
        String idPost = getArguments().getString("postID", "");
        if (!idPost.equals(""))
            id = idPost;
        else
            id = ((Post) getArguments().getSerializable(ID_POST)).getId();

        isReview = getArguments().getBoolean(IS_REVIEW, false);
        this.mPresenter = PresenterInjection.getInjection().newDetailFilmPresenter(this);
        DataOpen dataOpen = (DataOpen) getArguments().getSerializable("dataOpen");
        // A DataOpen with a signed-out user triggers a sign-in with the token first;
        // onLoginSuccess then calls loadContent. In every other case the detail is loaded right
        // away.
        if (dataOpen != null) {
            if (!SharePrefUtils.instance().getLoginStatus()) {
                InfoLoginVnpt login = new InfoLoginVnpt(DeviceUtils.instance().getDeviceId(), "@@", dataOpen.getIdToken(), "CLIP");
                mPresenter.loginVnptID(login);
            } else {
                loadContent();
            }

        } else {
            loadContent();
        }

        // The age and year buttons stay hidden until onLoadDetailSucces finds values for them.
        btnAge.setVisibility(View.GONE);
        btnYear.setVisibility(View.GONE);
        txtNameToolbar.setVisibility(View.GONE);
        showProgress();
        // With no loaded config, the upload button keeps the INVISIBLE state set earlier.
        if (SharePrefUtils.instance().getConfigLoad() != null)
            if (!SharePrefUtils.instance().getConfigLoad().isUploadGallery()) {
                btnUploadImage.setVisibility(View.INVISIBLE);
            }
        // Requires sign-in. It opens the upload screen under request code 1, and onFragmentResult
        // answers that code by refreshing the collections page.
        btnUploadImage.setOnClickListener(view -> {
            if (!SharePrefUtils.instance().getLoginStatus()) {
                gotoLogin();
                return;
            }
            DetailFilmFragment.this.startBrotherForResult(UploadImageCollectionsFragment.newInstance(postDetail), 1);
        });
        layoutDisLike.setOnClickListener(view -> eventDisLike());

        layoutShare.setOnClickListener(view -> eventShare());

        layoutLike.setOnClickListener(view -> eventLike());

        // An item that is not bought needs a login, then opens the payment dialog for the film on
        // the page.
        btnPlay.setOnClickListener(view ->
        {
            // A tap before the detail has arrived makes isBuy() throw on the null postDetail. The
            // catch records the post id as a Crashlytics custom key and ignores the tap.
            try {
                if (!postDetail.isBuy()) {
                    if (!SharePrefUtils.instance().getLoginStatus()) {
                        gotoLogin();
                        return;
                    }
                    dialogPackagePayment = new DialogPackagePayment(getContext(), instance, postDetail.getId(), instance);
                    dialogPackagePayment.show();
                    return;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().setCustomKey("postDetail.id", id);
                return;
            }

            // Type 5 plays the preview. Any other type opens the main player for a result under
            // REQUEST_ID.
            if (postDetail.getTypepost() == 5) {
                playTrailer();
            } else {
                DetailFilmFragment.this.startBrotherForResult(MainPlayerFragment.newInstance(false, postDetail), MainPlayerFragment.REQUEST_ID);
            }
        });

        // Does the same as eventShare, so both the toolbar button and the share row send the share
        // link as plain text.
        btnShare.setOnClickListener(view -> {
            if (postDetail != null)
                if (postDetail.getShareLink() != null) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, postDetail.getShareLink());
                    startActivity(Intent.createChooser(sharingIntent, "Chia sẻ phim"));
                }
        });


        mLayoutRefresh.setEnableRefresh(false);
        mLayoutRefresh.setEnableLoadMore(false);

        // A missing userPost is treated as signed out. Otherwise the tap toggles the current My
        // list flag, and the success callbacks store the new flag and update the button.
        btnMyList.setOnClickListener(view -> {
            if (postDetail != null) {
                if (postDetail.getUserPost() == null) {
                    gotoLogin();
                    return;
                }
                if (postDetail.getUserPost().isAddMyPlayList()) {
                    mPresenter.removeMyList(id);
                } else {
                    mPresenter.addMyList(id);
                }
            }
        });

        btnTrailer.setOnClickListener(view -> playTrailer());

        btnUploadReview.setOnClickListener(view -> {
            if (!SharePrefUtils.instance().getLoginStatus()) {
                gotoLogin();
                return;
            }
            startBrotherFragment(UploadReviewFragment.newInstance(postDetail));
        });

        if (SharePrefUtils.instance().getConfigLoad() != null && SharePrefUtils.instance().getConfigLoad().isOnUpload()) {
            btnUploadReview.setVisibility(View.VISIBLE);
        } else btnUploadReview.setVisibility(View.INVISIBLE);

    }

    /**
     * Needs a loaded postDetail with a preview object. A null or empty preview URL shows a message
     * instead of opening the player.
     */
    private void playTrailer() {
        String urlPreview = postDetail.getPreviewUrl().getUrl();
        if (urlPreview != null && ValidateUtil.isNotEmpty(urlPreview)) {
            DetailFilmFragment.this.startBrotherFragment(MainPlayerFragment.newInstance(true, postDetail));
        } else showSnackBar("Chưa có trailer");
    }

    /**
     * Every reload of the detail goes through this method. The answer arrives in
     * onLoadDetailSucces.
     */
    private void loadContent() {
        mPresenter.loadDetailInfo(id);
    }

    @Override
    protected void initEvent() {
        tags.addOnTabSelectedListener(this);
    }

    /**
     * Handles three request codes. Code 1 comes back from image upload and refreshes the
     * collections page; the size check guards index 3. REQUEST_ID with RESULT_OK loads the detail
     * of the post the player returns.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (fragments.size() >= 4) {
                ((PerDetailExtendsFragment) fragments.get(3)).refreshRecyclerView();
            }
        }
        // gotoLogin answers under the same code: after a sign-in the detail is loaded again, so
        // its like and My list state are the user's.
        if (requestCode == LOGIN && resultCode == Activity.RESULT_OK) {
            loadContent();
        }
        if (requestCode == MainPlayerFragment.REQUEST_ID) {

            if (resultCode == Activity.RESULT_OK) {
                Post post = (Post) data.getSerializable("post");
                mPresenter.loadDetailInfo(post.getId());
            }

        }
    }

    /**
     * Signed out: asks for 20 related posts from offset 0 for the current id and type, which needs
     * postDetail to be loaded. Signed in: asks for the watch history first, and onGetPostSuccess
     * then asks for the related posts.
     */
    private void loadBottomData() {
        if (!SharePrefUtils.instance().getLoginStatus())
            mPresenter.getRelatedView(20, 0, id, postDetail.getTypepost());
        else
            mPresenter.getPostHistory(20, 0, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getTabViewSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        getTabViewUnSelected(tab);
    }

    /**
     * The offscreen limit equals the page count (4), so the ViewPager keeps every page alive while
     * the user swipes, and later calls can still push data into any of them by index.
     */
    private void setUpTag(List<Fragment> fragments) {
        mAdapter = new PagePopularAdapter(getChildFragmentManager(), fragments);

        mPager.setAdapter(mAdapter);
        mPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // attached after it.
        tags.setupWithViewPager(mPager);

        int tabCount = tags.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            tags.getTabAt(i).setCustomView(getTabView(i));
        }
        mPager.setCurrentItem(0);

        // Colours the tab that starts out selected, because selecting a tab through the pager does
        // not go through onTabSelected here.
        getTabViewSelected(tags.getTabAt(tags.getSelectedTabPosition()));
    }

    public View getTabView(int position) {
        // Inflated without a parent. The title comes from mListCate at the same position as the
        // tab.
        View v = LayoutInflater.from(_mActivity).inflate(R.layout.layout_tab_detail, null);
        CustomTextView tv = v.findViewById(R.id.txtTabDetail);
        tv.setText(mListCate.get(position).getName());
        return v;
    }


    public void getTabViewSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            CustomTextView tv = customView.findViewById(R.id.txtTabDetail);
            tv.setTextColor(CommonUtil.getColorFromRes(R.color.colorActiveBar, _mActivity));
        }

        // Position 3 is the collections tab. The upload button appears there only when the config
        // allows gallery uploads, and every other tab hides it.
        if (tab.getPosition() == 3) {
            if (SharePrefUtils.instance().getConfigLoad() != null)
                if (SharePrefUtils.instance().getConfigLoad().isUploadGallery()) {
                    btnUploadImage.setVisibility(View.VISIBLE);
                }
        } else {
            btnUploadImage.setVisibility(View.INVISIBLE);
        }

    }

    public void getTabViewUnSelected(TabLayout.Tab tab) {

        View customView = tab.getCustomView();
        if (customView != null) {
            CustomTextView tv = customView.findViewById(R.id.txtTabDetail);
            tv.setTextColor(CommonUtil.getColorFromRes(R.color.colorWhite, _mActivity));
        }
    }

    /**
     * Only swaps the icon between the liked and plain drawables. disLike uses the same two
     * drawables.
     */
    private void like(boolean isLike, long count) {
        if (isLike) {
            imgLike.setImageDrawable(CommonUtil.getDrawableFromRes(R.drawable.ic_liked, _mActivity));
        } else
            imgLike.setImageDrawable(CommonUtil.getDrawableFromRes(R.drawable.ic_like, _mActivity));
    }

    private void disLike(boolean isDis, long count) {
        if (isDis) {
            imgDisLike.setImageDrawable(CommonUtil.getDrawableFromRes(R.drawable.ic_liked, _mActivity));
        } else
            imgDisLike.setImageDrawable(CommonUtil.getDrawableFromRes(R.drawable.ic_like, _mActivity));
    }

    @Override
    public void onLoadDetailSucces(PostDetail post) {
        // Assigned before the null check, so a null answer clears the previous detail and leaves
        // the views as they were.
        this.postDetail = post;
        if (postDetail == null)
            return;
        // A bought item viewed while signed out shows a notice. Its confirm button reaches
        // onConfirm, which opens the login screen.
        if (post.isBuy()) {
            if (!SharePrefUtils.instance().getLoginStatus()) {
                DialogNotifi dialogNotifi = new DialogNotifi(getContext(), DetailFilmFragment.this);
                dialogNotifi.show();
                dialogNotifi.setData("Bạn chưa đăng nhập, hãy đăng nhập để hưởng miễn phí data", "");
                dialogNotifi.getmButtonConfirm().setText("Đăng nhập");
            }
        }
        // Without a userPost (signed out), both icons show the not-selected state.
        if (post.getUserPost() != null) {
            like(post.getUserPost().isLike(), post.getLike());
            disLike(post.getUserPost().isDislike(), post.getDislike());
        }
        else {
            like(false, post.getLike());
            disLike(false, post.getDislike());
        }

        // Set by onReloadPostDetail after a purchase, so the reload that follows goes straight
        // into the player.
        if (reloadFromBuyPackage) {
            DetailFilmFragment.this.startBrotherFragment(MainPlayerFragment.newInstance(false, postDetail));
        }

        // Called after postDetail is assigned, because the signed-out branch reads its post type.
        loadBottomData();
        // Page 1 is the reviews tab. Editorial reviews and user reviews are each passed on only
        // when they are non-null.
        PerDetailExtendsFragment fragment = (PerDetailExtendsFragment) fragments.get(1);
        if (postDetail.getPostReviews() != null) {
            fragment.setListReviewFilm(postDetail.getPostReviews());
        }
        if (postDetail.getUserReviews() != null) {
            fragment.setListUserReviewFilm(postDetail.getUserReviews());
        }



        txtNameFilm.setText(postDetail.getTitle());
        if (postDetail.getDuration() != null) {
            txtTime.setVisibility(View.VISIBLE);
            txtTime.setText(CommonUtil.caculateDurationMinus(postDetail.getDuration()) + " phút");
        } else {
            txtTime.setVisibility(View.INVISIBLE);
        }

        if (ValidateUtil.isNotEmpty(postDetail.getDescription())) {
            content = postDetail.getDescription();
            int length = content.length();
            // Descriptions longer than 500 characters start collapsed to their first half.
            // Example: 800 characters show characters 0 to 399 plus "....". Each tap swaps between
            // the full text and the half, and the shared flag isShowAllDescription records which
            // one is shown.
            if (length > 500) {
                contented = content.substring(0, length / 2);
                txtDescription.setText(contented + "....");
                txtDescription.setOnClickListener(view -> {
                    if (!isShowAllDescription) {
                        txtDescription.setText(content);
                    } else {
                        txtDescription.setText(contented + "....");
                    }
                    isShowAllDescription = !isShowAllDescription;
                });

            } else {
                txtDescription.setText(postDetail.getDescription());
                // Resets the listener so a short description does not keep the toggle from a
                // previously shown long one.
                txtDescription.setOnClickListener(view -> {
                });
            }

        } else txtDescription.setText("");

        // With no thumbnail, the image view keeps whatever it showed before.
        if (ValidateUtil.isNotEmpty(postDetail.getThumb2())) {
            Glide.with(this).load(postDetail.getThumb2()).fitCenter().into(imgThumb);
            imgThumb.setVisibility(View.VISIBLE);
        }

        // A year of 0 counts as unknown and hides the button.
        if (postDetail.getYearRelease() != 0) {
            btnYear.setText(postDetail.getYearRelease() + "");
            btnYear.setVisibility(View.VISIBLE);
        } else {
            btnYear.setText("");
            btnYear.setVisibility(View.INVISIBLE);
        }

        // A price of 0 is still shown; only null or negative values hide it.
        if (postDetail.getPrice() != null && postDetail.getPrice() >= 0) {
            txtPrice.setText(mUtils.convertMoney(postDetail.getPrice()) + " VND");
            txtPrice.setVisibility(View.VISIBLE);
        } else {
            txtPrice.setVisibility(View.INVISIBLE);
        }

        if (postDetail.getImdb() != null) {
            txtPoint.setText(postDetail.getImdb().getPoint() + "");
            layoutImdb.setVisibility(View.VISIBLE);
            if (postDetail.getImdb().getUrl() != null) {
                // The click handler is attached only when the rating has a URL, and it opens that
                // URL with ACTION_VIEW.
                layoutImdb.setOnClickListener(view -> {

                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(post.getImdb().getUrl()));
                    startActivity(intent);
                    showProgress();
                });
            }
        } else {
            layoutImdb.setVisibility(View.INVISIBLE);
        }


        // Joins the names with ", " and ends with ".". Example: "Ann" and "Bo" give "Ann, Bo.".
        if (postDetail.getDirectors() != null && postDetail.getDirectors().size() > 0) {
            String text = "";
            for (int i = 0; i < postDetail.getDirectors().size(); i++) {
                text += postDetail.getDirectors().get(i).getName();
                if (i < postDetail.getDirectors().size() - 1) {
                    text += ", ";
                } else text += ".";
            }

            String fullContent = "Đạo diễn:" + text;
            SpannableString spannableString = new SpannableString(fullContent);
            // names start right after the label prefix
            int idx = 9;
            // Each name gets its own span. Example: "Ann" covers offsets 9 to 12, then idx becomes
            // 9 + 3 + 2 = 14, and "Bo" covers 14 to 16.
            for (int i = 0; i < postDetail.getDirectors().size(); i++) {
                Author r = postDetail.getDirectors().get(i);
                // The boolean is true here and false for actors, so clicks reach onClickAuthor or
                // onClickActor respectively. The colour span keeps the link text in the view's
                // default colour.
                spannableString.setSpan(new SpecialClickableSpan(r.getName(), this, true), idx, idx + r.getName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(txtAuthor.getTextColors().getDefaultColor()), idx, idx + r.getName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The extra 2 skips the ", " separator between names.
                idx += r.getName().length() + 2;
            }
            txtAuthor.setText(spannableString);
            txtAuthor.setMovementMethod(LinkMovementMethod.getInstance());
        } else txtAuthor.setText("");

        if (ValidateUtil.isNotEmpty(postDetail.getAgeRelease())) {
            btnAge.setText(postDetail.getAgeRelease() + "");
            btnAge.setVisibility(View.VISIBLE);
        } else {
            btnAge.setText("");
            btnAge.setVisibility(View.INVISIBLE);
        }

        // Only null is checked, so an empty list still shows the label with no names.
        if (postDetail.getActors() != null) {
            String text = "";
            for (int i = 0; i < postDetail.getActors().size(); i++) {
                text += postDetail.getActors().get(i).getName();
                if (i < postDetail.getActors().size() - 1) {
                    text += ", ";
                } else {
                    text += ".";
                }
            }

            String fullContent = "Diễn viên:" + text;
            SpannableString spannableString = new SpannableString(fullContent);
            // The actor label is one character longer than the director label, so names start at
            // offset 10. Example: "Ann" covers 10 to 13.
            int idx = 10;
            for (int i = 0; i < postDetail.getActors().size(); i++) {
                Author r = postDetail.getActors().get(i);
                spannableString.setSpan(new SpecialClickableSpan(r.getName(), this, false), idx, idx + r.getName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(txtActors.getTextColors().getDefaultColor()), idx, idx + r.getName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                idx += r.getName().length() + 2;
            }

            txtActors.setText(spannableString);
            txtActors.setMovementMethod(LinkMovementMethod.getInstance());
        } else txtActors.setText("");

        // The soundtrack page is found by its type (1), not by its index.
        for (Fragment item : fragments) {
            PerDetailExtendsFragment i = (PerDetailExtendsFragment) item;
            if (i.getTypeView() == 1) {
                i.setListOST(post.getSoundTracks());
            }

        }
        loadViewBtnMyList();
    }

    /**
     * Without a userPost, the button keeps its current background.
     */
    private void loadViewBtnMyList() {
        if (postDetail != null) {
            if (postDetail.getUserPost() != null)
                if (postDetail.getUserPost().isAddMyPlayList())
                    btnMyList.setBackground(CommonUtil.getDrawableFromRes(R.drawable.btn_added_my_list, _mActivity));
                else
                    btnMyList.setBackground(CommonUtil.getDrawableFromRes(R.drawable.btn_my_list_grey, _mActivity));
        }
    }

    /**
     * Signed-in path: the history goes to the overview page, and then related posts are requested
     * so both lists fill in.
     */
    @Override
    public void onGetPostSuccess(List<Post> posts) {
        PerDetailExtendsFragment per = (PerDetailExtendsFragment) fragments.get(0);
        per.setListInfoViewContinue(posts);
        mPresenter.getRelatedView(20, 0, id, postDetail.getTypepost());
    }

    @Override
    public void onGetReleatedSuccess(List<PostDetail> postDetails) {

        // Drops related results after a type 3 post has been picked in onClickItem.
        if (typeFilmSelected == 3) return;
        PerDetailExtendsFragment per = (PerDetailExtendsFragment) fragments.get(0);
        per.setListInfoReleatedVideo(postDetails);
    }

    /**
     * Like and dislike exclude each other: a new like clears the dislike icon. An unlike leaves
     * the dislike icon alone.
     */
    @Override
    public void likeSuccess(Like like) {
        like(like.getIsLike(), 0);
        if (like.getIsLike())
            disLike(!like.getIsLike(), 0);
    }

    @Override
    public void disSuccess(Like like) {
        disLike(like.getIsDislike(), 0);
        if (like.getIsDislike())
            like(!like.getIsDislike(), 0);
    }

    /**
     * The cached userPost is updated too, so the next tap on My list calls removeMyList.
     */
    @Override
    public void addMyListSuccess(Like like) {
        if (like.getIsLike()) {
            showSnackBar(CommonUtil.getStringFromRes(R.string.like_video, _mActivity));
        }
        postDetail.getUserPost().setAddMyPlayList(true);
        addMyList(true);
    }

    @Override
    public void removeMyListSuccess(Like like) {
        postDetail.getUserPost().setAddMyPlayList(false);
        addMyList(false);
    }

    /** Shows the message in the payment dialog while it covers the page. */
    @Override
    public void showSnackBar(String message) {
        if (dialogPackagePayment != null && dialogPackagePayment.isShowing()) {
            dialogPackagePayment.showSnackBar(message);
        } else {
            super.showSnackBar(message);
        }
    }

    /**
     * Called after a package purchase succeeds; it opens the full player for the current detail.
     */
    @Override
    public void onBuySuccess() {
        startBrotherFragment(MainPlayerFragment.newInstance(false, postDetail));
    }

    /**
     * Image pages go to the collections tab at index 3.
     */
    @Override
    public void onLoadImageCollectionsSuccess(List<ImageCollection> imageCollections) {
        if (fragments.size() >= 4) {
            PerDetailExtendsFragment per = (PerDetailExtendsFragment) fragments.get(3);
            per.setListImageCollections(imageCollections);
        }
    }

    /**
     * Changes only the button background. Callers store the new flag on postDetail before calling
     * this method.
     */
    private void addMyList(boolean isAdded) {
        if (isAdded) {
            btnMyList.setBackground(CommonUtil.getDrawableFromRes(R.drawable.btn_added_my_list, _mActivity));
        } else {
            btnMyList.setBackground(CommonUtil.getDrawableFromRes(R.drawable.btn_my_list_grey, _mActivity));
        }

        // The MainFragment below this screen reloads all of its data so lists elsewhere reflect
        // the change to My List.
        MainFragment mainFragment = findFragment(MainFragment.class);
        if (mainFragment != null) {
            mainFragment.reloadAllData();
        }
    }

    /**
     * Type 4 posts and UserReview items open the review player. Any other post makes the cast
     * throw a ClassCastException, which is caught so the method falls through and shows that post
     * on this same page.
     */
    @Override
    public void onClickItem(Post post, boolean isReview) {
        if (post.getTypepost() == 4) {
            startBrotherFragment(MainPlayerFragment.newInstanceReview(false, post, true, postDetail));
            return;
        } else
            try {
                UserReview user = (UserReview) post;
                if (user != null) {
                    startBrotherFragment(MainPlayerFragment.newInstanceReview(false, post, true, postDetail));
                    return;
                }
            } catch (Exception e) {
            }


        // Replaces the shown post in place: new id, reload of the detail, new lower lists, and a
        // scroll back to the top.
        this.isReview = isReview;
        typeFilmSelected = post.getTypepost();
        System.out.printf("");
        this.id = post.getId();
        loadContent();
        loadBottomData();
        nested.scrollTo(0, 0);
    }

    /**
     * Signed-out users are sent to login instead of liking.
     */
    private void eventLike() {
        if (SharePrefUtils.instance().getLoginStatus()) {
            this.mPresenter.like(id);
        } else {
            gotoLogin();
        }
    }

    private void eventDisLike() {
        if (SharePrefUtils.instance().getLoginStatus()) {
            this.mPresenter.disLike(id);
        } else gotoLogin();
    }

    /**
     * Does nothing until a detail with a share link has loaded.
     */
    private void eventShare() {
        if (postDetail == null || postDetail.getShareLink() == null) return;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, postDetail.getShareLink());
        startActivity(Intent.createChooser(sharingIntent, "Chia sẻ phim"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only soundtrack clicks are handled; their Android link opens with ACTION_VIEW.
     */
    @Override
    public void onClick(Object object, boolean isOst) {
        System.out.println("");
        if (isOst) {
            OST ost = (OST) object;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ost.getLinkAndroid()));
            startActivity(intent);
        }
    }

    /**
     * Confirm button of the sign-in notice shown by onLoadDetailSucces.
     */
    @Override
    public void onConfirm() {
        gotoLogin();
    }


    /**
     * Kept so showSnackBar can route messages into the open dialog and onReloadPostDetail can
     * dismiss it.
     */
    private DialogPackagePayment dialogPackagePayment;
    private DetailFilmFragment instance;


    /**
     * The package id comes from the payment dialog, and the post id comes from the loaded detail.
     */
    @Override
    public void onBuyContent(int idPackage) {
        mPresenter.buyContent(postDetail.getId(), idPackage);
    }

    /**
     * Sets the flag before reloading, so onLoadDetailSucces opens the player when the new detail
     * arrives.
     */
    @Override
    public void onReloadPostDetail() {
        reloadFromBuyPackage = true;
        loadContent();
        dialogPackagePayment.dismiss();
    }

    /**
     * Matches by substring. Every actor whose name occurs in the clicked text opens an author page
     * with that actor's id.
     */
    @Override
    public void onClickActor(String string) {
        for (Author author : postDetail.getActors()) {
            if (string.contains(author.getName()))
                startBrotherFragment(AuthorInfoFragment.newInstance(author.getId()));
        }
    }

    @Override
    public void onClickAuthor(String string) {
        for (Author author : postDetail.getDirectors()) {
            if (string.contains(author.getName()))
                startBrotherFragment(AuthorInfoFragment.newInstance(author.getId()));
        }
    }

    /**
     * isShowAllDescription records whether the full description is shown. reloadFromBuyPackage
     * marks a reload that follows a purchase.
     */
    private boolean isShowAllDescription = false;
    private boolean reloadFromBuyPackage = false;

    /**
     * Paging for the collections tab: each page request carries the current post id.
     */
    @Override
    public void onLoadMore(int page, int size) {
        mPresenter.getImageCollections(page, size, id);
    }

    /**
     * Reached after the DataOpen sign-in started in initView; it loads the detail.
     */
    @Override
    public void onLoginSuccess() {
        loadContent();
    }

    private void showDialogLogin() {

    }

    @Override
    public void onClickSeeMore(TitleHome post) {

    }
}
