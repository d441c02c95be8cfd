/*
 * Shows a user profile for editing, with the profile handed in through the newInstance arguments.
 * onCreate reads it back; initView copies its values into working fields with progressData,
 * displays them with showData and then creates the update presenter. The sex and date dialogs, the
 * image result and the presenter callbacks change those working fields. onBackPressedSupport
 * compares the edit boxes and fields with the original profile to decide whether the back press is
 * held, and a profile missing from the arguments ends the screen with result code 99.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.UserProfile;
import com.soldanor.doomovie.presentation.presenter.IUpdateProfilePresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPickDate;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPickSex;
import com.soldanor.doomovie.util.common.CommonUtil;

public class EditProfileFragment extends BaseFragment implements
        DialogPickSex.Callback,
        DialogPickDate.Callback,
        IUpdateProfilePresenter.IUpdateProfileView {

    @BindView(R.id.button_back)
    ImageButton btnBack;
    @BindView(R.id.layout_pick_avatar)
    RelativeLayout mLayoutPickAvatar;
    @BindView(R.id.image_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.edit_name_user)
    CustomEditText mEditNameUser;
    @BindView(R.id.edit_email)
    CustomEditText mEditEmail;
    @BindView(R.id.text_sex)
    CustomTextView mTextSex;
    @BindView(R.id.text_birthday)
    CustomTextView mTextBirthday;

    @BindView(R.id.button_update)
    CustomButton mButtonUpdate;

    @BindView(R.id.layout_sex)
    LinearLayout mLayoutSex;
    @BindView(R.id.layout_birthday)
    LinearLayout mLayoutBirthday;


    private DialogPickSex mDialogSex;
    private DialogPickDate mDialogPickDate;

    private static final String ARG_PROFILE = "profile";

    private UserProfile userProfile = null;
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_DATE = 2;
    /**
     * Working copies of the profile: sex 0 and birthday -1 mean not set, and both lead to the
     * placeholder labels in showSex and showBirthday.
     */
    private int sex = 0;
    private String avatar = "";
    private String email = "";
    private long birthday = -1;
    private String name = "";

    private IUpdateProfilePresenter mPresenter;

    /**
     * The profile is stored as a Serializable argument, so it is still available when the fragment
     * is recreated from its arguments.
     */
    public static EditProfileFragment newInstance(UserProfile profile) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PROFILE, profile);
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the arguments hold no profile, a case that progressData handles.
        userProfile = (UserProfile) getArguments().getSerializable(ARG_PROFILE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        CommonUtil.setupUI(view.findViewById(R.id.view_main), getActivity());
        mDialogSex = new DialogPickSex(getContext(), this);
        mDialogPickDate = new DialogPickDate(getContext(), this);
        mDialogPickDate.setTitle("Chọn ngày sinh");
        // Dates after the current time cannot be picked.
        mDialogPickDate.setMaxDate(CommonUtil.getCurrentTime());
        // progressData must run before showData, which only displays the working fields that
        // progressData fills.
        progressData();
        showData();

        mPresenter = PresenterInjection.getInjection().newUpdateProfilePresenter(this);
    }

    @Override
    protected void initEvent() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        mLayoutSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mLayoutBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (birthday != -1)
                    return;
            }
        });
        mButtonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mButtonUpdate.setVisibility(View.INVISIBLE);

        mLayoutPickAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Name and email come from the edit boxes, while sex, avatar and birthday come from the
        // working fields. Example: for a profile with no birthday this local value is -1, and
        // picking a date makes this.birthday differ, so the back press is consumed.
        String name = mEditNameUser.getText().toString();
        String email = mEditEmail.getText().toString();
        long birthday = userProfile.getBirthday() != null ? userProfile.getBirthday() : -1;
        String avatar = userProfile.getAvatar() != null ? userProfile.getAvatar() : "";

        // Consumes the back press while the profile has unsaved changes
        return (!userProfile.getDisplayName().equals(name)) ||
                !email.equals(this.email) ||
                sex != userProfile.getSex() ||
                !this.avatar.equals(avatar) ||
                birthday != this.birthday;
    }

    private void showData() {
        mEditNameUser.setText(name);
        mEditEmail.setText(email);
        // The field decides whether to load, but the URL is taken from the profile; after
        // progressData both hold the same value.
        if (avatar != null && !avatar.isEmpty())
            Glide.with(this).load(userProfile.getAvatar()).centerCrop().into(mImgAvatar);

        showBirthday(birthday);
        showSex(sex);
    }

    private void progressData() {
        if (userProfile != null) {
            if (userProfile.getAvatar() != null) {
                avatar = userProfile.getAvatar();
            }
            sex = userProfile.getSex();
            if (userProfile.getEmail() != null) {
                email = userProfile.getEmail();
            }
            if (userProfile.getBirthday() != null) {
                birthday = userProfile.getBirthday();
            }

            name = userProfile.getDisplayName();
        } else {
            // Reports code 99 and leaves; showData still runs afterwards with the empty defaults.
            setFragmentResult(99, null);
            onBack();
        }
    }

    /**
     * A value of -1 shows a placeholder prompt; any other value is formatted as a date by
     * CommonUtil.formatDateVN.
     */
    private void showBirthday(long time) {
        if (time == -1) {
            mTextBirthday.setText("Chọn ngày sinh");
        } else {
            String d = CommonUtil.formatDateVN(time);
            mTextBirthday.setText(d);
        }
    }

    /**
     * RESULT_OK tells the caller the profile changed before the screen closes.
     */
    @Override
    public void onUpdateProfileSuccess() {
        setFragmentResult(Activity.RESULT_OK, null);
        onBack();

    }

    /**
     * Called by the presenter after an upload started in onActivityResult; storing the link in
     * avatar is what makes onBackPressedSupport see the new image as a change.
     */
    @Override
    public void onImageSuccess(String link) {
        Glide.with(_mActivity).load(link).centerCrop().into(mImgAvatar);
        avatar = link;
    }

    @Override
    public void onPickDate(long timeMilis) {
        birthday = timeMilis;
        showBirthday(birthday);
    }

    /**
     * Receives the dialog's choice; 1 and 2 map to fixed labels in showSex, and any other value
     * shows the placeholder.
     */
    @Override
    public void onPick(int i) {
        sex = i;
        showSex(sex);
    }

    private void showSex(int sex) {
        switch (sex) {
            case 1:
                mTextSex.setText("Nam");
                break;
            case 2:
                mTextSex.setText("Nữ");
                break;
            default:
                mTextSex.setText("Chọn giới tính");
        }
    }

    /**
     * Hides the soft keyboard that the edit boxes may have opened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideSoftInput();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only a successful REQUEST_IMAGE result is handled; the picker returns the file path
            // in the "path" extra, which is passed to the presenter for upload.
            String path = data.getStringExtra("path");
            mPresenter.uploadImage(path);
        }
    }
}
