/*
 * A fragment where the user picks one image from a gallery activity, has the presenter upload it,
 * sees it in the thumbnail view, and then asks the presenter to create an image collection for the
 * post passed in its arguments. The thumbInfo, isUploadSuccess and isCreateReviewSuccess fields
 * are shared across these steps: picking a new image or leaving before the collection is created
 * deletes the earlier upload on the server. A second path sends a chosen video file as a multipart
 * request through Retrofit, after a confirmation dialog. initView must run first, because it binds
 * the views, reads the post and creates the presenter that every later step uses.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageCollectionsFragment extends BaseFragment implements IUploadVideoPresenter.IUploadVideoView, ProgressUploadFile.UploadFileCallback {
    @BindView(R.id.btnBackHeader)
    ImageView btnBackHeader;
    @BindView(R.id.title_header)
    CustomTextView title_header;
    @BindView(R.id.imgThumb)
    ImageView imgThumb;
    @BindView(R.id.btnUploadImage)
    CustomButton btnUploadImage;
    /**
     * The view id customButton2 is bound to this field, matching the lookup in the binding class.
     */
    @BindView(R.id.customButton2)
    CustomButton btnConfirm;
    /**
     * Read from the "post" argument in initView. The empty catch leaves it null when that argument
     * is missing or not a PostDetail.
     */
    private PostDetail post;
    /**
     * Request codes that tell the two gallery results apart in onActivityResult.
     */
    private static final int REQUEST_THUMB = 12;
    private static final int REQUEST_VIDEO = 11;
    private CallBack callback;
    /**
     * Set by onGetThumbSuccess and cleared by a successful delete. eventXuatBan returns early
     * while it is null.
     */
    private ThumbInfo thumbInfo;
    @BindView(R.id.tfTitle)
    CustomEditText mEditTitle;
    public interface CallBack {
        void onCreateImageCollectionsSuccess();
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    /**
     * Stores the post in the fragment arguments under the "post" key, which initView reads back.
     */
    public static UploadImageCollectionsFragment newInstance(PostDetail post) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("post",post);
        UploadImageCollectionsFragment fragment = new UploadImageCollectionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void eventTextUpVideo() {
        startActivityForResult(GalleryActivity.getIntentActivity(getContext(), "Tải video lên", 1), REQUEST_VIDEO);
    }
    private  void eventThumb(){
        startActivityForResult(GalleryActivity.getIntentActivity(getContext(), "Chọn ảnh bộ sưu tập", 2), REQUEST_THUMB);
    }
    @Override
    protected void initView() {
        // Binding has to happen before any bound view field below is touched.
        ButterKnife.bind(this, view);
        try {
            post = (PostDetail) getArguments().getSerializable("post");
        }catch (Exception ex){}
        btnBackHeader.setOnClickListener(v -> {
            onBack();
        });
        // When an image has already been uploaded, the server copy is deleted before the picker
        // opens, so replacing an image does not leave the old one stored.
        imgThumb.setOnClickListener(v->{
            if (isUploadSuccess)
                deleteImageUploaded();
            eventThumb();
        });
        // The button is hidden but still takes up layout space. Tapping the thumbnail opens the
        // picker instead.
        btnUploadImage.setVisibility(View.INVISIBLE);
        btnConfirm.setOnClickListener(v->{
            eventXuatBan();
        });
        title_header.setText("Tải lên bộ sưu tập");
        // The presenter is created last. The upload, create and thumb callbacks all go through it.
        mPresenter = new PresenterInjection().newUploadVideoPresenter(this);
    }

    /**
     * Nothing is sent until an uploaded image exists. The request carries the post id and the
     * uploaded image reference, and success comes back through onCreateImageCollectionsSuccess.
     */
    private void eventXuatBan() {
        String tittle = mEditTitle.getText().toString();
        if (thumbInfo==null)
            return;
        mPresenter.createImageCollections(post.getId(),thumbInfo.getThumb());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_image_collections;
    }
    public void loadProfile() {

    }


    /**
     * A snackbar is shown for an OK EDIT_PROFILE result, and for an OK or RESULT_FAIL
     * REGISTER_COOPERTAION result. Any other code or result is ignored.
     */
    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == EDIT_PROFILE && resultCode == Activity.RESULT_OK) {
            showSnackBar(getString(R.string.mess_register_cooperation_success));
        }
        if (requestCode == REGISTER_COOPERTAION) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    showSnackBar(getString(R.string.mess_register_cooperation_success));
                    break;
                case RESULT_FAIL:
                    showSnackBar("Có lỗi, vui lòng thử lại sau");
                    break;
            }
        }
    }



    /**
     * Holds the chosen video path. It is reset to empty when the file is over the size limit.
     */
    private String path_upload = "";
    private String mCurrentPhotoPath = "";
    private String uploadId = "";
    private String token = "";
    private IUploadVideoPresenter mPresenter;
    private int duration = 0;

    /**
     * EDIT_PROFILE is also the result code this fragment sends back after creating a collection.
     */
    public static final int EDIT_PROFILE = 1;
    public static final int CHANGE_PASSWORD = 2;
    public static final int REGISTER_COOPERTAION = 3;
    public static final int RESULT_FAIL = 99;
    /**
     * The upload starts only from the positive button. The negative button just dismisses the
     * dialog.
     */
    private void uploadPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Bạn chắc chắn muốn tải video này lên?");
        builder.setPositiveButton("Tải lên", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                upload();
            }
        });
        builder.setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * For a video, the path and the "DURATION" extra (0 if absent) are stored before the
     * confirmation dialog appears. For an image, the upload starts at once and a progress
     * indicator is shown, which onGetThumbSuccess hides.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*******Video********/
        if (requestCode==REQUEST_VIDEO &&resultCode == Activity.RESULT_OK){
            if (data!=null) {
                String path = data.getStringExtra("path");
                int dur = data.getIntExtra("DURATION", 0);
                path_upload = path;
                duration = dur;
                uploadPopup();
            }
        }else if (requestCode==REQUEST_THUMB &&resultCode == Activity.RESULT_OK){
            mCurrentPhotoPath = data.getStringExtra("path");
            uploadThumb(mCurrentPhotoPath);
            showProgress();
        }
    }

    private void uploadThumb(String path) {
        mPresenter.uploadThumb(path);
    }

    /**
     * This value is compared against a size in KB: 300 * 1024 = 307200 KB, which is 300 MB.
     */
    private static final int DEFAULT_BUFFER_SIZE = 300 * 1024;
    private UploadInfo uploadInfo;

    private void upload() {
        if (path_upload==null||path_upload.isEmpty()){
            showSnackBar("Không tìm thấy file");
        }else {
            File file = new File(path_upload);
            // size in KB, limit is 300 MB
            if (Integer.parseInt(String.valueOf(file.length() / 1024)) > DEFAULT_BUFFER_SIZE) {
                path_upload = "";
                showSnackBar("Video tải lên phải nhỏ hơn 300Mb");
            }else {
                // The wrapper is tagged "video" and gets this fragment as its UploadFileCallback.
                ProgressUploadFile fileBody = new ProgressUploadFile(file, "video", this);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                // Authorisation uses the stored login token, not the token field. The call is
                // asynchronous and answers in the callback below.
                RetrofitInterface.getAPICdn1().uploadVideo(SharePrefUtils.instance().getLoginStatusToken(),filePart).enqueue(new Callback<UploadVideoResponse>() {
                    @Override
                    public void onResponse(Call<UploadVideoResponse> call, Response<UploadVideoResponse> response) {
                        UploadVideoResponse uploadVideoResponse = null;
                        // A 2xx reply other than 200 is wrapped with its HTTP code and message, so
                        // it fails the code check below. The body's own code must also be 200 to
                        // succeed. A 200 reply with a null body does nothing.
                        if (response.isSuccessful()) {
                            if (response.code() == 200) {
                                uploadVideoResponse = response.body();
                            } else {
                                uploadVideoResponse = new UploadVideoResponse();
                                uploadVideoResponse.setCode(response.code());
                                uploadVideoResponse.setMsg(response.message());
                            }

                            if (uploadVideoResponse != null) {
                                if (uploadVideoResponse.getCode() != 200) {
                                    showSnackBar("Upload video thất bại!");
                                    refresh();
                                } else {
                                    onFinish();
                                    // Keeps the returned upload info and its upload id.
                                    progressResponse(uploadVideoResponse.getData());
                                }
                            }


                        } else {
                            showSnackBar("Upload video thất bại!");
                            //Refresh or Cancel events
                            refresh();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadVideoResponse> call, Throwable t) {
                        showSnackBar("Upload video thất bại!");
                        //Refresh or Cancel events
                        refresh();
                    }
                });
            }
        }
    }

    /**
     * The thumb is captured at call time. On a 200 reply, thumbInfo is cleared only if it is still
     * that same object, so an image uploaded while the delete was pending survives.
     * isUploadSuccess is cleared regardless. A network failure is ignored.
     */
    private void deleteImageUploaded(){
        final ThumbInfo deletedThumb = thumbInfo;
        if(thumbInfo!=null)
            RetrofitInterface.getAPICdn1().deleteImageThumb(thumbInfo.getThumb()).enqueue(new Callback<BaseAuthenResponse>() {
                @Override
                public void onResponse(Call<BaseAuthenResponse> call, Response<BaseAuthenResponse> response) {
                    if (response.isSuccessful()) {
                        BaseAuthenResponse baseAuthenResponse = null;
                        if (response.code() == 200) {
                            baseAuthenResponse = response.body();
                            isUploadSuccess = false;
                            if (thumbInfo == deletedThumb)
                                thumbInfo = null;
                        }
                    } else {
                        showSnackBar("");
                        //Refresh or Cancel events
                        refresh();
                    }
                }

                @Override
                public void onFailure(Call<BaseAuthenResponse> call, Throwable t) {

                }
            });
    }

    /**
     * The delete runs after super.onBack. It applies only when an image was uploaded but no
     * collection was created from it.
     */
    @Override
    protected void onBack() {
        super.onBack();
        if (!isCreateReviewSuccess && isUploadSuccess) {
            deleteImageUploaded();
        }
    }

    private UserProfile userProfile = null;
    /**
     * Set in onGetThumbSuccess and cleared by a successful delete. It decides whether a new pick
     * or going back deletes the upload.
     */
    private boolean isUploadSuccess = false;
    /**
     * Set before onBack in onCreateImageCollectionsSuccess, so a used image is kept.
     */
    private boolean isCreateReviewSuccess = false;

    @Override
    public void onProgressUpdate(int percentage) {
    }

    @Override
    public void onGetCategorySuccess(List<PostCategory> categories) {

    }

    @Override
    public void onGetTokenSuccess(String token) {
        File file = new File(path_upload);
        this.token = token;
    }

    /**
     * The image is loaded from the returned thumb reference with Glide. The progress indicator
     * opened in onActivityResult is then hidden, and the upload is marked for later cleanup.
     */
    @Override
    public void onGetThumbSuccess(ThumbInfo thumbInfo) {
        this.thumbInfo = thumbInfo;
        Glide.with(this).load(thumbInfo.getThumb()).into(imgThumb);
        hideProgress();
        isUploadSuccess = true;
    }

    private void refresh() {
        System.out.println("");
    }

    @Override
    public void onFinish() {

    }

    /**
     * Keeps the upload info and copies its upload id into uploadId.
     */
    private void progressResponse(UploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
        uploadId = uploadInfo.getUploadId();
    }

    private void onFinishTranscode() {

    }


    @Override
    public void onError() {

    }

    @Override
    public void onTranscodeFail() {

    }

    @Override
    public void onTranscodeSuccess() {
        onFinishTranscode();
    }

    @Override
    public void updateTranscodeSuccess() {

    }

    @Override
    public void updateTranscodeFail() {

    }

    @Override
    public void onDatLichSuccess() {

    }

    @Override
    public void onCreatePostSuccess() {

    }

    /**
     * The flag must be set before onBack, or onBack would delete the image the new collection
     * uses. The EDIT_PROFILE result is sent with null data.
     */
    @Override
    public void onCreateImageCollectionsSuccess() {
        isCreateReviewSuccess = true;
        setFragmentResult(EDIT_PROFILE,null);
        onBack();
    }
}
