/*
 * Drives the account-link and authentication screens under Robolectric: each helper builds the
 * host activity from one intent extra, runs setup and settles pending work, then the tests type
 * into fields, click buttons and wait until an expected message appears in the activity's window.
 * The account API singleton is reset before every test, so each starts with no links and the
 * default user name and password. The captcha text and the last SMS come from that API object
 * rather than from the screen. The helpers are static and use no fields.
 */
package com.briveren.egov.vnptid.sdk;

import static com.soldanor.doomovie.AppTestBase.settle;
import static com.soldanor.doomovie.AppTestBase.texts;
import static com.soldanor.doomovie.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.briveren.egov.vnptid.sdk.accountlink.VnptIdAccountLinkActivity;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.VnptIdAuthenticationActivity;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.ReloadAuthenticationEvent;
import com.briveren.egov.vnptid.sdk.login.VnptIdLoginWebActivity;
import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;
import com.soldanor.doomovie.SignedPackageManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The SDK's own screens, opened in their host activities as an app embedding the SDK opens them,
 * against the account stand-in. The captcha and the SMS, which a person would read, are taken from
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignedPackageManager.class)
public class SdkScreensTest {

    /**
     * Taken after reset in freshAccount; read for the current captcha text and the last SMS.
     */
    private VnptIdAccountApi api;

    /**
     * Runs before each test, so links, passwords or user names changed by one test cannot change
     * what the next one sees.
     */
    @Before
    public void freshAccount() {
        VnptIdAccountApi.reset();
        api = VnptIdAccountApi.getInstance();
    }

    @Test
    public void accountLinksOpenForEachMappingValue() {
        // "list" (and an unknown value) lists the links; from there one is added and deleted.
        assertTrue(texts(screen(accountLinks("other"))).contains("Chưa có tài khoản liên kết"));
        // The add button opens the add form in this same activity, which is why link() finds its
        // fields on the list activity.
        Activity list = accountLinks("list");
        list.findViewById(R.id.btn_add_account_link).performClick();
        settle();
        link(list, "MyTV", "tvuser");
        assertTrue(texts(screen(list)).contains("Tên tài khoản: tvuser"));
        // Done starts a new link activity; building it from that intent shows the link was kept by
        // the API, not just drawn on the old screen.
        list.findViewById(R.id.btn_done).performClick();
        Activity again = Robolectric.buildActivity(VnptIdAccountLinkActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(screen(again)).contains("tvuser"));
        assertTrue(texts(screen(again)).contains("MyTV"));
        // With one link present, iv_edit removes it, so the empty-list message comes back.
        again.findViewById(R.id.iv_edit).performClick();
        waitFor(() -> texts(screen(again)).contains("Chưa có tài khoản liên kết"));

        // "add", "add:mytv" and a JSON request open the add screen, the last two filled in; a
        // finished add returns the new link to the caller.
        Activity add = accountLinks("add");
        // All fields are empty here, so only the validation message can appear.
        add.findViewById(R.id.btn_link_account).performClick();
        waitFor(() -> texts(screen(add)).contains("Vui lòng nhập đủ dịch vụ, tên tài khoản và mật khẩu"));
        Activity mytv = accountLinks("add:mytv");
        // "add:mytv" fixes the service, so its field is disabled and link() is passed no service.
        assertFalse(mytv.findViewById(R.id.et_service).isEnabled());
        link(mytv, null, "tv2");
        mytv.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mytv).getResultCode());
        // The returned JSON holds an icon the caller never typed, so the screen fills it in for
        // MyTV.
        assertEquals("{\"service\":\"MyTV\",\"username\":\"tv2\",\"icon\":\"mytv.png\"}",
                shadowOf(mytv).getResultIntent().getStringExtra("GET_MAPPING_ACCOUNT_RESULT"));
        // A JSON mapping prefills the form from its service and username keys.
        Activity json = accountLinks("{\"service\":\"FPT Play\",\"username\":\"fan\"}");
        assertEquals("FPT Play", text(json, R.id.et_service));
        assertEquals("fan", text(json, R.id.et_username));
    }

    @Test
    public void newPasswordIsCheckedThenChanged() {
        // A null method opens the password-change form.
        Activity screen = authentication(null);
        // Each tap is expected to fail on the next check in turn: format, then match, then current
        // password, so each step fixes only the field the last message named.
        type(screen, R.id.oldPassValue, "nope1234");
        type(screen, R.id.newPassValue, "short");
        type(screen, R.id.reNewPassValue, "short");
        tapAndSee(screen, R.id.btn_change_password, "Mật khẩu dài 8 đến 32 ký tự, có ít nhất một chữ cái và một chữ số, không có khoảng trắng");
        type(screen, R.id.newPassValue, "Newpass123");
        tapAndSee(screen, R.id.btn_change_password, "Mật khẩu mới và mật khẩu nhập lại không khớp");
        type(screen, R.id.reNewPassValue, "Newpass123");
        tapAndSee(screen, R.id.btn_change_password, "Mật khẩu hiện tại không đúng");
        type(screen, R.id.oldPassValue, VnptIdAccountApi.DEFAULT_PASSWORD);
        tapAndSee(screen, R.id.btn_change_password, "Đổi mật khẩu thành công");
        // A successful change closes the screen.
        waitFor(screen::isFinishing);
    }

    @Test
    public void newPhoneWithCaptchaAndOtp() {
        // Removed first, so the closing assertNotNull can only pass if this flow posts the event.
        EventBus.getDefault().removeStickyEvent(ReloadAuthenticationEvent.class);
        Activity screen = authentication(VnptIdConstants.NAME_AUTHENTICATOR_TYPE_SMS);
        ImageView captcha = screen.findViewById(R.id.iv_captcha);
        // Waits until the first captcha image has loaded before answering it.
        waitFor(() -> captcha.getDrawable() != null);
        type(screen, R.id.input_new_phone, "0922222222");
        type(screen, R.id.input_captcha, "1");
        // "1" is a wrong answer, so the phone change must stop at the captcha check.
        tapAndSee(screen, R.id.btn_change_phone, "Mã xác thực không đúng");
        type(screen, R.id.input_captcha, api.getCaptchaText());
        screen.findViewById(R.id.btn_change_phone).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the next frame, before the OTP answer
        // The captcha is reloaded while the OTP request is still pending, and the OTP message must
        // still appear afterwards.
        screen.findViewById(R.id.iv_reload_captcha).performClick();
        waitFor(() -> texts(screen(screen)).contains("Mã OTP đã được gửi tới số 0922222222"));

        // A new code through the captcha dialog, then the SMS handed over by the consent screen.
        screen.findViewById(R.id.tv_resend_opt).performClick();
        settle();
        // The resend tap opens a captcha dialog; the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saved to show that the resend really produced a new SMS.
        String firstSms = api.getLastSms();
        ((EditText) dialog.findViewById(R.id.input_captcha)).setText(api.getCaptchaText());
        dialog.findViewById(R.id.btn_change_captcha).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(firstSms.equals(api.getLastSms()));
        // The SMS is handed to the authentication fragment's onActivityResult directly, with
        // request code 2 and an OK result, under the extra key used by the Play services SMS API.
        Intent sms = new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", api.getLastSms());
        ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container_authentication)
                .onActivityResult(2, Activity.RESULT_OK, sms);
        waitFor(() -> texts(screen(screen)).contains("Đổi số điện thoại thành công"));
        waitFor(screen::isFinishing);
        // The successful change must leave a sticky reload event for other screens.
        assertNotNull(EventBus.getDefault().getStickyEvent(ReloadAuthenticationEvent.class));
    }

    @Test
    public void newUsernameIsCheckedThenChangedAndSignsOut() {
        // This method value opens the user-name change form, prefilled with the current user name.
        Activity screen = authentication(VnptIdConstants.NAME_AUTHENTICATOR_TYPE_CHANGE_ACCOUT_PASSWORD);
        assertEquals(VnptIdAccountApi.DEFAULT_USER_NAME, text(screen, R.id.oldUserNameValue));
        // "1x" is too short and does not start with a letter, so the name rule is the first
        // failure.
        type(screen, R.id.newUserNameValue, "1x");
        tapAndSee(screen, R.id.btn_change_accout, "Tên tài khoản không hợp lệ: 4 đến 30 ký tự, bắt đầu bằng chữ cái, chỉ gồm chữ cái không dấu, chữ số, dấu chấm và dấu gạch dưới");
        type(screen, R.id.newUserNameValue, "new.user");
        type(screen, R.id.passTextValue, "nope");
        tapAndSee(screen, R.id.btn_change_accout, "Mật khẩu không đúng");
        type(screen, R.id.passTextValue, VnptIdAccountApi.DEFAULT_PASSWORD);
        tapAndSee(screen, R.id.btn_change_accout, "Đổi tên tài khoản thành công");
        waitFor(screen::isFinishing);
        // Changing the user name signs out: the next started activity is the web login, marked as
        // a relogin.
        Intent relogin = shadowOf(screen).getNextStartedActivity();
        assertEquals(VnptIdLoginWebActivity.class.getName(), relogin.getComponent().getClassName());
        assertTrue(relogin.getBooleanExtra(VnptIdConstants.INTENT_RELOGIN, false));
    }

    /**
     * The mapping string goes straight into INTENT_GOTO_MAPPING_ACCOUNT; settle lets the screen's
     * first load finish before the caller looks at it.
     */
    private static Activity accountLinks(String mapping) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VnptIdAccountLinkActivity.class)
                .putExtra(VnptIdConstants.INTENT_GOTO_MAPPING_ACCOUNT, mapping);
        Activity activity = Robolectric.buildActivity(VnptIdAccountLinkActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * A null method is put as a null extra, which the password test relies on.
     */
    private static Activity authentication(String method) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VnptIdAuthenticationActivity.class)
                .putExtra(VnptIdConstants.INTENT_GOTO_AUTHEN_METHOD, method);
        Activity activity = Robolectric.buildActivity(VnptIdAuthenticationActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Fills the add screen (the service unless given) and links; waits for the linked account. */
    private static void link(Activity activity, String service, String username) {
        if (service != null) {
            type(activity, R.id.et_service, service);
        }
        type(activity, R.id.et_username, username);
        type(activity, R.id.et_password, "secret");
        tapAndSee(activity, R.id.btn_link_account, "Đã liên kết tài khoản");
    }

    /**
     * The message may come after background work, so this polls with waitFor rather than checking
     * once.
     */
    private static void tapAndSee(Activity activity, int button, String message) {
        activity.findViewById(button).performClick();
        waitFor(() -> texts(screen(activity)).contains(message));
    }

    /**
     * Sets the whole text at once instead of typing keys; a second call replaces the earlier
     * value.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int field) {
        return ((EditText) activity.findViewById(field)).getText().toString();
    }

    /**
     * The decor view covers the activity's whole window, so texts() searches everything drawn
     * there.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
