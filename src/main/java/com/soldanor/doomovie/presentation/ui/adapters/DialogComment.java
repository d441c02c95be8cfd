/*
 * A bottom-sheet dialog for writing a comment. It shows the stored avatar, reveals the send button
 * only while the text box holds at least one character, and on send closes itself and passes the
 * trimmed text to Callback.comment. Views are bound in onCreate, which runs on the first show, so
 * showDialog calls show before touching the edit box.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogComment extends BottomSheetDialog {

    @BindView(R.id.ic_avatar)
    CircleImageView mImageAvatar;
    @BindView(R.id.edit_comment)
    CustomEditText mEditComment;
    @BindView(R.id.button_comment)
    CustomButton mButtonComment;

    private Callback mCallback;

    public DialogComment(@NonNull Context context,Callback mCallback) {
        super(context);
        this.mCallback=mCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_bottom_sheet);
        // The transparent background and full-width, wrap-height window shape the sheet.
        // SOFT_INPUT_ADJUST_RESIZE resizes the window so the keyboard does not cover the edit box.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        mEditComment.requestFocus();
        mEditComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the button with GONE, so it takes no space. Clearing the text
                // in showDialog passes through here as well and hides the button.
                if (s.length() > 0){
                    mButtonComment.setVisibility(View.VISIBLE);
                }else {
                    mButtonComment.setVisibility(View.GONE);
                }
            }
        });

        String avatar = SharePrefUtils.instance().getAvatar();
        if (avatar != null && !avatar.isEmpty()){
            Glide.with(getContext()).load(avatar).into(mImageAvatar);
        }

        mButtonComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismiss, and the callback runs after the sheet has
                // started closing.
                String content = mEditComment.getText().toString().trim();
                dismiss();
                mCallback.comment(content);
            }
        });

    }

    public void showDialog(){
        show();
        // Clearing after show is required: on the first call, onCreate has just bound
        // mEditComment, and on later calls this removes the previous comment from the reused
        // dialog.
        mEditComment.getText().clear();
    }

    public interface Callback{
        void comment(String content);
    }
}
