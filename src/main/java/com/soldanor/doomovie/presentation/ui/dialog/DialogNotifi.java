package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soldanor.doomovie.R;

/**
 * Notice with a message, an optional title, a confirm and a close button. Confirm reports
 * ICallback.onConfirm and closes the notice; close only closes it. The views are set up in the
 * constructor, so callers may change them before or after show().
 */
public class DialogNotifi extends BaseDialog {
    /**
     * Public because some callers hide it directly instead of through getmButtonConfirm.
     */
    public Button mButtonConfirm;
    private Button mButtonClose;
    private TextView mTextTitle;
    private TextView mTextContent;
    private ICallback mCallback;
    private boolean isForceUpdate;

    public DialogNotifi(Context context, ICallback callback) {
        super(context);
        mCallback = callback;
        setContentView(R.layout.dialog_notifi);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextTitle = findViewById(R.id.text_title);
        mTextContent = findViewById(R.id.text_content);
        mButtonConfirm = findViewById(R.id.button_confirm);
        mButtonClose = findViewById(R.id.button_close);
        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onConfirm();
                // A forced update stays on screen, so coming back from the store still blocks
                // the app.
                if (!isForceUpdate) {
                    dismiss();
                }
            }
        });
        mButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * An empty title hides the title line.
     */
    public void setData(String msg, String title) {
        mTextContent.setText(msg);
        mTextTitle.setText(title);
        mTextTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * A forced update can be answered only by confirm: back and outside touches are ignored and
     * close is hidden.
     */
    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
        setCancelable(!forceUpdate);
        mButtonClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }

    /**
     * Survey invitation: the buttons read join and later, and the notice closes only through
     * them, so the caller's close handler always sees the answer.
     */
    public void setKhaoSat(boolean khaoSat) {
        setCancelable(!khaoSat);
        mButtonConfirm.setText(khaoSat ? R.string.khao_sat_join : R.string.xac_nhan);
        mButtonClose.setText(khaoSat ? R.string.khao_sat_later : R.string.close);
    }

    public Button getmButtonConfirm() {
        return mButtonConfirm;
    }

    public Button getmButtonClose() {
        return mButtonClose;
    }

    public interface ICallback {
        void onConfirm();
    }
}
