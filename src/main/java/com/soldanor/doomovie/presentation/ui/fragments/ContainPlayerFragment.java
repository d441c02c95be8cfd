/*
 * Shows the detail screen for one post: it reads a post id and type from its arguments, asks a
 * presenter for data, and receives the results through the IContainPlayerView callbacks. While
 * data is pending, a loading layout is shown. Once the detail, comment and related flags are all
 * true, showHideLayout switches to the info scroll view or to an error message. Taps on like,
 * dislike, share, report, notify and subscribe are checked against the stored login status and
 * forwarded to the presenter with the post id or with the channel id from the loaded PostDetail.
 * The presenter's success callbacks then update counters, colours and snackbars.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.channel.SubscribeInfo;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.domain.model.response.postdetail.Like;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.presentation.presenter.IContainPlayerPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextViewSanPro;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.luseen.autolinklibrary.AutoLinkTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Acts both as the presenter's view and as the one click listener for the action layouts, which it
 * tells apart by view id in onClick.
 */
public class ContainPlayerFragment extends BaseFragment implements IContainPlayerPresenter.IContainPlayerView, View.OnClickListener {
    private static final String ID_POST = "ID_POST";
    private static final String TYPE_POST = "type";
    /**
     * Request code for the share chooser; onActivityResult acts only on results that carry this
     * code.
     */
    private static final  int SHARE = 11;
    private static final  int LIMIT_COMMENT = 15;
    private static final  int LIMIT_RELATED = 15;
    private static final  int START = 0;

    /**
     * Post id from the arguments. It stays empty until onCreate runs and is sent to the presenter
     * for like, dislike and share.
     */
    private String id = "";
    /**
     * Stays null until onGetPostDetailSuccess receives a non-null detail. The channel actions read
     * the channel id from it, so they depend on a detail having been stored.
     */
    private PostDetail mPostDetail = null;
    private List<Post> mListRelate;
    private List<Comment> mListComment;
    private IContainPlayerPresenter mPresenter;
    /**
     * While this is true, eventReport does not ask the presenter for the report list.
     */
    private boolean getReport = false;
    private int type_post = -1;
    /**
     * Whether the description is expanded; each tap on the name layout flips it.
     */
    private boolean showDescription = false;
    /**
     * These three flags record which loads have finished, and together with error they decide in
     * showHideLayout which of the three layouts is visible.
     */
    private boolean loadDetail = false;
    private boolean loadRelatedVideo = false;
    private boolean loadComment = false;
    /**
     * Set when the detail callback receives null, which makes the finished screen show the error
     * text instead of the info view.
     */
    private boolean error = false;

    @BindView(R.id.text_video_name)
    CustomTextView mTextVideoName;
    @BindView(R.id.text_video_numlike)
    CustomTextView mTextVideoNumLike;
    @BindView(R.id.text_video_numshare)
    CustomTextView mTextVideoNumShare;
    @BindView(R.id.text_video_numunlike)
    CustomTextView mTextVideoNumDislike;
    @BindView(R.id.text_video_view)
    CustomTextView mTextVideoView;
    @BindView(R.id.text_video_descripsion)
    CustomTextView mTextDescription;
    @BindView(R.id.img_avatar_channel)
    CircleImageView mImgAvatarChannel;
    @BindView(R.id.text_name_channel)
    CustomTextView mTextNameChannel;
    @BindView(R.id.text_hash_tag)
    AutoLinkTextView mTextHagTag;
    @BindView(R.id.text_publish)
    CustomTextView mTextPublish;
    @BindView(R.id.layout_channel)
    LinearLayout mLayoutChannel;
    @BindView(R.id.text_num_comment)
    CustomTextViewSanPro mTextNumComment;
    @BindView(R.id.button_sub_channel)
    CustomButton mButtonSubChannel;
    @BindView(R.id.image_notify)
    ImageView mButtonSubAlert;
    @BindView(R.id.layout_notify)
    RelativeLayout mLayoutNotify;
    @BindView(R.id.layout_like)
    LinearLayout mLayoutLike;
    @BindView(R.id.img_like)
    ImageView mImgLike;
    @BindView(R.id.layout_dislike)
    LinearLayout mLayoutDislike;
    @BindView(R.id.img_dislike)
    ImageView mImgDisLike;
    @BindView(R.id.layout_share)
    LinearLayout mLayoutShare;
    @BindView(R.id.layout_report)
    LinearLayout mLayoutReport;
    @BindView(R.id.rcl_comment)
    RecyclerView mRclComment;
    @BindView(R.id.rcl_video_relate)
    RecyclerView mVideoRelate;
    @BindView(R.id.layout_comment)
    LinearLayout mLayoutComment;
    @BindView(R.id.ic_avatar)
    CircleImageView mImageAvatar;
    @BindView(R.id.layout_action)
    LinearLayout mLayoutAction;
    @BindView(R.id.layout_live_chat)
    LinearLayout mLayoutLiveChat;
    @BindView(R.id.layout_list_comment)
    LinearLayout mLayoutListComment;
    @BindView(R.id.layout_name)
    LinearLayout mLayoutName;
    @BindView(R.id.layout_other)
    RelativeLayout mLayoutOther;
    @BindView(R.id.layout_text_notify)
    RelativeLayout mLayoutTextNotify;
    @BindView(R.id.text_error)
    CustomTextView mTextError;
    @BindView(R.id.layout_info_video)
    NestedScrollView mLayoutInfoVideo;

    /**
     * Stores the post id and type in the arguments bundle that onCreate reads back. A fragment
     * created without these arguments has a null getArguments(), and onCreate fails on it.
     */
    public static ContainPlayerFragment newInstance(String idPost, int type) {
        Bundle args = new Bundle();
        args.putString(ID_POST, idPost);
        args.putInt(TYPE_POST, type);
        ContainPlayerFragment fragment = new ContainPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent id key gives an empty id, and an absent type key gives 0 on the next line,
        // because Bundle.getInt returns 0 for a missing key.
        id = getArguments().getString(ID_POST, "");
        type_post = getArguments().getInt(TYPE_POST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contain_player;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields from the inflated view; every view access below and in the
        // later callbacks depends on this having run first.
        ButterKnife.bind(this, view);

        setUpRclPLayer();
        setUpRclComment();
        setUpDialog();

        // The user's avatar is loaded only when the user is logged in and a non-empty avatar
        // string is stored; otherwise the image view keeps what the layout gives it.
        if (SharePrefUtils.instance().getLoginStatus() &&
                SharePrefUtils.instance().getAvatar() != null &&
                !SharePrefUtils.instance().getAvatar().isEmpty())
            Glide.with(_mActivity).load(SharePrefUtils.instance().getAvatar()).into(mImageAvatar);
        // Starts in the loading state; showHideLayout hides this layout once all loads report
        // back.
        mLayoutOther.setVisibility(View.VISIBLE);

        // The presenter is created after the views are bound, so it never exists before the views
        // it updates through this fragment.
        mPresenter = PresenterInjection.getInjection().newContainPlayerPresenter(this);
    }

    private void setUpDialog() {

    }

    private void setUpRclPLayer() {

    }

    private void setUpRclComment() {

    }


    @Override
    protected void initEvent() {

    }


    /**
     * Returns a new vertical, non-reversed manager on each call, because a RecyclerView needs its
     * own LayoutManager instance.
     */
    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
    }


    /**
     * Listeners are attached on every resume. This puts the fragment back as the notify layout's
     * listener, replacing the one subChannel may have set, though both call notifyChannel with the
     * same channel id.
     */
    @Override
    public void onResume() {
        super.onResume();
        mLayoutLike.setOnClickListener(this);
        mLayoutDislike.setOnClickListener(this);
        mLayoutComment.setOnClickListener(this);
        mLayoutShare.setOnClickListener(this);
        mLayoutChannel.setOnClickListener(this);
        mLayoutReport.setOnClickListener(this);
        mLayoutNotify.setOnClickListener(this);
        mLayoutLiveChat.setOnClickListener(this);
        mLayoutName.setOnClickListener(this);
    }

    @Override
    public void onGetPostDetailSuccess(PostDetail mPostDetail) {
        // The detail load counts as finished even when it returned nothing, so the screen can
        // leave the loading state and show the error message.
        loadDetail = true;
        if (mPostDetail != null) {
            this.mPostDetail = mPostDetail;
            bindData();

        } else {  //truong hop ko the load duoc data
            // The error flag and the message are set before showHideLayout runs, so the finished
            // state already shows the not-found text.
            error = true;
            mTextError.setText("Không tìm thấy video");
        }
        showHideLayout();

    }

    private void bindData() {
    }

    /**
     * Picks one of three layouts. If all three loads are done with no error, it shows the info
     * scroll view; if all are done with an error, it shows the text notice; if any load is
     * pending, the loading layout stays. Example: loadDetail true, loadComment true,
     * loadRelatedVideo false takes the last branch whatever error holds.
     */
    private void showHideLayout() {
        if (loadDetail && loadComment && loadRelatedVideo && !error) {
            mLayoutOther.setVisibility(View.GONE);
            mLayoutTextNotify.setVisibility(View.GONE);
            mLayoutInfoVideo.setVisibility(View.VISIBLE);
        } else if (loadDetail && loadComment && loadRelatedVideo && error) {
            mLayoutOther.setVisibility(View.GONE);
            mLayoutTextNotify.setVisibility(View.VISIBLE);
            mLayoutInfoVideo.setVisibility(View.GONE);

        } else {
            mLayoutOther.setVisibility(View.VISIBLE);
            mLayoutTextNotify.setVisibility(View.GONE);
            mLayoutInfoVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRelatedVideoSuccess(List<PostDetail> mPostRelateds) {

    }

    @Override
    public void onGetCommentSuccess(List<Comment> mComments) {

    }

    @Override
    public void onCommentSuccess(Comment comment) {

    }

    /**
     * The snackbar appears only when the response says the video is liked. Both counters and their
     * colours are then redrawn from the response, so both show the returned state after either
     * action.
     */
    @Override
    public void onLikeOrDisLikeSuccess(Like like) {
        if (like.getIsLike())
            showSnackBar(CommonUtil.getStringFromRes(R.string.like_video, _mActivity));
        like(like.getIsLike(), like.getLike());
        disLike(like.getIsDislike(), like.getDislike());
    }

    /**
     * Shows a register or unregister snackbar from the notified flag, then redraws the subscribe
     * button and the notify layout from the subscribe flag.
     */
    @Override
    public void onNotifyChannelSuccess(SubscribeInfo info) {
        if (info.getNotified())
            showSnackBar(CommonUtil.getStringFromRes(R.string.register_notify, _mActivity));
        else
            showSnackBar(CommonUtil.getStringFromRes(R.string.un_register_notify, _mActivity));
        subChannel(info.getSubscribe(), info.getNotified());
    }

    @Override
    public void onShareSuccess(long count) {
        // The raw count goes through CommonUtil.caculateView before display instead of being shown
        // as a plain number.
        String shareCount = CommonUtil.caculateView(count);
        mTextVideoNumShare.setText(shareCount);
        showSnackBar(CommonUtil.getStringFromRes(R.string.share_success, _mActivity));

    }

    @Override
    public void onReportSuccess() {
        showSnackBar(CommonUtil.getStringFromRes(R.string.mess_report_success, _mActivity));
    }

    /**
     * Dispatches by view id among the layouts registered in onResume; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_channel: {
                eventChannel();
                break;
            }
            case R.id.layout_live_chat: {
                eventLiveChat();
                break;
            }
            case R.id.layout_comment: {
                eventComment();
                break;
            }
            case R.id.layout_like: {
                eventLike();
                break;
            }
            case R.id.layout_dislike: {
                eventDisLike();
                break;
            }
            case R.id.layout_notify: {
                eventNotify();
                break;
            }
            case R.id.layout_share: {
                eventShare();
                break;
            }
            case R.id.layout_report: {
                eventReport();
                break;
            }
            case R.id.layout_name: {
                eventLayoutName();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Flips the flag and then applies it. Starting from false, the first tap makes it true and
     * shows the description, and the second tap hides it again.
     */
    private void eventLayoutName() {
        showDescription = !showDescription;
        if (showDescription)
            mTextDescription.setVisibility(View.VISIBLE);
        else
            mTextDescription.setVisibility(View.GONE);
    }


    private void eventChannel() {
    }

    private void eventLiveChat() {
    }

    /**
     * Reads the channel id from the loaded detail, so this needs onGetPostDetailSuccess to have
     * stored a non-null detail first.
     */
    private void eventNotify() {
        mPresenter.notifyChannel(mPostDetail.getChannelDto().getId());
    }

    /**
     * Only logged-in users reach the presenter; others are sent to requestLogin. eventDisLike
     * follows the same rule.
     */
    private void eventLike() {
        if (SharePrefUtils.instance().getLoginStatus())
            mPresenter.like(id);
        else
            requestLogin(1);
    }

    private void eventDisLike() {
        if (SharePrefUtils.instance().getLoginStatus())
            mPresenter.disLike(id);
        else
            requestLogin(1);
    }

    private void eventComment() {
        if (SharePrefUtils.instance().getLoginStatus()) {


        } else
            requestLogin(1);
    }

    /**
     * Puts the post id into a plain-text send intent and opens it through a chooser. The result
     * comes back to onActivityResult under the SHARE request code.
     */
    private void eventShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "http://videohub.example/watch?v=" + id);
        startActivityForResult(Intent.createChooser(intent, "Chia sẻ video"), SHARE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the share chooser returns RESULT_CANCELED once it closes
        if (requestCode == SHARE && resultCode == Activity.RESULT_CANCELED) {
            // The share is reported to the presenter only when both the request code and
            // RESULT_CANCELED match; any other combination is ignored here.
            mPresenter.shareVideo(id);
        }
    }

    /**
     * Logged-in users fetch the report list only while getReport is false; logged-out users are
     * sent to requestLogin.
     */
    private void eventReport() {
        if (SharePrefUtils.instance().getLoginStatus()) {
            if (!getReport)
                mPresenter.getListReport();
        } else
            requestLogin(1);
    }

    /**
     * The count is always shown. The flag only chooses the colour: the active colour when liked,
     * the default tool colour otherwise. disLike does the same for the dislike counter.
     */
    private void like(boolean isLike, long count) {
        if (isLike) {
            mTextVideoNumLike.setText(String.valueOf(count));
            mTextVideoNumLike.setTextColor(CommonUtil.getColorFromRes(R.color.colorActiveBar, _mActivity));
            mTextVideoNumLike.setTextColor(CommonUtil.getColorFromRes(R.color.colorActiveBar, _mActivity));
        } else {
            mTextVideoNumLike.setText(String.valueOf(count));
            mTextVideoNumLike.setTextColor(CommonUtil.getColorFromRes(R.color.colorTextTool, _mActivity));
        }
    }

    private void disLike(boolean isDisLike, long count) {
        if (isDisLike) {
            mTextVideoNumDislike.setText(String.valueOf(count));
            mTextVideoNumDislike.setTextColor(CommonUtil.getColorFromRes(R.color.colorActiveBar, _mActivity));
        } else {
            mTextVideoNumDislike.setText(String.valueOf(count));
            mTextVideoNumDislike.setTextColor(CommonUtil.getColorFromRes(R.color.colorTextTool, _mActivity));
        }
    }


    /**
     * Redraws the subscribe button for the given state and replaces its click listener. When
     * subscribed, a tap opens a confirm dialog whose positive button unsubscribes; when not
     * subscribed, a tap subscribes after a login check. The notify layout is visible, with its own
     * notifyChannel listener, only while subscribed.
     */
    private void subChannel(boolean isSubChannel, boolean isTime) {
        if (isSubChannel) {
            mButtonSubChannel.setText(CommonUtil.getStringFromRes(R.string.subscribed, _mActivity));
            mButtonSubChannel.setTextColor(CommonUtil.getColorFromRes(R.color.colorTextToolNoOpa, _mActivity));
            mButtonSubChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
                    builder.setMessage(R.string.mess_sub);
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The channel id is read when the user confirms, from the detail
                            // stored at that moment.
                            mPresenter.unSubscribeChannel(mPostDetail.getChannelDto().getId());
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });
            mLayoutNotify.setVisibility(View.VISIBLE);
            mLayoutNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.notifyChannel(mPostDetail.getChannelDto().getId());
                }
            });

        } else {
            mButtonSubChannel.setText(CommonUtil.getStringFromRes(R.string.subscribe, _mActivity));
            mButtonSubChannel.setTextColor(CommonUtil.getColorFromRes(R.color.colorWhite, _mActivity));
            mButtonSubChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at click time, not when the listener is set, so a user who
                    // logs in later can subscribe without a redraw.
                    if (SharePrefUtils.instance().getLoginStatus()) {
                        mPresenter.subscribeChannel(mPostDetail.getChannelDto().getId());
                    } else
                        requestLogin(1);
                }
            });
            mLayoutNotify.setVisibility(View.GONE);
        }
    }
}
