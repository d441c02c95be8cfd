/*
 * Exercises buying a film and registering, viewing and cancelling packages through the app's
 * dialogs, with billing always refusing. Each test reaches a screen through a helper (`openDetail`
 * for the locked film, `openPayments` for the account's packages) and then follows the dialog
 * chain: payment, option info, confirm notice, OTP entry. `waitForDialog` returns the latest
 * showing dialog of a class once it shows a given text, so each step waits for the dialog the
 * previous click opened. The shared `store` seeds subscriptions or a paid film and is read back to
 * confirm nothing was registered.
 */
package com.soldanor.doomovie;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.dialog.DialogNotifi;
import com.soldanor.doomovie.presentation.ui.dialog.DialogOTP;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePaidInfo;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePayment;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePaymentInfo;
import com.soldanor.doomovie.presentation.ui.fragments.DetailFilmFragment;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainPlayerFragment;
import com.soldanor.doomovie.presentation.ui.fragments.PaymentFragment;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.soldanor.doomovie.util.mUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/**
 * J27-J29: buying a film and registering, viewing and cancelling packages. Billing answers unpaid;
 * only {@link #aFilmMarkedPaidInTheStorePlays} marks a purchase paid, through the store.
 */
public class PurchaseJobsTest extends AppTestBase {

    /**
     * The logged-in user, also the key under which the store seeds subscriptions and purchases.
     */
    private static final String PHONE = "84900000001";
    /**
     * A locked film shown among the home screen's suggestions; `openDetail` taps it by this title.
     */
    private static final String FILM = "Cú Đấm Cuối Cùng";
    /**
     * The text the payment dialog shows once billing refuses a purchase or a registration.
     */
    private static final String UNPAID = "Thanh toán chưa được hỗ trợ trên phiên bản này";

    /**
     * J27: play on a locked film asks a guest to log in, and offers a user the film's purchase, which
     * billing refuses; a related film then offers its own.
     */
    @Test
    public void j27PlayOnALockedFilmOffersItsPurchase() {
        // First as a guest: play must route to the login screen, not to payment.
        MainActivity main = launch(new Intent());
        openDetail(main).getView().findViewById(R.id.btnPlay).performClick();
        settle();
        assertNotNull(main.findFragment(LoginFragment.class));

        loginAs(PHONE);
        // A fresh activity is launched after login so the home screen is built for the logged-in
        // user.
        main = launch(new Intent());
        DetailFilmFragment detail = openDetail(main);
        detail.getView().findViewById(R.id.btnPlay).performClick();
        Dialog payment = waitForDialog(DialogPackagePayment.class, "Gói MV");
        RecyclerView groups = payment.findViewById(R.id.scrollview);
        // The single-purchase group is at position 1 and a RecyclerView only binds rows near the
        // viewport, so it is scrolled into view before its texts are read.
        groups.scrollToPosition(1);
        settle();
        assertTrue(dialogTexts(payment).containsAll(
                asList("Gói cước", "Gói MV30", "Mua lẻ", FILM, "Xem phim này trong 2 ngày.")));

        // Confirming before any option is picked shows a notice that offers only closing, with no
        // confirm button.
        payment.findViewById(R.id.button_login_otp).performClick();
        Dialog notice = waitForDialog(DialogNotifi.class, "Vui lòng chọn gói để đăng ký.");
        assertFalse(notice.findViewById(R.id.button_confirm).isShown());
        notice.findViewById(R.id.button_close).performClick();

        click(payment.getWindow().getDecorView(), "Xem phim này trong 2 ngày.");
        payment.findViewById(R.id.button_login_otp).performClick();
        // The expected text uses the app's own money formatting of 15000, so it does not depend on
        // the separator that formatting uses.
        notice = waitForDialog(DialogNotifi.class, "Bạn có muốn mua phim này với giá "
                + mUtils.convertMoney(15000) + "VNĐ sử dụng trong 2 ngày không?");
        notice.findViewById(R.id.button_confirm).performClick();
        // The purchase is sent under progress; the refusal shows in the dialog over the page.
        waitFor(() -> ShadowDialog.getLatestDialog().getClass() == Dialog.class && ShadowDialog.getLatestDialog().isShowing());
        // The progress dialog is a plain `Dialog`, which is why the wait above tests for that
        // exact class.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> dialogTexts(payment).contains(UNPAID));
        // By the time the refusal shows, the progress dialog has closed and no player has opened.
        assertFalse(progress.isShowing());
        assertNull(main.findFragment(MainPlayerFragment.class));

        payment.findViewById(R.id.button_close).performClick();
        // A related film opened in the same detail changes its title in place, and its purchase
        // must be its own at 20000.
        clickItem(detail.getView(), "Bóng Đêm Sài Gòn");
        waitFor(() -> "Bóng Đêm Sài Gòn".equals(text(detail.getView(), R.id.txtNameFilm)));
        detail.getView().findViewById(R.id.btnPlay).performClick();
        Dialog other = waitForDialog(DialogPackagePayment.class, "Gói MV");
        ((RecyclerView) other.findViewById(R.id.scrollview)).scrollToPosition(1);
        settle();
        click(other.getWindow().getDecorView(), "Xem phim này trong 2 ngày.");
        assertTrue(dialogTexts(other).contains("Bóng Đêm Sài Gòn"));
        other.findViewById(R.id.button_login_otp).performClick();
        waitForDialog(DialogNotifi.class, "Bạn có muốn mua phim này với giá "
                + mUtils.convertMoney(20000) + "VNĐ sử dụng trong 2 ngày không?");
    }

    /** J28: a package option from the account's "register new" asks for an OTP; registering with it is refused. */
    @Test
    public void j28RegisteringAPackageStopsAtTheRefusedRegistration() {
        loginAs(PHONE);
        MainActivity main = launch(new Intent());
        // Reached from the account, the payment dialog offers packages only, without the
        // single-purchase group.
        openPayments(main).getView().findViewById(R.id.button_login_otp).performClick();
        Dialog payment = waitForDialog(DialogPackagePayment.class, "Gói MV");
        assertFalse(dialogTexts(payment).contains("Mua lẻ"));

        click(payment.getWindow().getDecorView(), "Xem chi tiết");
        Dialog info = waitForDialog(DialogPackagePaymentInfo.class, "Gói MV");
        // The info dialog's texts are compared in order, so a change in layout order fails this
        // test.
        assertEquals(asList("Gói MV", "Xem không giới hạn phim lẻ và phim bộ.", "Phim lẻ", "Toàn bộ phim lẻ có phí",
                "Phim bộ", "Toàn bộ phim bộ có phí", "Chọn chu kỳ", "1 Ngày", mUtils.convertMoney(3000) + " VND",
                "7 Ngày", mUtils.convertMoney(15000) + " VND", "Gói tự động gia hạn khi hết chu kỳ.", "Đăng ký"),
                dialogTexts(info));
        // Registering before a cycle is picked gives the same close-only notice as in the purchase
        // flow.
        info.findViewById(R.id.button_login_otp).performClick();
        Dialog none = waitForDialog(DialogNotifi.class, "Vui lòng chọn gói để đăng ký.");
        assertFalse(none.findViewById(R.id.button_confirm).isShown());
        none.findViewById(R.id.button_close).performClick();
        click(info.getWindow().getDecorView(), "7 Ngày");
        info.findViewById(R.id.button_login_otp).performClick();
        Dialog notice = waitForDialog(DialogNotifi.class, "Bạn có muốn đăng ký Gói MV sử dụng trong 7 ngày với giá "
                + mUtils.convertMoney(15000) + " VND");
        notice.findViewById(R.id.button_confirm).performClick();
        Dialog otp = waitForDialog(DialogOTP.class, "Nhập mã OTP đã gửi tới số điện thoại của bạn");
        // Confirming the 7-day cycle closes the info dialog and opens the OTP entry.
        assertFalse(info.isShowing());
        otp.findViewById(R.id.button_login_otp).performClick();
        settle();
        assertTrue(otp.isShowing());                    // an empty code is not sent
        enterOtp(otp, payment);
        // The refusal text must leave the payment dialog before the second registration, so the
        // next `enterOtp` waits for a fresh refusal.
        waitFor(() -> !dialogTexts(payment).contains(UNPAID));

        // A package's default price takes the same OTP step.
        click(payment.getWindow().getDecorView(), "Gói MV30");
        payment.findViewById(R.id.button_login_otp).performClick();
        notice = waitForDialog(DialogNotifi.class, "Bạn có muốn đăng ký Gói MV30 sử dụng trong 30 ngày với giá "
                + mUtils.convertMoney(50000) + " VND");
        notice.findViewById(R.id.button_confirm).performClick();
        enterOtp(waitForDialog(DialogOTP.class, "Nhập mã OTP đã gửi tới số điện thoại của bạn"), payment);
        // Both registrations were refused, so the user holds no subscription.
        assertTrue(store.user(PHONE).subscriptions.isEmpty());
    }

    /** Types a code in the OTP entry and confirms it: the registration gets billing's refusal. */
    private static void enterOtp(Dialog otp, Dialog payment) {
        ((EditText) otp.findViewById(R.id.customEditText2)).setText("123456");
        // The code is sent only after the field is filled; an empty code keeps the dialog open.
        otp.findViewById(R.id.button_login_otp).performClick();
        waitFor(() -> dialogTexts(payment).contains(UNPAID));
        // A sent code closes the OTP dialog once the refusal reaches the payment dialog.
        assertFalse(otp.isShowing());
    }

    /** J29: the account lists the user's packages, shows one's info and cancels one in use. */
    @Test
    public void j29MyPackagesShowInfoAndCancel() {
        long end = 1767225600000L;
        // As the assertions show, MV7 appears as an in-use "Gói MV" row with a cancel label, MV30
        // as an expired row, and MV1 as in use with auto-renewal and no cancel label.
        store.addSubscription(PHONE, "MV7", end, 1, false);
        store.addSubscription(PHONE, "MV30", end, 0, false);
        store.addSubscription(PHONE, "MV1", end, 1, true);
        loginAs(PHONE);
        MainActivity main = launch(new Intent());
        RecyclerView rows = openPayments(main).getView().findViewById(R.id.recylerViewPaid);
        // The list is filled after the screen opens, so the test waits for all three rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The expected date uses the app's own formatting of `end`, so it matches whatever format
        // that gives.
        String date = CommonUtil.convertToDDMMYYYY(end);
        assertEquals(asList("Hủy gói", "Gói MV", date, "Đang sử dụng"), texts(row(rows, 0)));
        assertEquals(asList("Hủy gói", "Gói MV30", date, "Đã hết hạn"), texts(row(rows, 1)));
        assertEquals(asList("Gói MV", date, "Đang sử dụng", "Gói tự động gia hạn khi hết chu kỳ."), texts(row(rows, 2)));

        // Tapping the expired 30-day row opens its paid-package info.
        row(rows, 1).performClick();
        Dialog info = waitForDialog(DialogPackagePaidInfo.class, "Xem không giới hạn trong 30 ngày.");
        info.findViewById(R.id.button_close).performClick();

        row(rows, 0).findViewById(R.id.btnCancel).performClick();
        // Cancelling the in-use row removes it, leaving two rows whose order is kept.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(main.getWindow().getDecorView()).contains("Hủy gói cước Gói MV thành công"));
        assertEquals(asList("Hủy gói", "Gói MV30", date, "Đã hết hạn"), texts(row(rows, 0)));
        assertEquals(asList("Gói MV", date, "Đang sử dụng", "Gói tự động gia hạn khi hết chu kỳ."), texts(row(rows, 1)));
        assertFalse(row(rows, 0).findViewById(R.id.btnCancel).hasOnClickListeners());   // nothing to cancel when expired
    }

    /** The only paid purchase: marked by the test in the store, after which the film plays. */
    @Test
    public void aFilmMarkedPaidInTheStorePlays() {
        loginAs(PHONE);
        // The film's id is marked bought before launch, so its detail plays rather than offering
        // payment.
        store.markBought(PHONE, "f2");
        MainActivity main = launch(new Intent());
        openDetail(main).getView().findViewById(R.id.btnPlay).performClick();
        waitFor(() -> {
            MainPlayerFragment player = main.findFragment(MainPlayerFragment.class);
            // Each link is null-checked because the player fragment and its view may not exist yet
            // while the wait polls.
            JWPlayerView view = player == null || player.getView() == null ? null : player.getView().findViewById(R.id.jw_player);
            return view != null && !view.getPlaylist().isEmpty()
                    && (store.base + "/media/f2.m3u8").equals(view.getPlaylist().get(0).getSources().get(0).getFile());
        });
    }

    /** Opens the locked film from the home screen's suggestions and waits for its detail. */
    private DetailFilmFragment openDetail(MainActivity main) {
        clickItem(main.getWindow().getDecorView(), FILM);
        DetailFilmFragment[] detail = new DetailFilmFragment[1];
        // The one-element array lets the lambda keep the found fragment; the title check ensures
        // the locked film's data is bound.
        waitFor(() -> (detail[0] = main.findFragment(DetailFilmFragment.class)) != null && detail[0].getView() != null
                && FILM.equals(text(detail[0].getView(), R.id.txtNameFilm)));
        // Settling after the title appears lets the rest of the detail finish binding before the
        // caller taps play.
        settle();
        return detail[0];
    }

    /** Opens the account screen from the main header, then its packages. */
    private PaymentFragment openPayments(MainActivity main) {
        // The header control opens the account screen, whose package entry is waited for until it
        // is shown before being tapped.
        main.findViewById(R.id.layout_stream).performClick();
        waitFor(() -> main.findViewById(R.id.linearLayout4) != null && main.findViewById(R.id.linearLayout4).isShown());
        main.findViewById(R.id.linearLayout4).performClick();
        // The fragment must also be resumed, not merely added, before its views are used.
        waitFor(() -> main.findFragment(PaymentFragment.class) != null
                && main.findFragment(PaymentFragment.class).isResumed());
        settle();
        return main.findFragment(PaymentFragment.class);
    }

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // Scrolling then settling lays the row out, since `findViewHolderForAdapterPosition` finds
        // no holder for a row that is not laid out.
        rows.scrollToPosition(position);
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the latest dialog is of this class, showing, and shows the text. */
    private static Dialog waitForDialog(Class<? extends Dialog> type, String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // All three must hold on the same dialog, so an earlier dialog of the same class with
            // other text does not match.
            return type.isInstance(d) && d.isShowing() && dialogTexts(d).contains(text);
        });
        // The latest dialog is read again after the wait; it is the one the wait just matched.
        return ShadowDialog.getLatestDialog();
    }
}
