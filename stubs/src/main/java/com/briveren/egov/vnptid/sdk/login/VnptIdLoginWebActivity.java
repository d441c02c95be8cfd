// Stand-in for the sign-in service's web login screen: asks for a phone number and returns that user's info and an unsigned id token.
package com.briveren.egov.vnptid.sdk.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briveren.egov.vnptid.sdk.VnptIdConstants;
import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * On confirm it returns RESULT_OK with GET_USER_INFO_RESULT = {"mobile":"<number>"} and
 * GET_ID_TOKEN_RESULT = base64url({"alg":"none","typ":"JWT"}) + "." + base64url({"phone_number":
 * "<number>"}) + "." (unpadded). An empty number is refused with an error on the field. Back leaves
 * with RESULT_CANCELED, the result an activity has until it sets one.
 */
public class VnptIdLoginWebActivity extends AppCompatActivity {
    private EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later SDK screens start a new login with the options this one was given.
        EventBus.getDefault().postSticky(new VnptIdIntentObjectConfig(getIntent()));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("Đăng nhập");
        title.setTextSize(20);
        phoneInput = new EditText(this);
        phoneInput.setHint("Số điện thoại");
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        Button confirm = new Button(this);
        confirm.setText("Xác nhận");
        confirm.setOnClickListener(v -> confirm());
        layout.addView(title);
        layout.addView(phoneInput);
        layout.addView(confirm);
        setContentView(layout);
    }

    private void confirm() {
        String phone = phoneInput.getText().toString().trim();
        if (phone.isEmpty()) {
            phoneInput.setError("Vui lòng nhập số điện thoại");
            return;
        }
        VnptIdAccountApi.getInstance().signIn(phone);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty(VnptIdConstants.ATTRIBUTES_NAME_MOBILE, phone);
        JsonObject claims = new JsonObject();
        claims.addProperty("phone_number", phone);
        String idToken = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(claims.toString()) + ".";
        Intent data = new Intent();
        data.putExtra(VnptIdConstants.INTENT_GET_USER_INFO_RESULT, userInfo.toString());
        data.putExtra(VnptIdConstants.INTENT_GET_ID_TOKEN_RESULT, idToken);
        setResult(RESULT_OK, data);
        finish();
    }

    private static String base64Url(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
