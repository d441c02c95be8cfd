package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.banner.BannerPopup;

/**
 * Promotion popup: tells which code to text to which number, with a register button (sends that
 * SMS) and a detail button (opens the promotion link). Either button closes the popup.
 */
public class DialogBanner extends BaseDialog {
    private ICallback mRegisterCallback;
    private ICallback mDetailCallback;
    private BannerPopup mBanner;

    /**
     * The register button reports to registerCallback and the detail button to detailCallback;
     * MainFragment passes itself for both.
     */
    public DialogBanner(Context context, ICallback registerCallback, ICallback detailCallback, BannerPopup banner) {
        super(context);
        mRegisterCallback = registerCallback;
        mDetailCallback = detailCallback;
        mBanner = banner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_banner);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView content = findViewById(R.id.text_content);
        content.setText(getContext().getString(R.string.banner_sms, mBanner.getPackageCode(), mBanner.getTarget()));
        findViewById(R.id.button_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRegisterCallback.onRegister(mBanner);
                dismiss();
            }
        });
        findViewById(R.id.button_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailCallback.onDetail(mBanner);
                dismiss();
            }
        });
    }

    public interface ICallback {
        void onRegister(BannerPopup banner);

        void onDetail(BannerPopup banner);
    }
}
