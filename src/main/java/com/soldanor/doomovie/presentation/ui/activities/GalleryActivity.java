/*
 * Lets the user pick one image or video from device media storage, or take a new photo, and
 * returns the chosen file path to the caller as an activity result. The launching intent sets the
 * mode (IMAGE or VIDEO) and an optional toolbar title. onCreate asks for storage and camera
 * permissions, and media is queried only once all of them are granted, either right away or later
 * in onRequestPermissionsResult. Adapter callbacks store the selection in the shared path and
 * duration fields. The confirm text button, or a successful camera capture, puts those fields into
 * the result intent and finishes.
 */
package com.soldanor.doomovie.presentation.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.DataVideo;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterGallery;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterGalleryVideo;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter callbacks; which one fires depends on which adapter getData installed
 * for the current mode.
 */
public class GalleryActivity extends AppCompatActivity implements View.OnClickListener, AdapterGallery.Callback, AdapterGalleryVideo.Callback {
    /**
     * Request codes that tell the permission dialog result apart from the camera capture result in
     * the two callbacks below.
     */
    private static final int REQUEST_PERMISSION = 11;
    private static final int REQUEST_CAMERA = 22;
    /**
     * Mode values passed through getIntentActivity; getIntentData falls back to VIDEO (1) when the
     * extra is absent.
     */
    public static final int VIDEO = 1;
    public static final int IMAGE = 2;
    /**
     * Keys for the launch extras written by getIntentActivity and read by getIntentData.
     */
    private static final String TITLE = "title";
    private static final String TYPE = "gallery";
    /**
     * Result extras filled by setResultOk; they are public so the caller can read them from the
     * returned intent.
     */
    public static final String PATH = "path";
    public static final String DURATION = "DURATION";
    @BindView(R.id.button_back)
    ImageButton mButtonBack;
    @BindView(R.id.txtNameToolbar)
    CustomTextView mTextTile;
    @BindView(R.id.button_right)
    ImageButton mButtonRight;
    @BindView(R.id.txtRight)
    CustomTextView mTextButtonRight;
    @BindView(R.id.rcl_image)
    RecyclerView mRclImg;
    @BindView(R.id.text_no_data)
    CustomTextView mTextNoData;

    /**
     * Backing list shared with AdapterGallery; it is created in setUpRclImg and filled only in
     * IMAGE mode.
     */
    private List<String> mListPath;
    private String title = "";
    private int type = 1;

    /**
     * Backing list shared with AdapterGalleryVideo; it is created in setUpRclVideo for VIDEO mode.
     */
    private List<DataVideo> videos;

    /**
     * All three must be granted for hasPermissions to return true, and the camera button checks
     * the same set.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Current selection or pending camera file, where empty means nothing is chosen. It is written
     * by the adapter callbacks and createImageFile, and cleared when a capture is cancelled or
     * fails.
     */
    private String path = "";
    /**
     * Duration of the chosen video as read from the MediaStore DURATION column; it stays 0 for
     * images.
     */
    private int duration = 0;
    /**
     * Holds an AdapterGallery or an AdapterGalleryVideo, depending on the mode.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * Builds the launch intent; type should be IMAGE or VIDEO, because getData loads nothing for
     * any other value.
     */
    public static Intent getIntentActivity(Context context, String title, int type) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        setUpButton();
        // permission() only shows the system dialog and its answer arrives later in
        // onRequestPermissionsResult, so the loading below is guarded by a second check.
        permission();
        getIntentData();
        if (title.isEmpty()) {
            showToolbarBack(true, null);
        } else {
            showToolbarBack(false, title);
        }
        // Loads media immediately only when every permission is already granted; otherwise the
        // list waits for the permission callback.
        if (hasPermissions(this, PERMISSIONS)) {
            mRclImg.setVisibility(View.VISIBLE);
            mTextNoData.setVisibility(View.GONE);
            getData();
        }
    }

    /**
     * Installs the adapter for the current mode and then fills its list in place. The adapter
     * holds the same list object, so notifyDataSetChanged is enough to show the rows. It runs from
     * onCreate and again from onRequestPermissionsResult, and each run creates a fresh list and
     * adapter.
     */
    private void getData() {
        if (type == IMAGE) {
            setUpRclImg();
            getDataImg();
            mAdapter.notifyDataSetChanged();
        }
        if (type == VIDEO) {
            // Video mode hides the camera button, since cameraIntent only captures photos.
            mButtonRight.setVisibility(View.GONE);
            setUpRclVideo();
            getDataVideo();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setUpRclVideo() {
        videos = new ArrayList<>();
        mAdapter = new AdapterGalleryVideo(videos, this);
        // Three-column vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRclImg.setLayoutManager(layoutManager);
        mRclImg.setAdapter(mAdapter);
        mRclImg.setHasFixedSize(true);
    }

    /**
     * Queries the shared image collection for file paths only, newest first by DATE_TAKEN. It must
     * run after setUpRclImg, which creates mListPath.
     */
    private void getDataImg() {
        mListPath.clear();
        final Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(
                collection,
                projection, // Which columns to return
                null, // Which rows to return (all rows)
                null, // Selection arguments (none)
                sortOrder
        );
        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
            // projection.
            int data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String pathh = cursor.getString(data);
                mListPath.add(pathh);
            }
            cursor.close();
        }
    }

    /**
     * Follows the same query pattern as getDataImg for the video collection and builds one
     * DataVideo per row from the path, a second path read from the same DATA column, and the
     * DURATION. It must run after setUpRclVideo, which creates videos.
     */
    private void getDataVideo() {
        videos.clear();
        final Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";

        @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(
                collection,
                projection, // Which columns to return
                null, // Which rows to return (all rows)
                null, // Selection arguments (none)
                sortOrder
        );
        if (cursor != null) {
            // getColumnIndexOrThrow matches by column name, so the Images and Audio constants find
            // the columns that the Video projection requested.
            int data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int thumnail = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            while (cursor.moveToNext()) {
                String pathh = cursor.getString(data);
                String pathThumnail = cursor.getString(thumnail);
                // MediaStore stores durations in milliseconds; the value is passed on unchanged.
                int duration = cursor.getInt(durationIndex);
                DataVideo dataVideo = new DataVideo(pathh, pathThumnail, duration);
                videos.add(dataVideo);
            }
            cursor.close();
        }
    }

    /**
     * Image counterpart of setUpRclVideo; unlike the video grid, fixed size is turned off here.
     */
    private void setUpRclImg() {
        mListPath = new ArrayList<>();
        mAdapter = new AdapterGallery(mListPath, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRclImg.setHasFixedSize(false);
        mRclImg.setAdapter(mAdapter);
        mRclImg.setLayoutManager(layoutManager);
    }

    private void setUpButton() {
        // Label of the confirm text button, which returns the current selection.
        mTextButtonRight.setText("Xong");
    }

    /**
     * Requests any missing permissions; the outcome is handled in onRequestPermissionsResult. It
     * is also the tap handler of the no-data text, so the user can try again.
     */
    private void permission() {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION);
        }
    }

    /**
     * getIntExtra returns 1 (VIDEO) when no type extra was passed.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE);
        type = intent.getIntExtra(TYPE, 1);
    }

    /**
     * Returns false at the first permission that is not granted. Below API 23 (M), or with a null
     * context or array, it returns true, because runtime grants do not apply there.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        // check all required dynamic permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * noName hides the title view; otherwise the view is shown with the given name.
     */
    protected void showToolbarBack(boolean noName, String name) {
        if (noName) {
            mTextTile.setVisibility(View.GONE);
        } else {
            mTextTile.setVisibility(View.VISIBLE);
            mTextTile.setText(name);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached on every resume, and setting one again simply replaces the
        // previous listener.
        mButtonBack.setOnClickListener(this);
        mButtonRight.setOnClickListener(this);
        mTextButtonRight.setOnClickListener(this);
        mTextNoData.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to back, camera, confirm, or a permission retry from the
        // empty-state text.
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_right:
                buttonCamera();
                break;
            case R.id.txtRight:
                buttonSelect();
                break;
            case R.id.text_no_data:
                permission();
                break;
            default:
                break;
        }
    }

    private void buttonSelect() {
        setResultOk();
    }

    /**
     * Returns RESULT_OK with the current path and duration, then closes; path may still be empty
     * if nothing was chosen.
     */
    private void setResultOk() {
        Intent intent = new Intent();
        intent.putExtra(PATH, path);
        intent.putExtra(DURATION, duration);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the camera only when all permissions are granted; otherwise it asks for them again.
     */
    private void buttonCamera() {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION);
        } else {
            cameraIntent();
        }
    }

    /**
     * Image adapter callback that stores the picked path and switches which toolbar button is
     * visible.
     */
    @Override
    public void onClickImage(String path) {
        this.path = path;
        loadButton();
    }

    /**
     * With no selection, the camera button is shown (image mode only) and the confirm text is
     * hidden. Once a path exists, the confirm text replaces the camera button. INVISIBLE keeps the
     * layout space, so the toolbar does not shift.
     */
    private void loadButton() {
        if (path.isEmpty()) {
            if (type == IMAGE) {
                mButtonRight.setVisibility(View.VISIBLE);
            }
            mTextButtonRight.setVisibility(View.INVISIBLE);
        } else {
            mButtonRight.setVisibility(View.INVISIBLE);
            mTextButtonRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Launches the photo capture app with a fresh output file exposed through FileProvider.
     * createImageFile sets path before launch, so after a successful capture path already points
     * at the photo. If no app handles the capture action, nothing is launched.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                try {
                    // The content URI lets the camera app write into the app-private file.
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; the catch then clears path.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.soldanor.provider", photoFile));
                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                } catch (Exception e) {
                    Log.e("CAMERA", e.toString());
                    path = "";
                }
            }
        } else {
            Log.e("CAMERA", "null");
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory, such as
     * JPEG_<millis>_<random digits>.jpg, and records its path. It throws IOException if the file
     * cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the file path as the result
        path = image.getAbsolutePath();
        return image;
    }

    /**
     * Handles only the camera request. A cancelled capture clears path so the empty-file path is
     * not returned later, and a successful one returns the photo immediately.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode != RESULT_OK) {
            path = "";
        } else if (requestCode == REQUEST_CAMERA) {
            try {
                onTakePhoto(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The photo was written to the EXTRA_OUTPUT file, so the result comes from path; data is only
     * logged when it is null.
     */
    private void onTakePhoto(Intent data) throws IOException {
        if (data == null) {
            Log.e("CAMERA", "null data");
        }
        setResultOk();
    }

    /**
     * Grant results follow the order of PERMISSIONS, so grantResults[0] is READ_EXTERNAL_STORAGE.
     * On success media is loaded; otherwise the grid is replaced by the tappable no-data text.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mRclImg.setVisibility(View.VISIBLE);
                mTextNoData.setVisibility(View.GONE);
                getData();
            } else {
                mRclImg.setVisibility(View.GONE);
                mTextNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClickVideo(DataVideo videos) {
        this.path = videos.getPath();
        this.duration = videos.getDuration();
    }
}
