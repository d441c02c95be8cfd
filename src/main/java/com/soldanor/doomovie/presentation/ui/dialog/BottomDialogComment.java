package com.soldanor.doomovie.presentation.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for writing a comment, reported to the target fragment, which must implement
 * CallbackComment. As in DialogComment, the send button shows only while the field has text, and
 * the trimmed text is sent.
 */
public class BottomDialogComment extends BottomSheetDialogFragment {

    public static BottomDialogComment newInstance() {
        BottomDialogComment fragment = new BottomDialogComment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_bottom_sheet, container, false);
        ImageView imageAvatar = view.findViewById(R.id.ic_avatar);
        final CustomEditText editComment = view.findViewById(R.id.edit_comment);
        final View buttonComment = view.findViewById(R.id.button_comment);

        String avatar = SharePrefUtils.instance().getAvatar();
        // A null or empty avatar leaves the layout's default image.
        if (avatar != null && !avatar.isEmpty()) {
            Glide.with(this).load(avatar).into(imageAvatar);
        }
        buttonComment.setVisibility(View.GONE);
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                buttonComment.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        buttonComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editComment.getText().toString().trim();
                // The fragment keeps its view state across shows, so a sent text is cleared
                // here; an unsent one stays as a draft.
                editComment.getText().clear();
                ((CallbackComment) getTargetFragment()).comment(content);
                dismiss();
            }
        });
        editComment.requestFocus();
        return view;
    }

    public interface CallbackComment {
        void comment(String content);
    }
}
