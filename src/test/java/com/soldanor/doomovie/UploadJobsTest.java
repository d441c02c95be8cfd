package com.soldanor.doomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldanor.doomovie.domain.model.response.postdetail.ImageCollection;
import com.soldanor.doomovie.domain.model.response.postdetail.UserReview;
import com.soldanor.doomovie.presentation.ui.activities.GalleryActivity;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.adapters.PagePopularAdapter;
import com.soldanor.doomovie.presentation.ui.fragments.DetailFilmFragment;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.presentation.ui.fragments.UploadImageCollectionsFragment;
import com.soldanor.doomovie.presentation.ui.fragments.UploadReviewFragment;
import com.soldanor.doomovie.retrofit.APIService;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Uploads from a film's detail: a video review (thumbnail through the cropper, video from the
 * gallery) and a photo for the film's collection. The device's media store holds the files the
 * gallery lists; the system's image picker is answered with a picture file.
 */
public class UploadJobsTest extends AppTestBase {

    private static final String PHONE = "84900000001";
    private static final String FILM = "Đường Về Phương Nam";
    private Context context;
    private long taken = 1_700_000_000_000L;

    @Before
    public void deviceMedia() {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** J34: thumbnail, video with progress, title: the review waits for approval on the server. */
    @Test
    public void uploadsAVideoReviewThatWaitsForApproval() throws Exception {
        addVideo("review.mp4", 200_000, 125_400);
        MainActivity main = openFilm(true);
        View upload = openUploadReview(main);
        File picture = picture(640, 480);
        changeThumb(upload, () -> crop(main, picture));
        uploadFirstVideo(main, upload);
        type(upload, R.id.tfTitle, "Cảm nhận của tôi");
        type(upload, R.id.tfDes, "Xem xong muốn về quê.");
        expectSnack(main, "Review của bạn đã được tải lên và đang chờ duyệt. Vào mục cá nhân để xem",
                () -> tap(upload.findViewById(R.id.customButton2)));
        waitFor(() -> main.findFragment(UploadReviewFragment.class) == null);

        UserReview review = myReviews().get(0);
        assertEquals("Cảm nhận của tôi", review.getTitle());
        assertEquals("Xem xong muốn về quê.", review.getDescription());
        assertEquals(FILM, review.getPostTitle());
        assertEquals(-4, review.getStatus());
        assertEquals(125, review.getDuration().intValue());
        assertEquals(2, store.uploadedFiles().size());
    }

    /** J35: a photo from the gallery goes to the film's collection, which the detail then shows. */
    @Test
    public void uploadsAPhotoToTheFilmsCollection() throws Exception {
        addImage("still-1.png");
        addImage("still-2.png");
        MainActivity main = openFilm(true);
        View upload = openCollectionUpload(main);
        ViewPager pages = main.findFragment(DetailFilmFragment.class).getView().findViewById(R.id.viewPager);
        RecyclerView images = ((PagePopularAdapter) pages.getAdapter()).getItem(3).getView()
                .findViewById(R.id.recyclerViewPerDetail);
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        changeThumb(upload, () -> pickFromGallery(main, 1));
        changeThumb(upload, () -> pickFromGallery(main, 0));
        waitFor(() -> store.uploadedFiles().size() == 1);
        expectSnack(main, "Tải ảnh thành công. Vui lòng đợi duyệt", () -> tap(upload.findViewById(R.id.customButton2)));
        waitFor(() -> main.findFragment(UploadImageCollectionsFragment.class) == null);
        waitFor(() -> images.getAdapter().getItemCount() == 2);

        List<ImageCollection> album = APIService.getInstance()
                .getImageCollectionsById(store.user(PHONE).token(), 10, 0, "f1").getImageCollection();
        String kept = store.uploadedFiles().iterator().next();
        assertTrue(album.get(0).getImage().endsWith("/files/" + kept));
    }

    /** The camera is a device: the gallery's camera button hands it a file of the app's provider to fill; a cancelled shot returns nothing. */
    @Test
    public void galleryCameraButtonHandsTheCameraAFileToFill() {
        MainActivity main = openFilm(true);
        tap(openCollectionUpload(main).findViewById(R.id.imgThumb));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(gallery.findViewById(R.id.button_right));
        Intent capture = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.soldanor.provider", output.getAuthority());
        assertTrue(output.getPath(), output.getPath().startsWith("/pictures/JPEG_"));
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(gallery.isFinishing()); // no photo taken: the gallery stays, without the empty file
    }

    /** The detail offers the two uploads only as the config allows, and sends a guest to log in. */
    @Test
    public void uploadButtonsFollowTheConfigAndNeedALogin() {
        MainActivity main = openFilm(false);
        View detail = main.findFragment(DetailFilmFragment.class).getView();
        tap(detail.findViewById(R.id.imageButton3));
        settle();
        assertNotNull(main.findFragment(LoginFragment.class));
        back(main);
        tap(((TabLayout) detail.findViewById(R.id.tabsC)).getTabAt(3).view);
        tap(detail.findViewById(R.id.btnUploadImage));
        settle();
        assertNotNull(main.findFragment(LoginFragment.class));

        synchronized (store) {
            store.config().addProperty("upload", false);
            store.config().addProperty("galery", false);
        }
        View other = openFilm(true).findFragment(DetailFilmFragment.class).getView();
        assertFalse(other.findViewById(R.id.imageButton3).isShown());
        tap(((TabLayout) other.findViewById(R.id.tabsC)).getTabAt(3).view);
        assertFalse(other.findViewById(R.id.btnUploadImage).isShown());
    }

    /** Publishing needs a thumbnail, a video, a title and a description; titles hold 100 characters. */
    @Test
    public void publishingChecksThumbVideoAndTitle() throws Exception {
        addVideo("review.mp4", 200_000, 60_000);
        MainActivity main = openFilm(true);
        View upload = openUploadReview(main);
        Runnable publish = () -> tap(upload.findViewById(R.id.customButton2));
        expectSnack(main, "Vui lòng up ảnh thumb", publish);
        File picture = picture(1280, 1280);
        changeThumb(upload, () -> crop(main, picture));
        expectSnack(main, "Vui lòng up file video", publish);
        uploadFirstVideo(main, upload);
        expectSnack(main, "Tiêu đề không được để trống!", publish);
        type(upload, R.id.tfTitle, "Cảm nhận");
        expectSnack(main, "Tiêu đề không được để trống!", publish);
        type(upload, R.id.tfDes, "Mô tả");
        type(upload, R.id.tfTitle, "x".repeat(101));
        expectSnack(main, "Tiêu đề video giới hạn 100 kí tự", publish);
        assertEquals(1, myReviews().size());
        type(upload, R.id.tfTitle, "x".repeat(100));
        expectSnack(main, "Review của bạn đã được tải lên và đang chờ duyệt. Vào mục cá nhân để xem", publish);
        assertEquals("x".repeat(100), myReviews().get(0).getTitle());
    }

    /**
     * The video must be chosen and at most 300 MB, and the upload host may refuse it (here: the
     * user signed in elsewhere); after each refusal Hủy offers the choice again, and after an upload
     * it deletes that video. Leaving without publishing deletes the uploaded video and thumbnail.
     */
    @Test
    public void videoChecksAndLeavingDeletesTheUploads() throws Exception {
        MainActivity main = openFilm(true);
        View upload = openUploadReview(main);
        tap(upload.findViewById(R.id.customButton));
        pickFromGallery(main, -1);
        expectSnack(main, "Không tìm thấy file", UploadJobsTest::confirmUpload);
        tap(upload.findViewById(R.id.customButton3));

        addVideo("long.mp4", 301L * 1024 * 1024, 3_600_000);
        tap(upload.findViewById(R.id.customButton));
        pickFromGallery(main, 0);
        expectSnack(main, "Video tải lên phải nhỏ hơn 300Mb", UploadJobsTest::confirmUpload);
        tap(upload.findViewById(R.id.customButton3));

        addVideo("review.mp4", 200_000, 60_000);
        store.login(PHONE);
        tap(upload.findViewById(R.id.customButton));
        pickFromGallery(main, 0);
        expectSnack(main, "Upload video thất bại!", UploadJobsTest::confirmUpload);
        tap(upload.findViewById(R.id.customButton3));
        assertTrue(store.uploadedFiles().isEmpty());

        loginAs(PHONE);
        uploadFirstVideo(main, upload);
        tap(upload.findViewById(R.id.customButton3)); // Hủy after the upload deletes that video
        waitFor(() -> store.uploadedFiles().isEmpty());
        ((TextView) upload.findViewById(R.id.text_progress)).setText("");
        uploadFirstVideo(main, upload);
        File picture = picture(640, 480);
        changeThumb(upload, () -> crop(main, picture));
        assertEquals(2, store.uploadedFiles().size());
        tap(upload.findViewById(R.id.btnBackHeader));
        waitFor(() -> main.findFragment(UploadReviewFragment.class) == null && store.uploadedFiles().isEmpty());
        assertEquals(1, myReviews().size());
    }

    /** Opens the app, as the user or a guest, and the film's detail from the home screen's list. */
    private MainActivity openFilm(boolean signedIn) {
        MainActivity main = launch(new Intent());
        if (signedIn) {
            loginAs(PHONE);
        }
        tap(clickable(listRow(main.getWindow().getDecorView(), FILM)));
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != null
                && texts(main.findFragment(DetailFilmFragment.class).getView()).contains(FILM));
        return main;
    }

    private static View openUploadReview(MainActivity main) {
        tap(main.findFragment(DetailFilmFragment.class).getView().findViewById(R.id.imageButton3));
        settle();
        return main.findFragment(UploadReviewFragment.class).getView();
    }

    /** Opens the detail's collections tab and its upload screen. */
    private static View openCollectionUpload(MainActivity main) {
        View detail = main.findFragment(DetailFilmFragment.class).getView();
        tap(((TabLayout) detail.findViewById(R.id.tabsC)).getTabAt(3).view);
        tap(detail.findViewById(R.id.btnUploadImage));
        settle();
        return main.findFragment(UploadImageCollectionsFragment.class).getView();
    }

    /**
     * Taps the thumbnail, lets pick answer the picker it opens, then waits for the server to keep
     * a new picture and the thumbnail to show it.
     */
    private void changeThumb(View screen, Runnable pick) {
        ImageView thumb = screen.findViewById(R.id.imgThumb);
        Drawable before = thumb.getDrawable();
        Set<String> kept = store.uploadedFiles();
        tap(thumb);
        pick.run();
        waitFor(() -> !kept.containsAll(store.uploadedFiles())
                && thumb.getDrawable() != null && thumb.getDrawable() != before);
    }

    /** Picks the newest video, confirms, and waits for the upload to finish. */
    private static void uploadFirstVideo(MainActivity main, View upload) {
        tap(upload.findViewById(R.id.customButton));
        pickFromGallery(main, 0);
        confirmUpload();
        TextView progress = upload.findViewById(R.id.text_progress);
        waitFor(() -> progress.getText().toString().equals("done"));
    }

    private static void confirmUpload() {
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the gallery the fragment started: ticks the item at the index (none if -1), then Done. */
    private static void pickFromGallery(MainActivity main, int index) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        settle();
        if (index >= 0) {
            RecyclerView grid = gallery.findViewById(R.id.rcl_image);
            tap(grid.getChildAt(index).findViewById(R.id.layout_item));
        }
        tap(gallery.findViewById(R.id.txtRight));
        shadowOf(main).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        settle();
    }

    /** Answers the cropper the fragment started: the system's picker hands it the picture. */
    private static void crop(MainActivity main, File picture) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(main).receiveResult(started.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle();
    }

    /** Runs the action once the message is not shown, then waits for its snackbar. */
    private static void expectSnack(MainActivity main, String message, Runnable action) {
        View screen = main.getWindow().getDecorView();
        waitFor(() -> !texts(screen).contains(message));
        action.run();
        waitFor(() -> texts(screen).contains(message));
    }

    private static void tap(View view) {
        assertTrue(view + " is not shown", view.isShown());
        view.performClick();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private List<UserReview> myReviews() {
        return APIService.getInstance().getUserReview(store.user(PHONE).token(), 10, 0, "").getData();
    }

    /** A picture file as the system's picker hands it out. */
    private File picture(int width, int height) throws IOException {
        File file = new File(context.getExternalFilesDir(null), "picked.png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Puts an image file on the device and its row in the media store. */
    private void addImage(String name) throws IOException {
        File file = picture(320, 240);
        File named = new File(file.getParentFile(), name);
        assertTrue(file.renameTo(named));
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, named.getAbsolutePath());
        row.put(MediaStore.Images.Media.DATE_TAKEN, taken++);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Puts a video file of the size on the device and its row in the media store. */
    private File addVideo(String name, long size, int durationMs) throws IOException {
        File file = new File(context.getExternalFilesDir(null), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        row.put(MediaStore.Video.Media.DATE_TAKEN, taken++);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }
}
