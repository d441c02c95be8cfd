/*
 * Shows one parent comment with its replies and lets a signed-in user post a new reply. The
 * arguments carry the serialized parent comment, the post id and an optional post name. initView
 * binds the views, builds the list and the reply dialog, fills in the parent, then creates the
 * presenter and requests the first 10 replies from offset 0. onGetAnswerSuccess replaces the list,
 * and a posted reply comes back through onAnswerSuccess and is inserted at the top. The owner's
 * Callback.onReload runs after replies load and again on destroy, so setCallback must come before
 * either.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.postdetail.Comment;
import com.soldanor.doomovie.presentation.presenter.IBrotherCommentPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterItemComment;
import com.soldanor.doomovie.presentation.ui.adapters.DialogComment;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.dialog.BottomDialogComment;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BrotherCommentFragment extends BaseFragment implements AdapterItemComment.Callback, View.OnClickListener, DialogComment.Callback
        , IBrotherCommentPresenter.IBrotherCommentView, BottomDialogComment.CallbackComment {

    /**
     * Argument keys shared by both newInstance overloads and initView.
     */
    private static final String ID = "id_post";
    private static final String COMMENT_PARENT = "parentComment";
    /**
     * Only this first page is requested, since load-more is turned off in setUpLayoutRefresh.
     */
    private static final int LIMIT = 10;
    private static final int START = 0;
    IBrotherCommentPresenter mPresenter;
    private List<Comment> mListAnswer;
    private AdapterItemComment mAdapterAnswer;
    @BindView(R.id.rcl_answer)
    RecyclerView mRclAnswer;
    @BindView(R.id.ic_close_parent)
    ImageButton mBtnClose;
    @BindView(R.id.img_avt_parent)
    CircleImageView mImgAvtParent;
    @BindView(R.id.text_name_parent)
    CustomTextView mTextNameParent;
    @BindView(R.id.text_time_parent)
    CustomTextView mTextTimeParent;
    @BindView(R.id.text_contain_parent)
    CustomTextView mTextContainParent;
    @BindView(R.id.text_title_post)
    CustomTextView mTextTitlePost;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_answer)
    LinearLayout mLayoutAnswer;
    @BindView(R.id.ic_avatar_answer)
    CircleImageView mImgAnswer;
    private Comment comment = null;
    private String id = "";
    private String postName;
    private Callback callback;
    private BottomDialogComment mDialogComment;

    /**
     * Must be called before the replies load or the fragment is destroyed, because both call
     * callback.onReload() without a null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static BrotherCommentFragment newInstance(Comment comment, String idPost) {
        final Bundle args = new Bundle();
        args.putSerializable(COMMENT_PARENT, comment);
        args.putString(ID, idPost);
        BrotherCommentFragment fragment = new BrotherCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the post name under "POST_NAME", which initView uses as the header title instead
     * of the default text.
     */
    public static BrotherCommentFragment newInstance(Comment comment, String idPost, String postName) {
        final Bundle args = new Bundle();
        args.putSerializable(COMMENT_PARENT, comment);
        args.putString(ID, idPost);
        args.putString("POST_NAME", postName);
        BrotherCommentFragment fragment = new BrotherCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        comment = (Comment) getArguments().getSerializable(COMMENT_PARENT);
        id = getArguments().getString(ID);
        if (getArguments().getString("POST_NAME") != null)
            this.postName = getArguments().getString("POST_NAME");
        setUpRclAnswer();
        setUpDialog();
        bindData();
        String title = "Trả lời nội dung";
        if (postName != null)
            title = postName;
        mTextTitlePost.setText(title);
        setUpLayoutRefresh();

        // The presenter is created after bindData, and the request needs a non-null parent comment
        // even though bindData tolerates a null one.
        mPresenter = PresenterInjection.getInjection().newBrotherCommentPresenter(this);
        mPresenter.getAnswer(id, comment.getId(), LIMIT, START);

    }

    private void setUpLayoutRefresh() {
        mLayoutRefresh.setEnableAutoLoadMore(false);
        mLayoutRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Only pull-to-refresh stays enabled; paging is turned off.
        mLayoutRefresh.setEnableLoadMore(false);
    }

    @Override
    public void showAnswer(Comment comment) {
    }

    private void setUpDialog() {
        mDialogComment = BottomDialogComment.newInstance();
        // Registers this fragment as the dialog's target, so the dialog can reach it.
        mDialogComment.setTargetFragment(this, 0);
    }

    private void bindData() {
        // Logged-in users with a non-empty avatar get it loaded; logged-in users without one keep
        // the layout image; logged-out users get the default avatar.
        if (SharePrefUtils.instance().getLoginStatus()) {
            if (SharePrefUtils.instance().getAvatar() != null && !SharePrefUtils.instance().getAvatar().isEmpty()) {
                Glide.with(getContext()).load(SharePrefUtils.instance().getAvatar()).into(mImgAnswer);
            }
        } else {
            mImgAnswer.setImageDrawable(CommonUtil.getDrawableFromRes(R.drawable.ic_user_default_avatar, getContext()));
        }
        if (comment != null) {
            // Uses the author's image when it is non-empty, otherwise the default avatar drawable.
            if (comment.getAuthor().getImg() != null && !comment.getAuthor().getImg().isEmpty()) {

                Glide.with(this)
                        .load(comment.getAuthor().getImg())
                        .centerCrop()
                        .into(mImgAvtParent);
            } else {
                mImgAvtParent.setImageDrawable(CommonUtil.getDrawableFromRes(R.drawable.ic_user_default_avatar, getContext()));
            }
            mTextNameParent.setText(comment.getAuthor().getName());
            // Turns the creation date into relative time text through CommonUtil.
            String mTime = CommonUtil.caculateTimeAgo(comment.getCreatedDate());
            mTextTimeParent.setText(mTime);
            mTextContainParent.setText(comment.getComment());
            mLayoutAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login request, and the dialog is not shown.
                    if (!SharePrefUtils.instance().getLoginStatus()) {
                        requestLogin(1);
                        return;
                    }
                    mDialogComment.show(BrotherCommentFragment.this.getFragmentManager(), "BottomDialogComment");
                }
            });
        }
    }

    private void setUpRclAnswer() {
        mListAnswer = new ArrayList<>();
        mAdapterAnswer = new AdapterItemComment(mListAnswer, this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mRclAnswer.setLayoutManager(mLinearLayoutManager);
        mRclAnswer.setAdapter(mAdapterAnswer);
        mRclAnswer.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brother_comment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume.
        mBtnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_close_parent:
                pop();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Tells the owner to reload before the fragment is torn down.
        callback.onReload();
        super.onDestroy();
    }

    @Override
    public void comment(String content) {
        // Posts the reply under this post id and the parent comment id; the result comes back in
        // onAnswerSuccess.
        mPresenter.answerComment(id, comment.getId(), content);
    }

    @Override
    public void onGetAnswerSuccess(List<Comment> listData) {
        // Replaces the list rather than appending, since only one page is ever fetched.
        mListAnswer.clear();
        mListAnswer.addAll(listData);
        mAdapterAnswer.notifyDataSetChanged();
        callback.onReload();
    }

    @Override
    public void onAnswerSuccess(Comment data) {
        // A new reply goes to index 0, and the list scrolls there so the reply is visible.
        mListAnswer.add(0, data);
        mAdapterAnswer.notifyDataSetChanged();
        mRclAnswer.scrollToPosition(0);
    }

    /**
     * Implemented by the owner, which reloads its own comment data when replies change or this
     * screen closes.
     */
    public interface Callback {
        void onReload();
    }
}
