/*
 * Hosts a single MainFragment and runs app-wide prompts around it. onCreate chooses how the
 * fragment opens from the launch extras (film id, category, login data or an open payload). It
 * then creates the presenter, requests config and survey data, submits an installation token when
 * the user is logged in, and shows an update dialog without a close button when the stored config
 * forces an update. While the activity is started, a local broadcast receiver sends notification
 * taps to the fragment. startCountKhaoSat runs a per-minute timer that shows a survey prompt at
 * the minute marks stored in preferences, and onConfirm handles the confirm button of whichever
 * DialogNotifi is showing.
 */
package com.soldanor.doomovie.presentation.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.AppToApp.DataATA;
import com.soldanor.doomovie.domain.model.AppToApp.DataOpen;
import com.soldanor.doomovie.domain.model.Notification;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.presentation.presenter.IMainPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.dialog.DialogNotifi;
import com.soldanor.doomovie.presentation.ui.fragments.MainFragment;
import com.soldanor.doomovie.util.SharePrefUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportActivity;

public class MainActivity extends SupportActivity implements DialogNotifi.ICallback, IMainPresenter.IMainView {

    @BindView(R.id.text_notify)
    CustomTextView mTextNotify;
    @BindView(R.id.notify_internet)
    RelativeLayout mLayoutNotify;
    /**
     * Update dialog, created only when the stored config forces an update.
     */
    DialogNotifi dialogNotifi;

    /**
     * Per-minute survey timer; it is cancelled in onConfirm and in onDestroy.
     */
    private Timer timer;
    /**
     * Minutes since startCountKhaoSat; incremented on the timer thread and read on the UI thread.
     */
    private int minutesCount = 0;
    /**
     * Survey prompt dialog, created once and reused at each matching minute.
     */
    private DialogNotifi dialogNotifiKhaoSat;
    private IMainPresenter mPresenter;
    /**
     * True while the survey prompt is showing; onConfirm uses it to tell the survey dialog from
     * the update dialog.
     */
    private boolean isShowFeedback = false;
    /**
     * Set to this in onCreate so the timer callbacks can reach the activity from a background
     * thread.
     */
    private MainActivity instance;

    /**
     * Fragment used by the receiver; after a restore it is the instance found in the fragment
     * manager.
     */
    private MainFragment mainFragment;

    public IMainPresenter getmPresenter() {
        return mPresenter;
    }

    /**
     * Registered in onStart and unregistered in onStop. Type 1 opens film detail, type 2 opens
     * a category under the label "Tất cả". Any exception, such as a missing obj, is swallowed.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            try {
                Notification obj = (Notification) intent.getSerializableExtra("obj");
                if (obj.getType() == 1) {
                    if (mainFragment != null) {
                        mainFragment.openDetailFilm(obj.getTargetId());
                    }
                } else if (obj.getType() == 2) {
                    PostCategory postCategory = new PostCategory();
                    postCategory.setName("Tất cả");
                    postCategory.setId(obj.getTargetId());
                    if (mainFragment != null) {
                        mainFragment.openCategory(postCategory);
                    }
                }
            } catch (Exception e) {
            }

        }
    };

    /**
     * Picks the MainFragment factory from the extras in priority order: category id, then film id,
     * then a serialized login object, then an open object. If a MainFragment already exists, or
     * none of these are present, it falls back to newInstance(idFilm), where idFilm may be empty.
     * Example: with idCategory "5" and idFilm "9", a category fragment is built and the film id is
     * ignored.
     */
    private MainFragment parseIntent(Bundle bundle) {
        String idFilm = bundle.getString("idFilm", ""); // if contain id => goto detail
        String idCategory = bundle.getString("idCategory", "");
        MainFragment mainFragment;
        if (findFragment(MainFragment.class) == null) { // don't reinit fragment
            if (!idCategory.equals("")) {
                String cateName = bundle.getString("category", "");
                mainFragment = MainFragment.newInstanceCategory(idCategory, cateName);
                return mainFragment;
            } else if (!idFilm.equalsIgnoreCase("")) {
                mainFragment = MainFragment.newInstance(idFilm);
                return mainFragment;
            } else {
                DataATA dataATA = (DataATA) bundle.getSerializable("login");
                if (dataATA != null) {
                    mainFragment = MainFragment.newInstance(dataATA);
                    return mainFragment;
                } else { //from open
                    DataOpen dataOpen = (DataOpen) bundle.getSerializable("open");
                    if (dataOpen != null) {
                        mainFragment = MainFragment.newInstance(dataOpen);
                        return mainFragment;
                    }
                }
            }
        }
        return MainFragment.newInstance(idFilm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // parse intent
        Bundle bundle = getIntent().getExtras();
        System.out.println("JSON bundle" + bundle);
        if (bundle != null) {
            String idFilm = bundle.getString("idFilm", ""); // if contain id => goto detail
            mainFragment = parseIntent(bundle);
        } else {
            mainFragment = MainFragment.newInstance("");
        }
        // After a restore the fragment manager already holds MainFragment, so loading another
        // would stack a duplicate; the field then points at the one shown.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, mainFragment);
        } else {
            mainFragment = findFragment(MainFragment.class);
        }
        // The presenter is built with this activity as its view before any request is made.
        mPresenter = PresenterInjection.getInjection().newMainPresenter(this);
        mPresenter.getFirebaseConfig();
        mPresenter.getKhaoSat();
        if (SharePrefUtils.instance().getLoginStatus()) {
            FirebaseInstallations installations = FirebaseInstallations.getInstance();
            // The token is requested without forcing a refresh, and the pending Task is passed to
            // the presenter as it is.
            Task<InstallationTokenResult> task = installations.getToken(false);
            mPresenter.submitToken(task);
        }
        if (SharePrefUtils.instance().getConfigLoad() != null) {
            // With a forced update, the close button is hidden, which leaves confirm (the store
            // page in onConfirm) as the dialog's only button.
            if (SharePrefUtils.instance().getConfigLoad().isIsforceupdateandroid()) {
                dialogNotifi = new DialogNotifi(this, this);
                dialogNotifi.show();
                dialogNotifi.setForceUpdate(SharePrefUtils.instance().getConfigLoad().isIsforceupdateandroid());
                String mess = "Bạn hãy cập nhật để sử dụng các tính năng mới nhất";
                dialogNotifi.setData(mess, "");
                dialogNotifi.getmButtonClose().setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when minutesCount equals one of the stored show times. For example, times [5, 15] match
     * only at minutes 5 and 15. Each Integer is unboxed, so values compare numerically.
     */
    private boolean validateTime(int minutesCount) {
        List<Integer> listTime = SharePrefUtils.instance().getTimesForShowFeedback();
        for (Integer time : listTime) {
            if (time == minutesCount) return true;
        }
        return false;
    }

    //dialog show khảo sát
    @Override
    public void startCountKhaoSat() {
        // Shows the welcome message with only the close button, relabelled Ok, and then starts
        // counting minutes.
        final DialogNotifi welcomeDialog = new DialogNotifi(instance, instance);
        welcomeDialog.show();
        String mess = "Chúc mừng Bạn đã được lựa chọn tham gia khảo sát DigiMovie! Hãy sử dụng ứng dụng này trong tối thiểu 15 phút và trả lời câu hỏi để nhận phần thưởng đặc biệt từ DigiMovie";
        welcomeDialog.setData(mess, "");
        welcomeDialog.getmButtonConfirm().setVisibility(View.GONE);
        welcomeDialog.getmButtonClose().setText("Ok");
        if (timer == null) timer = new Timer();
        // The first tick comes after 60 s and then every 60 s on the Timer's background thread, so
        // minutesCount counts whole elapsed minutes.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                minutesCount++;
                System.out.println("minutes:" + minutesCount);
                // Dialog work is posted to the UI thread because TimerTask runs on the timer
                // thread.
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops prompting once the stored feedback status is set, and skips any
                        // minute that is not in the show-time list.
                        if (SharePrefUtils.instance().getFeedBackStatus())
                            return;
                        if (!validateTime(minutesCount))
                            return;
                        if (dialogNotifiKhaoSat == null) {
                            dialogNotifiKhaoSat = new DialogNotifi(instance, instance);
                        }
                        isShowFeedback = true;
                        dialogNotifiKhaoSat.setKhaoSat(true);
                        dialogNotifiKhaoSat.show();
                        String mess = "Mời Bạn tham gia ngay chương trình khảo sát để nhận phần quà cực kì giá trị từ DigiMovie";
                        dialogNotifiKhaoSat.setData(mess, "");
                        // Captures the minute this prompt appeared so the close handler can tell
                        // whether it was the last scheduled prompt.
                        final int shownMinute = minutesCount;

                        dialogNotifiKhaoSat.getmButtonClose().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the prompt shown at the last stored time calls
                                // confirmKhaoSat(true). For example, with times [5, 15, 30], only
                                // the minute-30 prompt does this.
                                int idx = SharePrefUtils.instance().getTimesForShowFeedback().indexOf(shownMinute);
                                if (idx == SharePrefUtils.instance().getTimesForShowFeedback().size() - 1) {
                                    mPresenter.confirmKhaoSat(true);
                                }
                                isShowFeedback = false;
                                dialogNotifiKhaoSat.dismiss();
                            }
                        });
                    }
                });
            }
        }, 60 * 1000, 60 * 1000);
    }

    /**
     * isShowFeedback is set while a survey prompt is shown. Then confirm stops the timer, opens the
     * survey link and re-fetches survey data 5 s later on a Timer thread. Otherwise confirm comes
     * from the update dialog and opens the store page.
     */
    @Override
    public void onConfirm() {
        if (isShowFeedback) {
            mPresenter.confirmKhaoSat(false);
            // timer is non-null here, because isShowFeedback is set only inside a task scheduled
            // on it.
            timer.cancel();
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(SharePrefUtils.instance().getValue("PREF_LINK_KHAO_SAT")));
            startActivity(intent);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.getKhaoSat();
                }
            }, 5 * 1000);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.briveren.media.digimovie"));
            startActivity(intent);
        }
    }

    /**
     * The BaseView navigation and messaging callbacks are empty here, so presenter calls to them
     * have no visible effect.
     */
    @Override
    public void gotoHome() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void gotoLogin() {

    }

    @Override
    public void gotoLogin(String message) {

    }

    @Override
    public void requestLogin(int type) {

    }

    @Override
    public void showToast(String mess) {

    }

    @Override
    public void showSnackBar(String mess) {

    }

    @Override
    public void showSnackBarWithButton(String mess, String button, View.OnClickListener onClickListener) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver only hears broadcasts between onStart and onStop, so notifications sent
        // while the activity is stopped do not reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyDataNotifi"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels the survey timer so its tasks stop touching the destroyed activity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
