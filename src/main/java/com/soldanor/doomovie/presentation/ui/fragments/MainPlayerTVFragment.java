/*
 * Plays a live TV channel in JW Player and shows the other channels of the given list in a
 * two-column grid for switching. onCreate reads the starting channel and the list from the
 * fragment arguments and requests that channel's stream URL. initView binds the views, configures
 * the player and fills the grid. When a stream response arrives, its URL is loaded as a one-source
 * playlist item and played. Tapping a grid channel repeats the request, cancelling any call still
 * pending so that only the newest answer is played. Player events drive the toolbar and fullscreen
 * state, and lifecycle callbacks forward pause, resume and destroy to the player.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.request.TvRequest;
import com.soldanor.doomovie.domain.model.response.playlist.PlayList;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.PostLink;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.domain.model.response.tv.PlayTV;
import com.soldanor.doomovie.domain.model.response.tv.PlayTVResponse;
import com.soldanor.doomovie.domain.model.response.tv.TV;
import com.soldanor.doomovie.presentation.presenter.IMainPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterContentPlayer;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHomeChild;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPlayerPlaylist;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.NonTouchToolBar;
import com.soldanor.doomovie.retrofit.RetrofitInterface;
import com.soldanor.doomovie.util.DensityUtil;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.SkinConfig;
import com.longtailvideo.jwplayer.events.BufferEvent;
import com.longtailvideo.jwplayer.events.CaptionsChangedEvent;
import com.longtailvideo.jwplayer.events.CaptionsListEvent;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ControlBarVisibilityEvent;
import com.longtailvideo.jwplayer.events.ControlsEvent;
import com.longtailvideo.jwplayer.events.DisplayClickEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.LevelsChangedEvent;
import com.longtailvideo.jwplayer.events.MetaEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.VisualQualityEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the presenter's view, as a callback target for the adapters and as a listener for many
 * player events. Only the listeners added in setUpJwPlayer and onResume actually receive events.
 */
public class MainPlayerTVFragment extends BaseFragment implements IMainPlayerPresenter.IMainPlayerView,
        VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnReadyListener,
        VideoPlayerEvents.OnBufferListener, AdapterPlayerPlaylist.Callback,
        AdapterContentPlayer.Callback, VideoPlayerEvents.OnControlsListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnDisplayClickListener,
        VideoPlayerEvents.OnControlBarVisibilityListener, VideoPlayerEvents.OnFullscreenListener,
        ContentPlayerFragment.CallBack,
        VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnLevelsChangedListener,
        VideoPlayerEvents.OnVisualQualityListener, AdapterHomeChild.OnClick {

    /**
     * newInstance writes the arguments under these keys and onCreate reads them back, so the two
     * places must use the same keys.
     */
    private static final String ARG_TV = "tv";
    private static final String ARG_LIST = "tvList";
    @BindView(R.id.jw_player)
    JWPlayerView mPlayer;
    @BindView(R.id.img_video)
    ImageView mImgVideo;
    @BindView(R.id.layout_playlist)
    LinearLayout mLayoutPlaylist;
    @BindView(R.id.layout_main_player)
    RelativeLayout mLayoutMainPlayer;
    @BindView(R.id.text_name_playlist)
    CustomTextView mTextName;
    @BindView(R.id.text_num_video)
    CustomTextView mTextNumVideo;
    @BindView(R.id.layout_list_video)
    RelativeLayout layoutPlayListVideo;
    @BindView(R.id.img_mui_ten)
    ImageButton mImgMuiTen;
    @BindView(R.id.rcl_play_list)
    RecyclerView mRclPlayList;
    @BindView(R.id.button_back)
    ImageButton button_back;
    @BindView(R.id.loading_indicator)
    AVLoadingIndicatorView loadingAV;
    @BindView(R.id.txtNameToolbar)
    CustomTextView txtNameToolbar;
    @BindView(R.id.button_right)
    ImageButton button_right;
    @BindView(R.id.toolbar_main)
    NonTouchToolBar toolbar;
    @BindView(R.id.toolbar_logo)
    NonTouchToolBar toolbarLogo;
    @BindView(R.id.logoLeft)
    ImageView logoLeft;
    @BindView(R.id.logoRight)
    ImageView logoRight;
    @BindView(R.id.btnAdd10)
    Button btnAdd10;
    @BindView(R.id.btnAddFull)
    Button btnAddFull;
    /**
     * Id of the last post chosen through onSelectPost, which is then passed to the presenter.
     */
    private String id = "";
    /**
     * Becomes true on the first completion event and is not reset anywhere in this class.
     */
    private boolean isWatch = false;
    /**
     * Tracks the lifecycle state: false after onResume and true after onPause.
     */
    private boolean isPause;
    private Timer mTimer = new Timer();
    private IMainPlayerPresenter mPresenter;
    private List<Post> mListPlay = new ArrayList<>();
    private Post post;
    private PlaylistItem playlistItem;
    private boolean isPlay;
    private boolean isReview = false;
    private boolean isUserReview = false;
    /**
     * Mirrors the last fullscreen event. The back button uses it to decide between leaving
     * fullscreen and navigating away.
     */
    private boolean isFullScreen = false;
    private boolean isFromSearch = false;
    private DataSource.Factory dataSourceFactory;
    private AdapterHomeChild mAdapter;
    private ArrayList<TV> tvList;
    /**
     * The channel whose stream was last requested, taken first from the arguments and then from
     * grid taps.
     */
    private TV tvPlaying;
    /**
     * The most recent stream request. Both callbacks compare the delivered call against it and
     * drop any result from an older call.
     */
    private Call<PlayTVResponse> mPlayTvCall;


    /**
     * Both the channel and the list are stored as Serializable arguments so they survive the
     * fragment being recreated.
     */
    public static MainPlayerTVFragment newInstance(TV tv, ArrayList<TV> tvList) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TV, tv);
        args.putSerializable(ARG_LIST, tvList);
        MainPlayerTVFragment fragment = new MainPlayerTVFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the arguments set by newInstance. Without them, getArguments() returns
        // null and this line throws.
        this.tvList = (ArrayList<TV>) getArguments().getSerializable(ARG_LIST);
        this.tvPlaying = (TV) getArguments().getSerializable(ARG_TV);
        // Starts fetching the stream before the view exists, so the network request overlaps with
        // view creation.
        getInfoPlayTV(tvPlaying);
    }

    @Override
    protected void initView() {
        // This fills the @BindView fields from the inflated view and must run before any of them
        // is used below.
        ButterKnife.bind(this, view);
        //Setup toolbar
        button_right.setVisibility(View.INVISIBLE);
        toolbar.setClickable(false);
        toolbar.setFocusable(false);

        setUpJwPlayer();
        mPresenter = PresenterInjection.getInjection().newMainPlayerPresenter(this);
        // While the player is fullscreen, back only leaves fullscreen. Otherwise it leaves the
        // screen.
        button_back.setOnClickListener(view -> {
            if (!isFullScreen) {
                onBack();
            } else {
                mPlayer.setFullscreen(false, false);
            }

        });
        btnAddFull.setVisibility(View.INVISIBLE);
        btnAdd10.setVisibility(View.INVISIBLE);
        logoLeft.setVisibility(View.INVISIBLE);
        layoutPlayListVideo.setVisibility(View.VISIBLE);
        mPlayer.addOnReadyListener(this);

        // The spinner stays visible until onPlay or a request failure hides it.
        loadingAV.smoothToShow();

        // The grid has two columns, so channels are laid out in rows of two.
        mRclPlayList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Each channel is wrapped in a Home entry so the shared home-list adapter can show it, and
        // item clicks come back through onClick. tvList must not be null here; an empty list gives
        // an empty grid.
        List<Home> list = new ArrayList<>();
        for (TV tv : tvList) {
            list.add(new Home(0, tv));
        }
        mAdapter = new AdapterHomeChild(list, null, new TitleHome("", "", "", 4));
        mAdapter.setOnClick(this);
        mRclPlayList.setAdapter(mAdapter);
    }

    private void setUpJwPlayer() {
        // The skin is read from a CSS file bundled in the app assets, and video titles are not
        // shown on the player.
        SkinConfig skin = new SkinConfig.Builder()
                .name("yc-jwplayer")
                .url("file:///android_asset/jwplayer/jwplayskin.css")
                .build();
        PlayerConfig config = new PlayerConfig.Builder()
                .displayTitle(false)
                .skinConfig(skin)
                .build();
        mPlayer.setup(config);
        mPlayer.setVisibility(View.VISIBLE);
        mPlayer.getControls();

        mPlayer.setFullscreenHandler(new DefaultFullscreenHandler(_mActivity, mPlayer));
        // Whenever the stream's quality levels change, for example after a new channel loads,
        // playback is started again.
        mPlayer.addOnLevelsChangedListener(new VideoPlayerEvents.OnLevelsChangedListener() {
            @Override
            public void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
                mPlayer.play();
            }
        });
        mPlayer.getConfig().setNextUpDisplay(true);
        //Add listener
        mPlayer.addOnCompleteListener(this);
        mPlayer.addOnFullscreenListener(this);
        mPlayer.addOnDisplayClickListener(this);
        mPlayer.addOnControlsListener(this);
        mPlayer.addOnCaptionsListListener(this);
        mPlayer.addOnControlBarVisibilityListener(this);
        mPlayer.addOnMetaListener(this);
        mPlayer.addOnCaptionsChangedListener(this);
        mPlayer.addOnErrorListener(this);
        mPlayer.addOnVisualQualityListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These four listeners are attached on each resume and detached in onStop, so they receive
        // events while the fragment is started.
        mPlayer.addOnPlayListener(this);
        mPlayer.addOnPauseListener(this);
        mPlayer.addOnCompleteListener(this);
        mPlayer.addOnBufferListener(this);
        mPlayer.onResume();
        isPause = false;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Builds the request from the channel's content id and mf code and sends it with the saved
     * login token.
     */
    private void getInfoPlayTV(TV tv) {
        TvRequest request = new TvRequest(tv.getContentId(), tv.getMfCode());
        // The earlier request is cancelled so that quick successive taps cannot let an older
        // channel's stream replace the one chosen last.
        if (mPlayTvCall != null) {
            mPlayTvCall.cancel();
        }
        mPlayTvCall = RetrofitInterface.getAPIService().playTv(SharePrefUtils.instance().getLoginStatusToken(), request);
        mPlayTvCall.enqueue(new Callback<PlayTVResponse>() {
            @Override
            public void onResponse(Call<PlayTVResponse> call, Response<PlayTVResponse> response) {
                // The response is ignored if a newer request has replaced this call or if the call
                // was cancelled.
                if (call != mPlayTvCall || call.isCanceled()) {
                    return;
                }
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                onGetPlayTVSuccess(response.body().getData());
            }

            @Override
            public void onFailure(Call<PlayTVResponse> call, Throwable t) {
                if (call != mPlayTvCall || call.isCanceled()) {
                    return;
                }
                // On a network failure the spinner is hidden and a fixed error message is shown in
                // a snackbar.
                loadingAV.smoothToHide();
                showSnackBar("Có lỗi vui lòng thử lại sau");
            }
        });
    }

    private void onGetPlayTVSuccess(PlayTV playTV) {
        // Null data is ignored, and the current playback stays as it is.
        if (playTV == null) {
            return;
        }
        List<MediaSource> mediaSources = new ArrayList<>();
        // The stream URL becomes the single source of a new playlist item with an empty title,
        // which replaces whatever the player had loaded before.
        MediaSource source = new MediaSource();
        source.setFile(playTV.getUrl());
        mediaSources.add(source);
        playlistItem = new PlaylistItem.Builder()
                .sources(mediaSources)
                .title("")
                .build();
        mPlayer.load(playlistItem);
        // The layout that covers the player is hidden once a stream is loaded.
        mLayoutMainPlayer.setVisibility(View.GONE);
        mPlayer.play();
    }

    @Override
    public void onGetPlayListDetailSuccess(PlayList response) {
        mTextName.setText(response.getName());
        // The count is shown with the suffix " videos"; for example, a total of 12 shows as "12
        // videos".
        mTextNumVideo.setText(response.getTotalVideo() + " videos");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The logo toolbar is hidden on every configuration change, and the main toolbar is shown
        // while the player is fullscreen.
        toolbarLogo.setVisibility(View.GONE);
        if (mPlayer.getFullscreen()) {
            int width = DensityUtil.getScreenW(getContext());
            int height = DensityUtil.getScreenH(getContext());
            int bt10X = (int) btnAddFull.getX();


            toolbar.setVisibility(View.VISIBLE);


        }

        if (isPlay && !isPause) {

        }

        // Orientation drives fullscreen: portrait leaves it and landscape enters it. The
        // getFullscreen checks skip calls that would not change the state.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mPlayer.getFullscreen()) {

                mPlayer.setFullscreen(false, true);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mPlayer.getFullscreen()) {
                mPlayer.setFullscreen(true, true);
            }
        }

    }


    @Override
    public boolean onBackPressedSupport() {
        // While fullscreen, back is consumed by leaving fullscreen and true is returned. Otherwise
        // the base class handles it.
        if (mPlayer.getFullscreen()) {
            mPlayer.setFullscreen(false, true);
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused along with the fragment, and isPause records that state for
        // onConfigurationChanged.
        mPlayer.onPause();
        isPause = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPlayer.removeOnPlayListener(this);
        mPlayer.removeOnPauseListener(this);
        mPlayer.removeOnCompleteListener(this);
        mPlayer.removeOnBufferListener(this);
        mTimer.cancel();
    }

    @Override
    public void onDestroy() {
        // Any pending stream request is cancelled before the player is destroyed. The isCanceled
        // checks in the callbacks then keep a late result from reaching the destroyed player.
        if (mPlayTvCall != null) {
            mPlayTvCall.cancel();
        }
        mPlayer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mPlayer.pause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPlayer.play();
    }

    @Override
    public void onComplete(CompleteEvent completeEvent) {
        if (!isWatch) {
            isWatch = true;
        }
    }

    @Override
    public void onReady(ReadyEvent readyEvent) {
        System.out.println("");
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        mPlayer.setVisibility(View.VISIBLE);
        loadingAV.smoothToHide();
    }

    @Override
    public void onLoadViewDone() {

    }

    @Override
    public void onGetPostLinkSuccess(PostLink response) {

    }

    @Override
    public void onPause(PauseEvent pauseEvent) {

    }

    @Override
    public void onSelectPost(String id, int accessLevel) {
        this.id = id;
        mPresenter.getPostDetail(this.id);
    }

    @Override
    public void onClickItem(Post post, boolean isPlayListVideo) {
        System.out.println("");
    }



    @Override
    public void onControls(ControlsEvent controlsEvent) {
        System.out.println("");
    }

    @Override
    public void onGetPostSuccess(PostDetail response) {

    }

    @Override
    public void onDisplayClick(DisplayClickEvent displayClickEvent) {
        System.out.println("");
    }

    @Override
    public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
        System.out.printf("");
        // The main toolbar follows the player's control bar, showing and hiding together with it.
        toolbar.setVisibility(controlBarVisibilityEvent.isVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        System.out.println("");
        // Records the fullscreen state that the back button reads.
        isFullScreen = fullscreenEvent.getFullscreen();
        if (mPlayer.getFullscreen()) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMeta(MetaEvent metaEvent) {
        System.out.println("");
    }

    @Override
    public void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        System.out.println("");
    }

    @Override
    public void onCaptionsList(CaptionsListEvent captionsListEvent) {
        System.out.printf("");
    }

    @Override
    public void onBuffer(BufferEvent bufferEvent) {

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onError(ErrorEvent errorEvent) {

    }

    @Override
    public void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        System.out.println("");
    }

    @Override
    public void onVisualQuality(VisualQualityEvent visualQualityEvent) {
        System.out.println("");
    }

    @Override
    public void onGetPlayListSuccess(List<PostDetail> postDetailList) {

    }

    @Override
    public void onClick(Object item) {
        System.out.println("");
        this.tvPlaying = (TV) item;
        getInfoPlayTV(tvPlaying);
    }

    @Override
    public void onClickSeeMore(TitleHome title) {

    }

    @Override
    public void onGetReviewSuccess(Review reviews) {

    }
}
