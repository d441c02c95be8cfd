/*
 * Hosts a video screen that plays a movie, episode, review, user review or trailer in a JW Player
 * view and shows details in a child content fragment. initView reads the arguments, sets up the
 * player and presenter, and calls progressView, which picks the mode. Data then flows from
 * progressData through presenter requests into onGetPostSuccess, onGetReviewSuccess and
 * onGetPostLinkSuccess, which build a PlaylistItem and load and play it. Shared fields (id,
 * type_post, post, postDetail, playlistItem, captions) carry state between these callbacks. Player
 * events keep a per-second play counter and the fullscreen state current, and onStop and
 * onClickItem report the playback position.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.playlist.PlayList;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.postdetail.PostLink;
import com.soldanor.doomovie.domain.model.response.postdetail.Track;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.domain.model.response.review.Review;
import com.soldanor.doomovie.presentation.presenter.IMainPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterContentPlayer;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPlayerPlaylist;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.NonTouchToolBar;
import com.soldanor.doomovie.util.DensityUtil;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.WidevineMediaDrmCallback;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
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
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.captions.Caption;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.playlists.MediaType;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the player event listeners itself; setUpJwPlayer, initView and onResume register it,
 * and onStop removes the play, pause, complete and buffer ones again.
 */
public class MainPlayerFragment extends BaseFragment implements IMainPlayerPresenter.IMainPlayerView,
    VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener,
    VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnBufferListener, AdapterPlayerPlaylist.Callback,
    AdapterContentPlayer.Callback,
    VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnDisplayClickListener,
    VideoPlayerEvents.OnControlBarVisibilityListener, VideoPlayerEvents.OnFullscreenListener,
    ContentPlayerFragment.CallBack, VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnCaptionsChangedListener,
    VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnLevelsChangedListener,
    VideoPlayerEvents.OnVisualQualityListener {

  private static final String ID_POST = "id_post";
  private static final String TYPE_POST = "type";

  @BindView(R.id.jw_player)
  JWPlayerView mPlayer;
  @BindView(R.id.rcl_play_list)
  RecyclerView mRclPlayList;
  @BindView(R.id.img_video)
  ImageView mImgVideo;
  @BindView(R.id.text_num_video)
  CustomTextView mTextNumVideo;
  @BindView(R.id.text_name_playlist)
  CustomTextView mTextName;
  @BindView(R.id.img_mui_ten)
  ImageButton mImgMuiTen;
  @BindView(R.id.layout_list_video)
  RelativeLayout layoutPlayListVideo;
  @BindView(R.id.layout_main_player)
  RelativeLayout mLayoutMainPlayer;
  @BindView(R.id.toolbar_main)
  NonTouchToolBar toolbar;
  @BindView(R.id.toolbar_logo)
  NonTouchToolBar toolbarLogo;
  @BindView(R.id.button_back)
  ImageButton button_back;
  @BindView(R.id.btnAdd10)
  Button btnAdd10;
  @BindView(R.id.btnAddFull)
  Button btnAddFull;
  @BindView(R.id.button_right)
  ImageButton button_right;
  @BindView(R.id.txtNameToolbar)
  CustomTextView txtNameToolbar;
  @BindView(R.id.logoRight)
  ImageView logoRight;
  @BindView(R.id.logoLeft)
  ImageView logoLeft;

  @BindView(R.id.layout_playlist)
  LinearLayout mLayoutPlaylist;

  @BindView(R.id.loading_indicator)
  AVLoadingIndicatorView loadingAV;

  /**
   * Argument key read in onCreate into id_playlist.
   */
  private static final String ID_PLAYLIST = "id_playlist";
  private DataSource.Factory dataSourceFactory;
  private SimpleExoPlayer simpleExoPlayer;
  private PlaylistItem playlistItem;
  private List<Caption> captions;

  private IMainPlayerPresenter mPresenter;
  private PostDetail postDetail;
  private ContentPlayerFragment contentPlayerFragment;

  /**
   * Id of the post or episode whose detail was last requested or played; starts empty and is set
   * by progressData, onGetPostSuccess, onSelectPost and onClickItem, and is the id sent with the
   * watch-time reports.
   */
  private String id = "";
  private String id_playlist = "";
  private boolean isTrailer = false;
  /**
   * True between onPlay and the next pause, buffer or complete event; the timer counts only while
   * it is true.
   */
  private boolean isPlayer = false;
  /**
   * Set once the player first completes a video and passed to postLastWatchTime, so the report
   * tells whether the end was reached.
   */
  private boolean isWatch = false;
  /**
   * Incremented by one on each timer tick while isPlayer is true, so it holds whole seconds of
   * play rather than milliseconds.
   */
  private int milisecond = 0;
  private boolean show = false;
  /**
   * Index of the current item in mListPlay, or -1 when none has been matched.
   */
  private int position = -1;
  /**
   * Post type that selects branches: -1 until progressData sets it, 6 for a user review, and
   * otherwise the type of post or postDetail (2, 3 and 4 get special handling).
   */
  private int type_post = -1;
  private static final String TRAILER = "TRAILER";
  private AdapterPlayerPlaylist mAdapter;
  /**
   * Created with the fragment; initView schedules the counter task on it and onStop cancels it.
   */
  private Timer mTimer = new Timer();
  private boolean isPlay;
  private boolean isPause;
  private List<Post> mListPlay = new ArrayList<>();
  public static int REQUEST_ID = 202020;
  private Post post;
  private boolean isReview = false;
  /**
   * True only when post was successfully cast to UserReview in progressView.
   */
  private boolean isUserReview = false;
  /**
   * Mirrors the last FullscreenEvent; the back button reads it to decide between leaving and
   * exiting fullscreen.
   */
  private boolean isFullScreen = false;
  /**
   * Set when a review post arrives without its review list and no parent supplies one, so the
   * detail has to be fetched; onGetPostSuccess and onClickItem then take a different path.
   */
  private boolean isFromSearch = false;

  /**
   * Regular or trailer mode: the given detail becomes postDetail and is played without a first
   * detail fetch when isTrailer is true.
   */
  public static MainPlayerFragment newInstance(boolean isTrailer, PostDetail postDetail) {
    Bundle args = new Bundle();
    args.putBoolean(TRAILER, isTrailer);
    args.putSerializable("POSTDETAIL", postDetail);
    MainPlayerFragment fragment = new MainPlayerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Review mode without a parent post; if post carries no review list, progressData fetches the
   * detail and marks isFromSearch.
   */
  public static MainPlayerFragment newInstanceReview(boolean isTrailer, Post post, boolean isReview) {
    Bundle args = new Bundle();
    args.putBoolean(TRAILER, isTrailer);
    args.putSerializable("POST", post);
    args.putBoolean("isReview", isReview);
    MainPlayerFragment fragment = new MainPlayerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Review mode with a parent post whose user reviews or post reviews are copied onto post, so the
   * matching item can be played without a fetch.
   */
  public static MainPlayerFragment newInstanceReview(boolean isTrailer, Post post, boolean isReview, PostDetail postParent) {
    Bundle args = new Bundle();
    args.putBoolean(TRAILER, isTrailer);
    args.putSerializable("POST", post);
    args.putBoolean("isReview", isReview);
    args.putSerializable("POSTPARENT", postParent);
    MainPlayerFragment fragment = new MainPlayerFragment();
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
    // isReview is read here, and progressView uses it first to choose the mode.
    id_playlist = getArguments().getString(ID_PLAYLIST);
    isReview = getArguments().getBoolean("isReview", false);
  }

  @Override
  protected void initView() {
    // Binding must come before any view field is touched, including mPlayer in setUpJwPlayer.
    ButterKnife.bind(this, view);
    isTrailer = getArguments().getBoolean(TRAILER);
    postDetail = (PostDetail) getArguments().getSerializable("POSTDETAIL");
    post = (Post) getArguments().getSerializable("POST");

    button_right.setVisibility(View.INVISIBLE);

    toolbar.setClickable(false);
    toolbar.setFocusable(false);

    setUpJwPlayer();

    // Must exist before progressView runs below, since progressData and onGetPostSuccess can call
    // the presenter.
    mPresenter = PresenterInjection.getInjection().newMainPlayerPresenter(this);

    if (mTimer == null) {
      mTimer = new Timer();
    }

    // counts the seconds spent playing
    mTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (isPlayer) {
          milisecond += 1;
        }
      }
    }, 1000, 1000);

    button_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // In fullscreen the back button only leaves fullscreen; otherwise it leaves the screen.
        if (!isFullScreen) {
          MainPlayerFragment.this.onBack();
        } else {
          mPlayer.setFullscreen(false, false);
        }
      }
    });

    // Chooses the mode; needs the bound views, the arguments read above and the presenter.
    progressView();
    btnAdd10.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both buttons add 10 to the current player position; both are hidden further down.
        mPlayer.seek(mPlayer.getPosition() + 10);
      }
    });

    btnAddFull.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPlayer.seek(mPlayer.getPosition() + 10);
      }
    });

    mPlayer.addOnReadyListener(this);

    btnAddFull.setVisibility(View.INVISIBLE);
    btnAdd10.setVisibility(View.INVISIBLE);

    toolbar.setVisibility(View.INVISIBLE);

    // Hidden again in onPlay once playback starts.
    loadingAV.smoothToShow();
  }

  /**
   * Review mode casts post to UserReview: a non-null result marks a user review with type 6, while
   * a ClassCastException is caught and leaves the regular review path. Review and regular modes
   * load ContentPlayerFragment into frame_info_video with id still empty, and progressData is not
   * called here but from onLoadViewDone. Trailer mode creates no child, so contentPlayerFragment
   * stays null and progressData runs at once.
   */
  private void progressView() {
    if (isReview) {
      try {
        UserReview userReview = (UserReview)post;
        if (userReview != null) {
          isUserReview = true;
          type_post = 6;
        }
      } catch (Exception e) {
        System.out.println("khong phai userReview");
      }

      if (isUserReview) {
        mLayoutPlaylist.setVisibility(View.GONE);
        contentPlayerFragment = ContentPlayerFragment.newInstance(id, 6);
        contentPlayerFragment.setmCallback(this);
        contentPlayerFragment.setCallBack(this);
        loadRootFragment(R.id.frame_info_video, contentPlayerFragment);
      } else {
        mLayoutPlaylist.setVisibility(View.GONE);
        contentPlayerFragment = ContentPlayerFragment.newInstance(id, post.getTypepost());
        contentPlayerFragment.setPostID(post.getPost());
        contentPlayerFragment.setmCallback(this);
        contentPlayerFragment.setCallBack(this);
        loadRootFragment(R.id.frame_info_video, contentPlayerFragment);
      }

    } else if (isTrailer) {
      mLayoutPlaylist.setVisibility(View.GONE);

      progressData();
    } else {
      mLayoutPlaylist.setVisibility(View.GONE);
      contentPlayerFragment = ContentPlayerFragment.newInstance(id, postDetail.getTypepost());
      contentPlayerFragment.setPostDetail(postDetail);
      contentPlayerFragment.setmCallback(this);
      contentPlayerFragment.setCallBack(this);
      loadRootFragment(R.id.frame_info_video, contentPlayerFragment);
    }
  }

  /**
   * For a post that is not a UserReview the cast throws ClassCastException, which progressData
   * catches to take the regular review path. When a parent is given, its user reviews are copied
   * onto post, so onClickItem's type 6 branch can search them, and post itself is shown as a
   * PostDetail. Without a parent nothing is shown.
   */
  private void callToViewUserReview() {
    UserReview userReview = (UserReview) post;
    if (userReview != null) {
      PostDetail parentPost = (PostDetail) getArguments().getSerializable("POSTPARENT");
      if (parentPost != null) {
        if (parentPost.getUserReviews() != null) {
          List<PostDetail> listReview = new ArrayList<>(parentPost.getUserReviews());
          post.setPostReviews(listReview);
        }
        onGetPostSuccess((PostDetail)post);
      }
    }
  }

  /**
   * Review posts go through callToViewUserReview first; the catch handles plain reviews.
   * Non-review modes need postDetail, and a trailer plays it directly.
   */
  private void progressData() {
    if (isReview) {
      try {
        callToViewUserReview();
      } catch (Exception e) {
        System.out.println("K phải user review rồi");
        if (post == null) {
          return;
        }
        // Plain review: type and id come from the post itself, so the loop below looks for the
        // entry that matches the post.
        type_post = post.getTypepost();
        id = post.getId();

        if (post.getPostReviews() == null) {
          // Takes the parent's review list and calls progressData again; that second pass throws
          // in callToViewUserReview again and then finds the list present.
          PostDetail parentPost = (PostDetail) getArguments().getSerializable("POSTPARENT");
          if (parentPost != null && parentPost.getPostReviews() != null) {
            if (parentPost.getPostReviews() != null) {
              post.setPostReviews(parentPost.getPostReviews());
            }
            try {
              progressData();
            } catch (Exception ex) {
              System.out.println("Toang");
            }
            return;
          }

          // Without any review list the detail is fetched, and onGetPostSuccess later uses its
          // original url as the source.
          isFromSearch = true;
          mPresenter.getPostDetail(post.getId());
          return;
        }

        if (post.getPostReviews().size() > 0) {
          // Picks the review entry with the same id; for post "A" and list [B, A] entry A is
          // played. Its first stream url is preferred over the original url as the Android url; a
          // missing original url throws, the exception is printed and nothing plays.
          for (PostDetail itemPost: post.getPostReviews()) {
            if (id.equals(itemPost.getId())) {
              try {
                if (itemPost.getOriginalUrl().getUrl() != null) {
                  if (itemPost.getStreamUrls().size() > 0) {
                    itemPost.setUrlAndroid(itemPost.getStreamUrls().get(0).getUrl());
                  } else {
                    itemPost.setUrlAndroid(itemPost.getOriginalUrl().getUrl());
                  }
                  onGetPostSuccess(itemPost);
                }
              } catch (Exception o) {
                System.out.printf(o.toString());
              }
            }
          }
        }
      }
    } else {
      if (postDetail == null) {
        return;
      }

      type_post = postDetail.getTypepost();
      id = postDetail.getId();
      if (isTrailer) {
        onGetPostSuccess(postDetail);
      } else {
        // A type 4 post is a review: the review detail is fetched first, and onGetReviewSuccess
        // then requests the post it belongs to.
        if (type_post == 4) {
          mPresenter.getReviewDetail(id);
        } else {
          mPresenter.getPostDetail(id);
        }
      }
    }
  }

  /**
   * Uses a skin from an asset CSS file and a fullscreen handler tied to the host activity. The
   * anonymous listener, not this class's onLevelsChanged, is the one registered, so a change in
   * quality levels resumes playback.
   */
  private void setUpJwPlayer() {
    SkinConfig skinConfig = new SkinConfig.Builder()
        .name("yc-jwplayer")
        .url("file:///android_asset/jwplayer/jwplayskin.css")
        .build();

    PlayerConfig playerConfig = new PlayerConfig.Builder()
        .displayTitle(false)
        .skinConfig(skinConfig)
        .build();

    mPlayer.setup(playerConfig);
    mPlayer.setVisibility(View.VISIBLE);

    mPlayer.getControls();

    mPlayer.setFullscreenHandler(new DefaultFullscreenHandler(_mActivity, mPlayer));

    mPlayer.addOnLevelsChangedListener(new VideoPlayerEvents.OnLevelsChangedListener() {
      @Override
      public void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        mPlayer.play();
      }
    });

    mPlayer.getConfig().setNextUpDisplay(true);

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
    // These four listeners are added on each resume and removed in onStop, so play, pause,
    // complete and buffer events are only handled between the two.
    mPlayer.addOnPlayListener(this);
    mPlayer.addOnPauseListener(this);
    mPlayer.addOnCompleteListener(this);
    mPlayer.addOnBufferListener(this);
    // Forwards the lifecycle to the player view.
    mPlayer.onResume();
    isPause = false;

    mLayoutPlaylist.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLayoutList();
      }
    });
  }

  /**
   * Toggles show: showing makes the list visible, slides it to translationY 0 and turns the arrow
   * to -180 over 300 ms; the hide branch only turns the arrow back to 0.
   */
  private void showLayoutList() {
    show = !show;
    if (show) {
      layoutPlayListVideo.setVisibility(View.VISIBLE);
      layoutPlayListVideo.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
        }
      });
      mImgMuiTen.animate().rotation(-180).setDuration(300);
    } else {
      mImgMuiTen.animate().rotation(0).setDuration(300);
    }
  }

  /**
   * Pushes the current postDetail into the child and reloads it; does nothing in trailer mode,
   * where there is no child.
   */
  private void reloadDataChangeFromFilmToEp() {
    if (contentPlayerFragment != null) {
      contentPlayerFragment.setPostDetail(postDetail);
      contentPlayerFragment.reloadData();
    }
  }

  /**
   * Reached when onGetPostSuccess built no source and called getPostLinkFilm, so it reuses
   * playlistItem and captions from that call and only replaces the sources. A DRM link is typed as
   * MPD, and after loading the player seeks to the saved last watch time if there is one.
   */
  @Override
  public void onGetPostLinkSuccess(PostLink model) {
    System.out.println("");
    List<MediaSource> mediaSourceList = new ArrayList<>();
    MediaSource mediaSource = new MediaSource();
    mediaSource.setFile(model.getUrlAndroid());
    if (model.isDrm()) {
      mediaSource.setType(MediaType.MPD);
    }
    mediaSource.setLabel("");

    mediaSourceList.add(mediaSource);
    playlistItem.setSources(mediaSourceList);

    playlistItem.setCaptions(captions);

    mPlayer.load(playlistItem);

      if (postDetail.getUserPost() != null && postDetail.getUserPost().getLastWatchTime() != null) {
        mLayoutMainPlayer.setVisibility(View.GONE);
        mPlayer.seek(postDetail.getUserPost().getLastWatchTime());
        mPlayer.play();
      }

    mLayoutMainPlayer.setVisibility(View.GONE);

    mPlayer.play();

    // The logo from the link response is drawn into the right logo view.
    if (model.getLogo() != null) {
      Glide.with(getContext()).load(model.getLogo()).into(logoRight);
    }
  }

  /**
   * Central display step for every detail response. Series and episode lists can lead to further
   * detail requests that come back here; other types build a playlist item from the chosen source,
   * the tracks and the thumbnail, then load and play it. When no source is found here, the link is
   * requested and onGetPostLinkSuccess finishes the job.
   */
  @Override
  public void onGetPostSuccess(PostDetail model) {
    if (model != null) {
      postDetail = model;

      if (!isTrailer) {
        // Outside trailer mode progressView has already created the child fragment.
        contentPlayerFragment.setPostDetail(postDetail);
        contentPlayerFragment.reloadData();
      }

      txtNameToolbar.setText(model.getTitle());
      txtNameToolbar.setVisibility(View.VISIBLE);

      List<MediaSource> mediaSourceList = new ArrayList<>();
      new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"));

      // A series (type 2) is not played itself: the last watched episode is chosen if it is in the
      // list, else the first. For lastEpisodesId "e3" and episodes [e1, e2, e3] e3 is requested;
      // for "e9" e1 is. That episode's detail comes back into this method.
      if (!isTrailer && postDetail.getTypepost() == 2) {
        if (model.getLastEpisodesId() == null) {
          if (postDetail.getEpisodes() != null && postDetail.getEpisodes().size() > 0) {
            MediaSource mediaSource = new MediaSource();
            String url = postDetail.getEpisodes().get(0).getUrl();
            id = postDetail.getEpisodes().get(0).getId();
            mPresenter.getPostDetail(id);
          }
        } else {
          boolean isCheck = false;
          if (postDetail.getEpisodes() != null && postDetail.getEpisodes().size() > 0) {
            for (Post item: postDetail.getEpisodes()) {
              if (item.getId().equals(postDetail.getLastEpisodesId())) {
                id = item.getId();
                mPresenter.getPostDetail(id);
                isCheck = true;
                break;
              }
            }
            if (!isCheck) {
              id = postDetail.getEpisodes().get(0).getId();
              mPresenter.getPostDetail(id);
            }
          }
        }
      } else {
        // After a search fetch the review detail replaces post, so onClickItem can search its
        // review list.
        if (isFromSearch && postDetail.getTypepost() == 4) {
          post = postDetail;
          reloadDataChangeFromFilmToEp();
        }


        if (!isTrailer && postDetail.getTypepost() == 3) {
          reloadDataChangeFromFilmToEp();
        }

        if (contentPlayerFragment != null) {
          contentPlayerFragment.reloadRecyclerView();
        }

        // A trailer plays the preview url; an empty url shows a snackbar but the source is still
        // added.
        if (isTrailer) {
          MediaSource mediaSource = new MediaSource();
          String url = postDetail.getPreviewUrl().getUrl();
          if (url == null || !ValidateUtil.isNotEmpty(url)) {
            showSnackBar("Chưa có trailer");
          }
          mediaSource.setFile(url);
          mediaSourceList.add(mediaSource);
        } else {
          // A user review plays its first file; with no files no source is added and the link
          // request below follows.
          if (isUserReview) {
            UserReview model1 = (UserReview) model;
            if (model1.getFiles().size() > 0) {
              MediaSource mediaSource = new MediaSource();
              mediaSource.setFile(model1.getFiles().get(0));
              mediaSourceList.add(mediaSource);
            }
          } else {
            // A review plays its original url when it was fetched after a search, and its Android
            // url otherwise; other types add no source here.
            if (postDetail.getTypepost() == 4) {
              if (isFromSearch) {
                MediaSource mediaSource = new MediaSource();
                mediaSource.setFile(model.getOriginalUrl().getUrl());
                mediaSourceList.add(mediaSource);
              } else {
                MediaSource mediaSource = new MediaSource();
                mediaSource.setFile(model.getUrlAndroid());
                mediaSourceList.add(mediaSource);
              }
            }
          }
        }
        // Rebuilt from the tracks on each call and kept in the field, because onGetPostLinkSuccess
        // attaches the same list.
        captions = new ArrayList<>();
        if (model.getTracks() != null) {
          for (Track item: model.getTracks()) {
            String urlVietnamese = item.getFile();
            Caption caption = new Caption.Builder()
                .file(urlVietnamese)
                .label(item.getLabel())
                .build();
            captions.add(caption);
          }
        }

        String thumb2 = model.getThumb2();
        // Built even with an empty source list, since onGetPostLinkSuccess fills in the sources
        // later.
        playlistItem = new PlaylistItem.Builder()
            .sources(mediaSourceList)
            .mediaDrmCallback(new WidevineMediaDrmCallback("", ""))
            .image(thumb2)
            .title(model.getTitle())
            .build();
        playlistItem.setCaptions(captions);

        // The player seeks to the saved last watch time before play, so playback resumes where it
        // stopped.
        if (mediaSourceList.size() != 0) {
          mPlayer.load(playlistItem);
          if (postDetail.getUserPost() != null) {
            if (postDetail.getUserPost() != null && postDetail.getUserPost().getLastWatchTime() != null) {
              mPlayer.seek(postDetail.getUserPost().getLastWatchTime());
            }
          }
          mLayoutMainPlayer.setVisibility(View.GONE);
          mPlayer.play();

        } else {

          // No source was found, so the link is requested by the post id; its answer arrives in
          // onGetPostLinkSuccess.
          mPresenter.getPostLinkFilm(postDetail.getId());
        }
      }
    }
  }

  /**
   * Replaces the list contents; when id is null the first entry becomes current, its detail is
   * requested and ContainPlayerFragment is loaded. The adapter gets id to mark the current item,
   * and setPosition finds its index.
   */
  @Override
  public void onGetPlayListSuccess(List<PostDetail> model) {
    mListPlay.clear();
    mListPlay.addAll(model);
    if (id == null) {
      id = mListPlay.get(0).getId();
      position = 0;
      mPresenter.getPostDetail(id);
      loadRootFragment(R.id.frame_info_video, ContainPlayerFragment.newInstance(id, type_post));
    }

    mAdapter = new AdapterPlayerPlaylist(mListPlay, this, id);
    mRclPlayList.setAdapter(mAdapter);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRclPlayList.setLayoutManager(layoutManager);
    mRclPlayList.setHasFixedSize(true);
    mAdapter.notifyDataSetChanged();

    setPosition();
  }

  /**
   * Linear search by id; position keeps its old value when no entry matches.
   */
  private void setPosition() {
    for (int i = 0; i < mListPlay.size(); i++) {
      if (mListPlay.get(i).getId().equals(id)) {
        position = i;
        break;
      }
    }
  }

  @Override
  public void onGetPlayListDetailSuccess(PlayList model) {
    mTextName.setText(model.getName());
    // The count is shown as the total followed by " videos".
    mTextNumVideo.setText(model.getTotalVideo() + " videos");
  }

  @Override
  protected void initEvent() {

  }

  /**
   * Orientation drives fullscreen: portrait leaves it and landscape enters it, and the toolbar is
   * shown while fullscreen.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    toolbarLogo.setVisibility(View.VISIBLE);
    if (mPlayer.getFullscreen()) {
      float screenWidth = DensityUtil.getScreenW(getContext());
      float screenHeight = DensityUtil.getScreenH(getContext());

      float btnAddX = btnAddFull.getX();
      toolbar.setVisibility(View.VISIBLE);
    }
    if (isPlay && isPause) {

    }
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      // Do Portrait changes
      if (mPlayer.getFullscreen()) {
        mPlayer.setFullscreen(false, true);
      }
    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      // Do Landscape changes
      if (!mPlayer.getFullscreen()) {
        mPlayer.setFullscreen(true, true);
      }

    }
  }

  @Override
  public boolean onBackPressedSupport() {
    // Back first leaves fullscreen and consumes the press; only otherwise does the normal back
    // handling run.
    if (mPlayer.getFullscreen()) {
      mPlayer.setFullscreen(false, true);
      return true;
    } else {
      return super.onBackPressedSupport();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    mPlayer.onPause();
    // Together with isPlay it records the paused state; onResume clears it.
    isPause = true;
  }

  @Override
  public void onStop() {
    super.onStop();
    mPlayer.removeOnPlayListener(this);
    mPlayer.removeOnPauseListener(this);
    mPlayer.removeOnCompleteListener(this);
    mPlayer.removeOnBufferListener(this);
    // The counter stops here; milisecond is no longer increased.
    mTimer.cancel();
    if (postDetail != null) {
      // Only for logged-in users and non-review posts: the position is cast to int (125.7 becomes
      // 125) and sent both as duration and as last watch time together with isWatch.
      if (SharePrefUtils.instance().getLoginStatus() && postDetail.getTypepost() != 4) {
        int value2 = (int) mPlayer.getPosition();

        mPresenter.sendDurationVideo(id, (int) value2);
        mPresenter.postLastWatchTime(id, isWatch, (int) value2);
      }
    }


  }

  /**
   * A review detail only leads to the post it belongs to, which is fetched by postId and shown
   * through onGetPostSuccess.
   */
  @Override
  public void onGetReviewSuccess(Review model) {
    if (model != null) {
      mPresenter.getPostDetail(model.getPostId());
    }
  }

  @Override
  public void onDestroy() {
    // The player view is destroyed before the fragment's own teardown.
    mPlayer.onDestroy();
    super.onDestroy();
    if (isPlay) {

    }
  }

  @Override
  public void onClickSeeMore(TitleHome mTitleHome) {

  }

  @Override
  public void onBuffer(BufferEvent bufferEvent) {
    // Buffering pauses the play counter until the next onPlay.
    isPlayer = false;
  }


  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    // Playback pauses while the fragment is hidden and resumes in onSupportVisible.
    mPlayer.pause();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    mPlayer.play();
  }

  /**
   * Marks the video as watched. For an episode (type 3) the next one in the list is selected. With
   * episodes [e1, e2, e3] and current e2, i is 1 at the match, becomes 2, and onSelectPost(e3, 2)
   * runs; for e3, i reaches 3, equal to the size, so nothing follows.
   */
  @Override
  public void onComplete(CompleteEvent completeEvent) {
    isPlayer = false;
    if (!isWatch) {
      isWatch = true;
    }
    if (postDetail.getTypepost() == 3) {
      // move on to the next episode, if there is one
      int i = 0;
      for (Post item: postDetail.getEpisodes()) {
        if (item.getId().equalsIgnoreCase(postDetail.getId())) {
          i = i + 1;

          if (i == postDetail.getEpisodes().size()) {
            return;
          }

          onSelectPost(postDetail.getEpisodes().get(i).getId(), i);
          break;
        }
        i++;
      }
    } else {
    }
  }

  @Override
  public void onPause(PauseEvent pauseEvent) {
    isPlayer = false;
  }

  @Override
  public void onPlay(PlayEvent playEvent) {
    // Starts the play counter and hides the loading indicator.
    isPlayer = true;
    mPlayer.setVisibility(View.VISIBLE);
    loadingAV.smoothToHide();
  }

  /**
   * Sets the current id and index and fetches the detail, which arrives in onGetPostSuccess.
   */
  @Override
  public void onSelectPost(String id, int position) {
    this.id = id;
    mPresenter.getPostDetail(id);
    this.position = position;
  }

  @Override
  public void onClickItem(Post model, boolean isContent) {
    System.out.println("");
    // The position is reported for the current id before it is changed below, as in onStop.
    if (SharePrefUtils.instance().getLoginStatus() && postDetail != null) {
      if (postDetail.getTypepost() != 4) {
        int value2 = (int) mPlayer.getPosition();

        mPresenter.sendDurationVideo(id, (int) value2);

        mPresenter.postLastWatchTime(id, isWatch, (int) value2);
      }
    }

    // An item of another type closes this screen and returns the item as the fragment result under
    // the key "post".
    if (model.getTypepost() != postDetail.getTypepost()) {
      onBack();
      Bundle bundle = new Bundle();
      bundle.putSerializable("post", model);
      setFragmentResult(RESULT_OK, bundle);
    } else {
      // For reviews the item is looked up in post's review list: after a search it is fetched
      // again, otherwise it is shown directly. With no match, control falls through to the else
      // branch below and fetches by id.
      if (type_post == 4) {
        if (post.getPostReviews() != null) {
          for (PostDetail item: post.getPostReviews()) {
            if (item.getId().equals(model.getId())) {
              if (isFromSearch) {
                mPresenter.getPostDetail(item.getId());
              } else {
                if (contentPlayerFragment != null) {
                  contentPlayerFragment.setPostDetail(item);
                  contentPlayerFragment.reloadRecyclerView();
                }
                onGetPostSuccess(item);
              }
              return;
            }
          }
        }
      }
      // For user reviews the item is looked up in post's review list and shown directly; a failed
      // cast is caught and printed.
      if (type_post == 6) {
        try {
          UserReview userReview = (UserReview) post;
          if (userReview != null) {
            for (PostDetail item: post.getPostReviews()) {
              if (item.getId().equals(model.getId())) {
                if (contentPlayerFragment != null) {
                  contentPlayerFragment.setPostDetail(item);
                  contentPlayerFragment.reloadRecyclerView();
                }
                onGetPostSuccess(item);
                return;
              }
            }
          }
        } catch (Exception e) {
          System.out.println("K phải user review rồi");
        }
      } else {
        id = model.getId();
        mPresenter.getPostDetail(id);
      }
    }
  }

  @Override
  public void onControls(ControlsEvent controlsEvent) {
    System.out.println("");

  }

  @Override
  public void onDisplayClick(DisplayClickEvent displayClickEvent) {
    System.out.println("");
  }

  @Override
  public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
    System.out.printf("");
    // The toolbar follows the control bar's visibility, while the logo bar always stays visible.
    toolbar.setVisibility(controlBarVisibilityEvent.isVisible() ? View.VISIBLE : View.INVISIBLE);
    toolbarLogo.setVisibility(View.VISIBLE);
  }

  @Override
  public void onFullscreen(FullscreenEvent fullscreenEvent) {
    System.out.println("");
    // Read by the back button in initView.
    isFullScreen = fullscreenEvent.getFullscreen();

    toolbarLogo.setVisibility(View.VISIBLE);

    if (mPlayer.getFullscreen()) {
      toolbar.setVisibility(View.VISIBLE);
    } else {
      toolbar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Starts the data load once the callback arrives; review and regular modes depend on it, since
   * progressView does not call progressData for them.
   */
  @Override
  public void onLoadViewDone() {
    progressData();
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
  public Context getContext() {
    return super.getContext();
  }

  @Override
  public void onReady(ReadyEvent readyEvent) {
    System.out.println("");
  }

  /**
   * Stops playback, then searches the quality levels for the one labelled "Auto" and selects and
   * plays it. With levels [Auto, 1080p, 720p] index 0 is chosen. If no level has that label the
   * player stays stopped.
   */
  @Override
  public void onError(ErrorEvent errorEvent) {

    ExoPlaybackException e = (ExoPlaybackException) errorEvent.getException();

    List<PlaylistItem> playlistItems = mPlayer.getPlaylist();
    List<QualityLevel> qualityLevels = mPlayer.getQualityLevels();

    int index = mPlayer.getCurrentQuality();
    mPlayer.stop();

    // fall back to the "Auto" quality level and resume
    for (int i = 0; i < qualityLevels.size(); i++) {
      if (qualityLevels.get(i).getLabel().equals("Auto")) {
        mPlayer.setCurrentQuality(i);
        mPlayer.play();
        break;
      }
    }

    System.out.println(errorEvent.getMessage());
  }

  @Override
  public void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
    System.out.println("");
  }

  @Override
  public void onVisualQuality(VisualQualityEvent visualQualityEvent) {
    System.out.println("");
  }

}
