// Stand-in for the sign-in service's account API (password, user name, phone with captcha and OTP, linked accounts): one account kept in memory.
package com.briveren.egov.vnptid.sdk.network;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.briveren.egov.vnptid.sdk.VnptIdConstants;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdItemListAccountLink;
import com.briveren.egov.vnptid.sdk.inforpersonal.authentication.newphone.VnptIdChangePhoneBody;
import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Answers as the service does: a VnptIdResponse with status "SUCCESS" and the data or text in its
 * message, or status "FAILED" and the reason. Answers are posted to the main thread, never given
 * during the call. The account starts as DEFAULT_USER_NAME / DEFAULT_PASSWORD with no phone; the
 * login stand-in sets the phone it signed in with. There is no SMS: the text that would be sent
 * with an OTP is kept in getLastSms(), and the captcha's digits in getCaptchaText().
 */
public final class VnptIdAccountApi {
    public static final String DEFAULT_USER_NAME = "vnptid_user";
    public static final String DEFAULT_PASSWORD = "Vnptid@123";
    private static final String FAILED = "FAILED";
    private static VnptIdAccountApi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<VnptIdItemListAccountLink> accountLinks = new ArrayList<>();
    private String userName = DEFAULT_USER_NAME;
    private String password = DEFAULT_PASSWORD;
    private String phone = "";
    private String captcha;
    private String otp;
    private String otpPhone;
    private String lastSms;

    /**
     * Receives the service's answer, on the main thread.
     */
    public interface Callback {
        void onResponse(VnptIdResponse response);
    }

    public static synchronized VnptIdAccountApi getInstance() {
        if (instance == null) {
            instance = new VnptIdAccountApi();
        }
        return instance;
    }

    /**
     * For tests: the next getInstance() starts from a fresh account.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Called by the login stand-in: the account is the one of this phone number.
     */
    public void signIn(String phoneNumber) {
        phone = phoneNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getCaptchaText() {
        return captcha;
    }

    public String getLastSms() {
        return lastSms;
    }

    public void changePassword(String newPassword, String oldPassword, Callback callback) {
        if (!password.equals(oldPassword)) {
            answer(callback, FAILED, "Mật khẩu hiện tại không đúng");
        } else if (newPassword.equals(oldPassword)) {
            answer(callback, FAILED, "Mật khẩu mới phải khác mật khẩu hiện tại");
        } else {
            password = newPassword;
            answer(callback, VnptIdConstants.RESPONSE_SUCCESS, "Đổi mật khẩu thành công");
        }
    }

    public void changeUserName(String newUserName, String accountPassword, Callback callback) {
        if (!password.equals(accountPassword)) {
            answer(callback, FAILED, "Mật khẩu không đúng");
        } else if (newUserName.equals(userName)) {
            answer(callback, FAILED, "Tên tài khoản mới trùng tên hiện tại");
        } else {
            userName = newUserName;
            answer(callback, VnptIdConstants.RESPONSE_SUCCESS, "Đổi tên tài khoản thành công");
        }
    }

    /**
     * A new 5-digit captcha; the message is its PNG image in Base64.
     */
    public void generateCaptcha(Callback callback) {
        captcha = String.format(Locale.US, "%05d", random.nextInt(100000));
        Bitmap bitmap = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(0, random.nextInt(40), 120, random.nextInt(40), paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(28);
        canvas.drawText(captcha, 14, 30, paint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        answer(callback, VnptIdConstants.RESPONSE_SUCCESS, Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
    }

    /**
     * Checks the captcha (good for one try) and sends a 6-digit OTP to the new number.
     */
    public void getOtpChangePhone(String captchaAnswer, String phoneNumber, Callback callback) {
        boolean captchaRight = captchaAnswer.equals(captcha);
        captcha = null;
        if (!captchaRight) {
            answer(callback, FAILED, "Mã xác thực không đúng");
        } else if (phoneNumber.equals(phone)) {
            answer(callback, FAILED, "Số điện thoại mới trùng số hiện tại");
        } else {
            otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
            otpPhone = phoneNumber;
            lastSms = "Ma OTP doi so dien thoai cua ban la " + otp;
            Log.i("VnptIdAccountApi", "SMS to " + phoneNumber + ": " + lastSms);
            answer(callback, VnptIdConstants.RESPONSE_SUCCESS, "Mã OTP đã được gửi tới số " + phoneNumber);
        }
    }

    /**
     * Accepts the last OTP issued, for the number it was sent to, once.
     */
    public void changePhoneNumber(VnptIdChangePhoneBody body, Callback callback) {
        if (otp != null && otp.equals(body.getOtp()) && otpPhone.equals(body.getPhoneNumber())) {
            phone = otpPhone;
            otp = null;
            answer(callback, VnptIdConstants.RESPONSE_SUCCESS, "Đổi số điện thoại thành công");
        } else {
            answer(callback, FAILED, "Mã OTP không đúng hoặc đã hết hạn");
        }
    }

    /**
     * The message is the JSON array of the linked accounts.
     */
    public void getAccountLinks(Callback callback) {
        answer(callback, VnptIdConstants.RESPONSE_SUCCESS, new Gson().toJson(accountLinks));
    }

    /**
     * The linked service's own password check is not made here: any password is taken. The message
     * is the new link as JSON.
     */
    public void addAccountLink(String service, String username, String accountPassword, Callback callback) {
        if (findAccountLink(service, username) != null) {
            answer(callback, FAILED, "Tài khoản đã được liên kết");
            return;
        }
        VnptIdItemListAccountLink link = new VnptIdItemListAccountLink(service, username,
                service.toLowerCase(Locale.US) + ".png");
        accountLinks.add(link);
        answer(callback, VnptIdConstants.RESPONSE_SUCCESS, new Gson().toJson(link));
    }

    public void deleteAccountLink(String service, String username, Callback callback) {
        VnptIdItemListAccountLink link = findAccountLink(service, username);
        if (link == null) {
            answer(callback, FAILED, "Không tìm thấy tài khoản liên kết");
            return;
        }
        accountLinks.remove(link);
        answer(callback, VnptIdConstants.RESPONSE_SUCCESS, "Đã hủy liên kết tài khoản");
    }

    private VnptIdItemListAccountLink findAccountLink(String service, String username) {
        for (VnptIdItemListAccountLink link : accountLinks) {
            if (link.getService().equals(service) && link.getUsername().equals(username)) {
                return link;
            }
        }
        return null;
    }

    private void answer(Callback callback, String status, String message) {
        VnptIdResponse response = new VnptIdResponse(status, message);
        mainHandler.post(() -> callback.onResponse(response));
    }
}
