package com.briveren.egov.vnptid.sdk.util;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briveren.egov.vnptid.sdk.R;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input rules of the SDK screens, the one-time-code parser and the custom snackbar.
 */
public class VnptIdValidateUtils {
    /**
     * Password: 8 to 32 characters without whitespace, with at least one letter and one digit.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)\\S{8,32}$");
    /**
     * Phone: a Vietnamese mobile number, 10 digits starting with 03, 05, 07, 08 or 09.
     */
    private static final Pattern PHONE = Pattern.compile("^0[35789]\\d{8}$");
    /**
     * User name: 4 to 30 characters, a letter first, then letters, digits, "." or "_" (no accents).
     */
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9._]{3,29}$");
    /**
     * One-time code in an SMS: the first run of 4 to 8 digits that is not part of a longer number.
     */
    private static final Pattern ONE_TIME_CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    public static boolean isValidPassword(String password) {
        return PASSWORD.matcher(password).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        return PHONE.matcher(phone).matches();
    }

    public static boolean isValidUserName(String userName) {
        return USER_NAME.matcher(userName).matches();
    }

    /**
     * True when the text is a JSON object (the payload form of an account-link request).
     */
    public static boolean isJSONValid(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The code in an SMS text, or null when the text is missing or holds none.
     */
    public static String parseOneTimeCode(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = ONE_TIME_CODE.matcher(message);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * Shows the message in an indefinite snackbar drawn with vnptid_my_custom_snackbar; its confirm
     * button dismisses it.
     */
    public static void customSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The stock text keeps its slot but is hidden behind the custom content.
        snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text).setVisibility(View.INVISIBLE);
        View snackView = LayoutInflater.from(view.getContext()).inflate(R.layout.vnptid_my_custom_snackbar, null);
        TextView messageTxt = snackView.findViewById(R.id.txt_content);
        messageTxt.setText(message);
        messageTxt.setTextColor(Color.WHITE);
        snackView.findViewById(R.id.btnConfirm).setOnClickListener(v -> snackbar.dismiss());
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
        snackbar.show();
    }
}
