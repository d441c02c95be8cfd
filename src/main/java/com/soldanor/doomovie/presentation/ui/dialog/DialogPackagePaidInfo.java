/*
 * Displays a note string, given at construction, in a full-width dialog with a transparent window
 * background and a close button that only dismisses it.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

public class DialogPackagePaidInfo extends BaseDialog {

    @BindView(R.id.txt_note)
    CustomTextView txtNote;
    @BindView(R.id.button_close)
    ImageButton mButtonClose;
    /**
     * Kept until onCreate because the text view does not exist at construction time.
     */
    private String content;


    public DialogPackagePaidInfo(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_package_paid_info);
        // The transparent window background lets the layout's own shape show; width matches the
        // screen while height wraps the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        txtNote.setText(content);
        mButtonClose.setOnClickListener(view -> {
            this.dismiss();
        });

    }

}
