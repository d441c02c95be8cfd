/*
 * Hosts five tab screens (home, popular, rank, my list, review) as child fragments behind a bottom
 * bar, and turns launch arguments into navigation: a category, a film id, an open payload or a
 * login payload each start their screen once the view is built. initView binds views, registers on
 * the activity-scoped event bus and may add a draggable floating button. onActivityCreated then
 * creates or recovers the tab fragments in mFragments, indexed by the tab constants. Login and
 * logout return through onFragmentResult, which refreshes the avatar and reloads tab data. Banner
 * and notification dialogs call back here to open external intents.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.AppToApp.DataATA;
import com.soldanor.doomovie.domain.model.AppToApp.DataOpen;
import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.model.response.banner.BannerPopup;
import com.soldanor.doomovie.domain.model.response.banner.GetBannerPopupResponse;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.BottomBar;
import com.soldanor.doomovie.presentation.ui.custom.BottomBarTab;
import com.soldanor.doomovie.presentation.ui.dialog.DialogBanner;
import com.soldanor.doomovie.presentation.ui.dialog.DialogNotifi;
import com.soldanor.doomovie.presentation.ui.dialog.ViewPopupMenu;
import com.soldanor.doomovie.presentation.ui.event.TabSelectedEvent;
import com.soldanor.doomovie.retrofit.RetrofitInterface;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.flyco.animation.SlideEnter.SlideTopEnter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragment extends BaseFragment implements ViewPopupMenu.CallBack, HomeFragment.CallBack, DialogNotifi.ICallback, DialogBanner.ICallback {

    /**
     * Tab indices. They match the order tabs are added in setUpBottomBar and the slots of
     * mFragments, so a position from the bottom bar indexes mFragments directly.
     */
    public static final int REVIEW = 4;
    public static final int HOME = 0;
    public static final int MYLIST = 3;
    public static final int POPULAR = 1;
    public static final int RANK = 2;
    /**
     * Request code for ExtendFragment. Login uses the literal 1, so the two codes must stay
     * distinct for onFragmentResult to tell them apart.
     */
    private static final int START_LOGOUT = 2;
    @BindView(R.id.bottom_bar)
    BottomBar mBottomBar;
    @BindView(R.id.button_search)
    ImageButton mSearch;
    @BindView(R.id.layout_stream)
    RelativeLayout mMenu;
    @BindView(R.id.btnCategory)
    Button btnCategory;
    /**
     * Filled in onActivityCreated and null until then, so tab switching and reloadAllData depend
     * on that having run.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    CircleImageView mImgAvatar;
    @BindView(R.id.ic_avatar)
    CircleImageView ic_avatar;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    /**
     * Last scroll state reported by HomeFragment, kept so the header background is changed only
     * when the state flips.
     */
    private boolean isScrollToTop;
    private ViewPopupMenu popupMenu;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    /**
     * Display size in pixels, read in initView. It bounds dragging and decides which edge the
     * floating button snaps to.
     */
    int screenWith;
    int screenHeight;
    /**
     * Drag state for the floating button: the view position and the raw touch point at
     * ACTION_DOWN, from which each move's offset is computed.
     */
    float initialY = 0;
    float initialX = 0;
    float initialTouchX = 0;
    float initialTouchY = 0;
    int lastAction = 0;
    private WindowManager.LayoutParams layoutParams;
    private ViewGroup viewGroup;
    private CircleImageView imageView;
    /**
     * Set to this in initView so anonymous callbacks can pass the fragment itself as a dialog
     * callback, where this would mean the anonymous class.
     */
    private MainFragment instance;
    /**
     * Set when a drag strays 10 px or more from the down point. A release without it counts as a
     * tap.
     */
    boolean isMove = false;


    /**
     * Each factory stores one argument key that initView looks for. initView calls getArguments()
     * without a null check, so the fragment should be created through one of these factories.
     */
    public static MainFragment newInstanceCategory(String idCategory, String nameCategory) {
        System.out.println("json newInstance:" + idCategory);
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        args.putString("idCategory", idCategory);
        args.putString("category", nameCategory);
        fragment.setArguments(args);

        return fragment;
    }

    public static MainFragment newInstance(String idFilm) {
        System.out.println("json newInstance:" + idFilm);
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        args.putString("idFilm", idFilm);
        fragment.setArguments(args);

        return fragment;
    }

    public static MainFragment newInstance(DataOpen dataOpen) {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        args.putSerializable("open", dataOpen);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The DataATA id token is later handed to LoginFragment under request code 1 in initView.
     */
    public static MainFragment newInstance(DataATA ata) {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        args.putSerializable("login", ata);
        fragment.setArguments(args);

        return fragment;
    }

    public void openDetailFilm(String filmId) {
        startBrotherFragment(DetailFilmFragment.newInstance(filmId));
    }

    public void openCategory(PostCategory postCategory) {
        startBrotherFragment(FilmsGridViewFragment.newInstance(false, 2, postCategory));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initEvent() {
    }

    /**
     * The argument checks below run independently, in the order category, film id, open payload,
     * login payload. Any that are present each start their own screen.
     */
    @Override
    protected void initView() {
        instance = this;
        // Binding must come first, because setUpBottomBar and the listeners below use the bound
        // views.
        ButterKnife.bind(this, view);
        setUpBottomBar();
        // Registered here and unregistered in onDestroy, so refreshToolbar receives events for as
        // long as the fragment exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        screenWith = display.getWidth();
        screenHeight = display.getHeight();

        // An empty-string default stands for a missing argument. Only a non-empty id opens the
        // category grid.
        String idCategory = getArguments().getString("idCategory", "");
        if (!idCategory.equals("")) {
            PostCategory postCategory = new PostCategory();
            postCategory.setName(getArguments().getString("category", ""));
            postCategory.setId(idCategory);
            startBrotherFragment(FilmsGridViewFragment.newInstance(false, 2, postCategory));
        }
        String idFilmFromDeepLink = getArguments().getString("idFilm", "");
        System.out.println("JSON idFilmFromDeepLink:" + idFilmFromDeepLink);
        if (!idFilmFromDeepLink.equals("")) {
            startBrotherFragment(DetailFilmFragment.newInstance(idFilmFromDeepLink));
        }

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBrotherFragment(SearchFragment.newInstance(""));
            }
        });
        btnCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click and kept in popupMenu so that
                // onSelectCategory can hide it.
                popupMenu = new ViewPopupMenu(getContext(), MainFragment.this);
                popupMenu.gravity(Gravity.BOTTOM)
                        .anchorView(mSearch)
                        .showAnim(new SlideTopEnter())
                        .show();
                popupMenu.loadMenu(ViewPopupMenu.TYPE_PHIM_BO);
            }
        });

        mMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login. Logged-in users open ExtendFragment, whose OK
                // result under START_LOGOUT is handled as a logout in onFragmentResult.
                if (!SharePrefUtils.instance().getLoginStatus()){
                    gotoLogin();
                } else {
                    startBrotherForResult(ExtendFragment.newInstance(), START_LOGOUT);
                }
            }
        });

        DataOpen dataOpen = (DataOpen) getArguments().getSerializable("open");
        if (dataOpen != null) {
            startBrotherFragment(DetailFilmFragment.newInstance(dataOpen));
        }

        DataATA dataATA = (DataATA) getArguments().getSerializable("login");
        if (dataATA != null) {
            // When nested, the login screen is started through the parent fragment. Otherwise it
            // is started from this one, whose onFragmentResult handles request code 1.
            if (getParentFragment() != null){
                ((BaseFragment) getParentFragment()).startBrotherForResult(LoginFragment.newInstance(dataATA.getIdToken()), 1);
            } else {
                startBrotherForResult(LoginFragment.newInstance(dataATA.getIdToken()), 1);
            }
        }

        ////////// action moveable button /////
        if (SharePrefUtils.instance().getConfigLoad() != null && SharePrefUtils.instance().getConfigLoad().isSupport()) {
            // Built only when the stored config exists and reports support. Otherwise imageView
            // stays null, which the tab listener checks before toggling its visibility.
            imageView = new CircleImageView(getContext());
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.digilife_logo));
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            layoutParams.x = screenHeight / 2;
            layoutParams.y = 0;
            layoutParams.gravity = Gravity.LEFT;


            // The button's on-screen place is driven by setX and setY on the view inside
            // view_main. It starts half the screen height down from the top of view_main.
            imageView.setY(screenHeight / 2);
            imageView.setLayoutParams(layoutParams);
            viewGroup = view_main;
            viewGroup.addView(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBrotherFragment(new FragmentWebview());
                }
            });

            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Records the start point and returns true so this listener keeps receiving
                    // the rest of the gesture.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        isMove = false;
                        initialTouchX = (int) event.getRawX();
                        initialTouchY = (int) event.getRawY();
                        initialX = imageView.getX();
                        initialY = imageView.getY();
                        lastAction = event.getAction();
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                        // Example: down at raw (100, 400) and now at (106, 405). Both differences
                        // are under 10, so the gesture still counts as a tap.
                        if (Math.abs(initialTouchX - event.getRawX()) < 10 && Math.abs(initialTouchY - event.getRawY()) < 10) {
                            isMove = false;
                        } else {
                            isMove = true;
                        }

                        //Handle top screen
                        if (event.getRawY() < imageView.getHeight() + 100) {
                            // Drops moves whose raw y is under the button height plus 100, which
                            // keeps the button away from the top of the screen.
                            return false;
                        }
                        //Handle bottom screen
                        if (event.getRawY() > screenHeight - imageView.getHeight()) {
                            // Drops moves whose raw y would push the button past the bottom of the
                            // screen.
                            return false;
                        }

                        layoutParams.x = (int) (initialX + (event.getRawX() - initialTouchX));
                        layoutParams.y = (int) event.getRawY();
                        // The new position is the down-time position plus the finger's travel. For
                        // example, initialX 0, down at raw x 50 and now at 250 gives x 200.
                        imageView.setX( initialX + (event.getRawX() - initialTouchX));
                        imageView.setY(initialY + (event.getRawY() - initialTouchY));


                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                        lastAction = event.getAction();
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                        // A release with no real movement is treated as a tap and opens the web
                        // view.
                        if (!isMove) {
                            startBrotherFragment(new FragmentWebview());
                        }

                        lastAction = event.getAction();

                        // Snaps to the side where the finger was released, with the left half
                        // going to x 0. On a 1080 px screen, a release at raw x 300 is on the
                        // left.
                        if (event.getRawX() < screenWith / 2) {

                            // Steps one pixel at a time and updates initialX, so the next drag
                            // starts from the snapped place.
                            if (imageView.getX() < 0)
                                while (imageView.getX() < 0) {
                                    imageView.setX(imageView.getX() + 1);
                                    initialX = imageView.getX();
                                }

                            while (imageView.getX() > 0) {
                                imageView.setX(imageView.getX() - 1);
                                initialX = imageView.getX();
                            }

                        } else {
                            // The right-edge target is screenWith minus the button width, for
                            // example 1080 - 150 = 930.
                            if (imageView.getX() > screenWith - imageView.getWidth())
                                while (imageView.getX() > screenWith - imageView.getWidth()) {
                                    imageView.setX(imageView.getX() - 1);
                                    initialX = imageView.getX();
                                }

                            while (imageView.getX() < screenWith - imageView.getWidth()) {
                                imageView.setX(imageView.getX() + 1);
                                initialX = imageView.getX();
                            }

                        }
                        return true;
                    }
                    return false;
                }
            });

        }


        // Kiểm tra campaign banner
        checkBanner();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An existing HomeFragment child means the tab fragments were restored, so they are looked
        // up instead of added again.
        SupportFragment rootFrg = findChildFragment(HomeFragment.class);
        if (rootFrg == null) {
            mFragments[0] = HomeFragment.newInstance();
            ((HomeFragment) mFragments[0]).setmCallBack(this);
            mFragments[1] = PopularFragment.newInstance();
            // Slots 3 (my list) and 4 (review) are both film grids, told apart only by their
            // second argument, -1 and 1.
            mFragments[3] = FilmsGridViewFragment.newInstance(true, -1, new PostCategory());
            mFragments[4] = FilmsGridViewFragment.newInstance(true, 1, new PostCategory());
            mFragments[2] = RankFragment.newInstance();
            // Adds all five fragments to fl_tab_container with HOME shown. The others start hidden
            // and are later switched with showHideFragment.
            loadMultipleRootFragment(R.id.fl_tab_container, HOME,
                    mFragments[HOME], mFragments[POPULAR], mFragments[MYLIST], mFragments[RANK], mFragments[REVIEW]);
        } else {
            mFragments[HOME] = rootFrg;
            ((HomeFragment) mFragments[0]).setmCallBack(this);
            mFragments[POPULAR] = findChildFragment(PopularFragment.class);
            // Both grids share one class, so they are taken by their position among the grid
            // children instead of by class.
            mFragments[MYLIST] = findGridChild(0);
            mFragments[RANK] = findChildFragment(RankFragment.class);
            mFragments[REVIEW] = findGridChild(1);
        }
    }

    /**
     * Returns the film grid child at the given position in add order: 0 is my list, 1 is review.
     */
    private SupportFragment findGridChild(int index) {
        // seen counts only grid children. The post-increment compares the count before this child,
        // so index 0 matches the first grid. The method returns null when there are fewer than
        // index + 1 grids.
        int seen = 0;
        for (Object f : getChildFragmentManager().getFragments()) {
            if (f instanceof FilmsGridViewFragment && seen++ == index) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    private void setUpBottomBar() {
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_home, getString(R.string.home)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_burn, getString(R.string.popular)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_rank, getString(R.string.rank)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_my_list, getString(R.string.mylist)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_review, getString(R.string.review)));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {

                // A logged-out tap on my list opens login and returns before the tab is switched,
                // so the previous tab stays shown.
                if (position == MYLIST && !SharePrefUtils.instance().getLoginStatus()) {
                    gotoLogin();
                    return;
                }
                // The header and the floating button are visible only on the home tab.
                if (position != HOME) {
                    layoutHeader.setVisibility(View.GONE);
                    if (imageView != null) {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    layoutHeader.setVisibility(View.VISIBLE);
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                mBottomBar.allowSelectTag(position, prePosition);
                // position and prePosition are tab indices, which are also the mFragments slots.
                showHideFragment(mFragments[position], mFragments[prePosition]);


            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting the current tab posts its index on the activity-scoped bus.
                EventBusActivityScope.getDefault(_mActivity).post(new TabSelectedEvent(position));
            }
        });

    }

    private void checkBanner() {
        // Runs asynchronously with the stored login token. The response can arrive after the
        // fragment has lost its context, which is why getContext is checked before the dialog is
        // built.
        RetrofitInterface.getAPIHttpService().getBannerPopup(SharePrefUtils.instance().getLoginStatusToken()).enqueue(new Callback<GetBannerPopupResponse>() {
            @Override
            public void onResponse(Call<GetBannerPopupResponse> call, Response<GetBannerPopupResponse> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // successful
                        GetBannerPopupResponse res = response.body();
                        System.out.println("");
                        if (res.getBannerInfo().isCheck() && getContext() != null) {
                            // instance is passed rather than this, because here this is the
                            // Retrofit callback.
                            DialogBanner dialogBanner = new DialogBanner(getContext(), instance, instance, res.getBannerInfo());
                            dialogBanner.show();
                        }

                    }
                } else {
                    showSnackBar("");
                }

            }

            @Override
            public void onFailure(Call<GetBannerPopupResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The casts assume onActivityCreated filled the slots with a HomeFragment and two film grids.
     * It is called after both login and logout.
     */
    public void reloadAllData() {
        ((HomeFragment) mFragments[HOME]).getData();
        ((FilmsGridViewFragment) mFragments[MYLIST]).clearAndReload();
        ((FilmsGridViewFragment) mFragments[REVIEW]).clearAndReload();
    }

    public void goToHomePage() {
        mBottomBar.setCurrentItem(0);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request code 1 is the login screen. An isFirstLogin of 0 opens the interest picker,
        // while -1 (missing) or any other value does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                int isFirstLogin = data.getInt("isFirstLogin", -1);
                if (isFirstLogin != -1) {
                    if (isFirstLogin == 0) {
                        showPickInterest();
                    }
                }
            }
            // Offered once per device. The flag is set before the dialog shows, so later logins
            // skip it even if the dialog is dismissed. Confirming leads to onConfirm.
            if (!SharePrefUtils.instance().getLoginFirstInDevice() && !LoginFragment.isPackageInstalled(LoginFragment.packageName, getContext())) {
                SharePrefUtils.instance().setLoginFirstInDevice(true);
                final DialogNotifi dialogNotifi = new DialogNotifi(getContext(), instance);
                dialogNotifi.show();
                dialogNotifi.getmButtonConfirm().setText("Tải ngay");
                dialogNotifi.setData("Tải ngay ứng dụng DIGILIFE để trải nghiệm trọn vẹn cuộc sống số", "");
            }
            loadToolbar();
            reloadAllData();
            // Any exception from the cast or the survey call is printed and swallowed, so the rest
            // of the result handling is unaffected.
            try {
                ((MainActivity) getActivity()).getmPresenter().getKhaoSat();
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        } else if (requestCode == START_LOGOUT && resultCode == RESULT_OK) {
            loadToolbar();
            reloadAllData();
            showSnackBar("Đăng xuất thành công");
            gotoLogin();
        }

        // A failed login with result code 99 shows an error snack bar. Other non-OK codes show
        // nothing.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            if (resultCode == 99)
                showSnackBar("Có lỗi, vui lòng thử lại sau");
        }
    }

    private void loadToolbar() {
        // Falls back to the default drawable when the stored avatar is null or empty. Otherwise
        // Glide loads it asynchronously into ic_avatar.
        String avatar = SharePrefUtils.instance().getAvatar();
        if (avatar != null && !avatar.isEmpty()) {
            Glide.with(getContext()).load(avatar).into(ic_avatar);
        } else {
            ic_avatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_default_avatar));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the avatar each time this fragment becomes visible again, for example after
        // returning from another screen.
        loadToolbar();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back returns to home from any other tab and finishes the activity from home. Returning
        // true marks the event as handled.
        if (mBottomBar.getCurrentItemPosition() != 0) {
            mBottomBar.setCurrentItem(0);
        } else {
            _mActivity.finish();
        }
        return true;
    }

    /**
     * Refresh toolbar
     */
    @Subscribe
    public void refreshToolbar(BaseAuthenResponse event) {
        // Receives every BaseAuthenResponse posted on the activity-scoped bus while registered, on
        // the posting thread.
        loadToolbar();
    }

    /**
     * View popup menu
     */
    @Override
    public void onSelectCategory(Category category) {
        System.out.println("");
        // Opens the chosen category's grid and hides the popup, which was stored when the category
        // button showed it.
        startBrotherFragment(FilmsGridViewFragment.newInstanceCategory(false, 2, category, true));
        popupMenu.hide();
    }

    @Override
    public void onScrollToTo(boolean isScrollToTop) {
        // Called by HomeFragment while scrolling. The header is transparent at the top and black
        // otherwise.
        if (this.isScrollToTop != isScrollToTop) {
            if (isScrollToTop) {
                layoutHeader.setBackgroundResource(R.color.toolbarTransparent);
            } else {
                layoutHeader.setBackgroundResource(R.color.colorBlack);
            }
            this.isScrollToTop = isScrollToTop;
        }
    }

    private void showPickInterest() {
        startBrotherFragment(InterestPickFragment.newInstance());
    }

    @Override
    public void onConfirm() {//confirm notification
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens the store listing for LoginFragment.packageName, the app offered by the
        // notification dialog.
        i.setData(Uri.parse("market://details?id=" + LoginFragment.packageName));
        startActivity(i);
    }

    @Override
    public void onRegister(BannerPopup data) {
        // Opens the SMS app with the banner's target as the recipient and its package code as the
        // message text.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", data.getTarget());
        smsIntent.putExtra("sms_body",data.getPackageCode());
        startActivity(smsIntent);
    }

    @Override
    public void onDetail(BannerPopup data) {
        // Opens the banner's link in whichever app handles that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink())));
    }
}
