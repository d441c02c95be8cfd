/*
 * Lets a user attach a cropped thumbnail and one video to an existing post, then publish a review
 * with a title and description. The thumbnail goes through an image cropper and then the
 * presenter. The video is picked in a gallery screen, confirmed in a dialog and sent directly
 * through Retrofit as a multipart upload, whose progress drives the progress bar through the
 * UploadFileCallback methods. Successful uploads fill thumbInfo and uploadInfo, and eventXuatBan
 * requires both before asking the presenter to create the post. If the user backs out after
 * uploading but before publishing, onBack asks the server to delete what was uploaded.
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
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.request.ProgressUploadFile;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.UserProfile;
import com.soldanor.doomovie.domain.model.response.authenication.BaseAuthenResponse;
import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.soldanor.doomovie.domain.model.response.upload.ThumbInfo;
import com.soldanor.doomovie.domain.model.response.upload.UploadInfo;
import com.soldanor.doomovie.domain.model.response.upload.UploadVideoResponse;
import com.soldanor.doomovie.presentation.presenter.IUploadVideoPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.activities.GalleryActivity;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomEditText;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.retrofit.RetrofitInterface;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadReviewFragment extends BaseFragment implements IUploadVideoPresenter.IUploadVideoView, ProgressUploadFile.UploadFileCallback {

    /**
     * onFragmentResult checks EDIT_PROFILE, RESULT_FAIL and REGISTER_COOPERTAION, while
     * REQUEST_VIDEO and REQUEST_THUMB are matched in onActivityResult.
     */
    public static final int EDIT_PROFILE = 1;
    public static final int RESULT_FAIL = 99;
    public static final int CHANGE_PASSWORD = 2;
    public static final int REGISTER_COOPERTAION = 3;
    private static final int REQUEST_VIDEO = 11;
    private static final int REQUEST_THUMB = 12;
    /**
     * This is a size in kilobytes, compared against file.length() / 1024, so 300 * 1024 = 307200
     * KB is 300 MB.
     */
    private static final int DEFAULT_BUFFER_SIZE = 300 * 1024;
    /**
     * Set to this fragment in initView and passed to the cropper, so the crop result is delivered
     * to this fragment's onActivityResult.
     */
    private UploadReviewFragment instance;
    @BindView(R.id.btnBackHeader)
    ImageView btnBackHeader;
    @BindView(R.id.title_header)
    CustomTextView title_header;
    @BindView(R.id.imgThumb)
    ImageView imgThumb;
    @BindView(R.id.customButton)
    CustomButton btnUpload;
    @BindView(R.id.layoutProgress)
    ConstraintLayout layoutProgress;
    @BindView(R.id.layoutBtnUpload)
    LinearLayout layoutBtnUpload;
    @BindView(R.id.customButton3)
    CustomButton btnCancelUpload;
    @BindView(R.id.customButton2)
    CustomButton btnConfirm;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.text_progress)
    CustomTextView mTextProgress;
    @BindView(R.id.tfTitle)
    CustomEditText mEditTitle;
    @BindView(R.id.tfDes)
    CustomEditText mEditDes;

    private IUploadVideoPresenter mPresenter;
    /**
     * Video length in whole seconds, taken from the gallery's DURATION extra divided by 1000 and
     * sent with the post.
     */
    private int duration = 0;
    /**
     * Path of the picked video, read by upload(); it is emptied when the file exceeds the size
     * limit, so a retry needs a new pick.
     */
    private String path_upload = "";
    private String mCurrentPhotoPath = "";
    private String uploadId = "";
    private String token = "";
    private PostDetail post;
    private UserProfile userProfile = null;
    /**
     * Set to true by a successful thumbnail upload or a successful video upload. Together with
     * isCreateReviewSuccess it decides whether onBack deletes anything on the server.
     */
    private boolean isUploadSuccess = false;
    private boolean isCreateReviewSuccess = false;
    /**
     * Server records of the uploaded thumbnail and video. Each stays null until its upload
     * succeeds, and both are cleared once the post is created.
     */
    private ThumbInfo thumbInfo;
    private UploadInfo uploadInfo;

    /**
     * Puts the post into the arguments under "post", so initView can read it and eventXuatBan can
     * send its id.
     */
    public static UploadReviewFragment newInstance(PostDetail post) {
        Bundle args = new Bundle();
        args.putSerializable("post", post);
        UploadReviewFragment fragment = new UploadReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_review_film;
    }

    @Override
    protected void initView() {
        instance = this;
        // Binding has to happen before any listener below touches the view fields.
        ButterKnife.bind(this, view);

        // A missing or wrongly typed argument is swallowed here and leaves post null.
        try {
            post = (PostDetail) getArguments().getSerializable("post");
        } catch (Exception ex) {

        }

        // In the starting state the upload buttons are shown and the progress area is hidden.
        // uploadPopup, upload and the cancel button switch between these two layouts.
        layoutBtnUpload.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.INVISIBLE);

        btnBackHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        imgThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventThumb();
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventTextUpVideo();
            }
        });
        btnCancelUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing uploadInfo makes eventXuatBan refuse to publish until another video is
                // uploaded. Since onBack then skips the video delete request, the video is deleted
                // from the server here.
                layoutBtnUpload.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.INVISIBLE);
                if (uploadInfo != null) {
                    RetrofitInterface
                            .getAPICdn1()
                            .deleteFile(uploadInfo.getFileName(), uploadInfo.getContentId())
                            .enqueue(new Callback<BaseAuthenResponse>() {
                                @Override
                                public void onResponse(Call<BaseAuthenResponse> call, Response<BaseAuthenResponse> response) {

                                }

                                @Override
                                public void onFailure(Call<BaseAuthenResponse> call, Throwable t) {

                                }
                            });
                }
                uploadInfo = null;
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventXuatBan();
            }
        });

        title_header.setText(getResources().getText(R.string.upload_review));

        // The presenter reports thumbnail and create-post results back through this fragment's
        // IUploadVideoView methods.
        mPresenter = new PresenterInjection().newUploadVideoPresenter(this);
    }

    /**
     * Publishes only when both a thumbnail and a video have been uploaded; otherwise it shows a
     * snackbar and returns. The one thumbnail URL is passed for both the width-300 and the full
     * thumbnail parameters. The video URL goes in a one-element list, followed by the stored file
     * name. Success comes back through onCreatePostSuccess.
     */
    private void eventXuatBan() {

        String title = mEditTitle.getText().toString();
        String description = mEditDes.getText().toString();
        if (thumbInfo == null) {
            showSnackBar("Vui lòng up ảnh thumb");
            return;
        }
        if (uploadInfo == null) {
            showSnackBar("Vui lòng up file video");
            return;
        }
        List<String> filmFiles = new ArrayList<>();
        filmFiles.add(uploadInfo.getUrl());
        String thumbUrlWidth300 = thumbInfo.getThumb();
        String thumbUrl = thumbInfo.getThumb();
        mPresenter.createPost(
                description, filmFiles,
                thumbUrlWidth300, thumbUrl,
                title, duration, post.getId(),
                uploadInfo.getFileName());
    }

    /**
     * Opens the cropper with a rectangle fixed at 16:9. The result returns under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void eventThumb() {
        CropImage.activity()
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(16, 9)
                .start(getContext(), instance);
    }

    /**
     * Asks GalleryActivity for a video. The result comes back under REQUEST_VIDEO with "path" and
     * "DURATION" extras.
     */
    private void eventTextUpVideo() {
        startActivityForResult(GalleryActivity.getIntentActivity(getContext(), "Tải video lên", 1), REQUEST_VIDEO);
    }

    /**
     * Only EDIT_PROFILE with RESULT_OK, and REGISTER_COOPERTAION with RESULT_OK or RESULT_FAIL,
     * show a message. Every other code combination does nothing beyond the super call.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == EDIT_PROFILE && resultCode == Activity.RESULT_OK) {
            showSnackBar(getString(R.string.mess_register_cooperation_success));
        }
        if (requestCode == REGISTER_COOPERTAION) {
            if (resultCode == Activity.RESULT_OK) {

                showSnackBar(getString(R.string.mess_register_cooperation_success));

            } else if (resultCode == RESULT_FAIL) {

                showSnackBar("Có lỗi, vui lòng thử lại sau");

            }
        }
    }

    /**
     * Asks for confirmation before the video upload. The positive button calls upload() first and
     * then shows the progress area. When the path is empty, upload() switches the layouts back
     * itself.
     */
    private void uploadPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Bạn chắc chắn muốn tải video này lên?");
        builder.setPositiveButton(
                "Tải lên",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        upload();
                        layoutBtnUpload.setVisibility(View.INVISIBLE);
                        layoutProgress.setVisibility(View.VISIBLE);
                    }
                }
        );
        builder.setNegativeButton(
                "Hủy",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }
        );
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The crop check is a separate if rather than another else-if, so it is tested on every result
     * whatever the earlier branches did. A successful crop uploads the file path of the cropped
     * image's Uri. On an error result the error is read but nothing is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("path");
                int duration = data.getIntExtra("DURATION", 0);
                this.path_upload = path;
                // Integer division truncates, so a DURATION of 95500 ms is stored as 95 s.
                this.duration = duration / 1000 ;

                uploadPopup();
            }

        } else if (requestCode == REQUEST_THUMB && resultCode == Activity.RESULT_OK) {
            mCurrentPhotoPath = data.getStringExtra("path");
            uploadThumb(mCurrentPhotoPath);
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                String uri = result.getUri().getPath();
                uploadThumb(uri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
    }

    /**
     * The presenter does the upload, and its success arrives in onGetThumbSuccess.
     */
    private void uploadThumb(String URI) {
        mPresenter.uploadThumb(URI);
    }

    /**
     * A null or empty path shows a snackbar and restores the upload buttons. Otherwise the file is
     * size-checked, then wrapped in a ProgressUploadFile that reports to onProgressUpdate and
     * onFinish. It is sent as multipart part "file" along with the stored login token. The
     * response is handled asynchronously in the callback below.
     */
    private void upload() {

        if (path_upload == null || path_upload.isEmpty()) {
            showSnackBar("Không tìm thấy file");
            layoutBtnUpload.setVisibility(View.VISIBLE);
            layoutProgress.setVisibility(View.INVISIBLE);

        } else {
            File file = new File(path_upload);
            // Converts the byte length to whole kilobytes: a 350 MB file gives 358400 KB, which is
            // above 307200, so it is rejected.
            int file_size = Integer.parseInt(String.valueOf((file.length() / 1024)));
            if (file_size > DEFAULT_BUFFER_SIZE) {
                path_upload = "";
                showSnackBar("Video tải lên phải nhỏ hơn 300Mb");
                return;
            }
            ProgressUploadFile fileUpload =
                    new ProgressUploadFile(file, "video", this);

            MultipartBody.Part filePart =
                    MultipartBody.Part.createFormData("file", file.getName(), fileUpload);

            RetrofitInterface
                    .getAPICdn1()
                    .uploadVideo(SharePrefUtils.instance().getLoginStatusToken(),
                            filePart)
                    .enqueue(new Callback<UploadVideoResponse>() {
                        @Override
                        public void onResponse(Call<UploadVideoResponse> call, Response<UploadVideoResponse> response) {
                            // Only HTTP 200 takes the body as the result. Any other 2xx code
                            // builds a response carrying that HTTP code and message, which then
                            // fails the code-200 test below; a 201, for example, is reported as a
                            // failed upload. A 200 with a body code other than 200 fails the same
                            // way.
                            if (response.isSuccessful()) {
                                UploadVideoResponse data;
                                if (response.code() == 200) {
                                    data = response.body();
                                } else {
                                    data = new UploadVideoResponse();
                                    data.setCode(response.code());
                                    data.setMsg(response.message());
                                }
                                if (data != null) {
                                    if (data.getCode() != 200) {
                                        showSnackBar("Upload video thất bại!");
                                        refresh();
                                    } else {
                                        // On success the bar is set full with "done", the upload
                                        // flag is set and the server's UploadInfo is stored
                                        // through progressResponse. After that the cancel button
                                        // is shown.
                                        onFinish();
                                        isUploadSuccess = true;
                                        progressResponse(data.getData());
                                        btnCancelUpload.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                showSnackBar("Upload video thất bại!");
                                refresh();
                            }
                        }

                        @Override
                        public void onFailure(Call<UploadVideoResponse> call, Throwable t) {
                            showSnackBar("Upload video thất bại!");
                            refresh();
                        }
                    });

        }
    }

    /**
     * Runs super.onBack() first, then cleans up only when something was uploaded and no post was
     * created. The video delete needs uploadInfo and the thumbnail delete needs thumbInfo. Both
     * requests are sent asynchronously, and their outcomes only ever show a snackbar.
     */
    @Override
    protected void onBack() {
        super.onBack();
        // Remove the uploaded files from the server when leaving without publishing
        if (!isCreateReviewSuccess && isUploadSuccess) {
            if (uploadInfo != null)
                RetrofitInterface
                        .getAPICdn1()
                        .deleteFile(uploadInfo.getFileName(), uploadInfo.getContentId())
                        .enqueue(new Callback<BaseAuthenResponse>() {
                            @Override
                            public void onResponse(Call<BaseAuthenResponse> call, Response<BaseAuthenResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.code() == 200) {
                                        BaseAuthenResponse data = response.body();
                                    }
                                } else {
                                    showSnackBar("Upload video thất bại!");
                                    refresh();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseAuthenResponse> call, Throwable t) {

                            }
                        });
            if (thumbInfo != null) {
                RetrofitInterface
                        .getAPICdn1()
                        .deleteImageThumb(thumbInfo.getThumb())
                        .enqueue(new Callback<BaseAuthenResponse>() {
                            @Override
                            public void onResponse(Call<BaseAuthenResponse> call, Response<BaseAuthenResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.code() == 200) {
                                        BaseAuthenResponse data = response.body();
                                    }
                                } else {
                                    showSnackBar("");
                                    refresh();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseAuthenResponse> call, Throwable t) {

                            }
                        });
            }
        }
    }

    @Override
    public void onGetCategorySuccess(List<PostCategory> data) {

    }

    /**
     * Keeps the thumbnail record, loads its URL into imgThumb with Glide, and sets isUploadSuccess
     * so that leaving now makes onBack delete the thumbnail.
     */
    @Override
    public void onGetThumbSuccess(ThumbInfo data) {
        this.thumbInfo = data;
        Glide.with(this)
                .load(data.getThumb())
                .into(imgThumb);
        isUploadSuccess = true;
    }

    @Override
    public void onCreatePostSuccess() {
        isCreateReviewSuccess = true;
        thumbInfo = null;
        uploadInfo = null;
        onBack();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetTokenSuccess(String token) {

    }

    @Override
    public void onCreateImageCollectionsSuccess() {

    }

    @Override
    public void onDatLichSuccess() {

    }

    public void loadProfile() {

    }

    private void refresh() {
        System.out.println("");
    }

    /**
     * Keeps the server's record for publishing and for deletion, along with its upload id.
     */
    private void progressResponse(UploadInfo mUploadInfo) {
        uploadInfo = mUploadInfo;
        uploadId = mUploadInfo.getUploadId();
    }

    @Override
    public void updateTranscodeSuccess() {

    }

    @Override
    public void updateTranscodeFail() {

    }

    @Override
    public void onTranscodeSuccess() {
        onFinishTranscode();
    }

    @Override
    public void onTranscodeFail() {

    }

    /**
     * Shows the percentage reported by ProgressUploadFile on the bar and as text, so 42 becomes
     * "42%".
     */
    @Override
    public void onProgressUpdate(int percentage) {
        mProgressBar.setProgress(percentage);
        mTextProgress.setText(percentage + "%");
    }

    /**
     * Besides the callback, upload() calls this directly once the server accepts the video, so the
     * text ends as "done".
     */
    @Override
    public void onFinish() {
        mProgressBar.setProgress(100);
        mTextProgress.setText("done");
    }

    /**
     * Reached through onTranscodeSuccess. It shows "100%" rather than "done".
     */
    private void onFinishTranscode() {
        mProgressBar.setProgress(100);
        mTextProgress.setText("100%");
    }
}
