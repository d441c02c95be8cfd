/*
 * Lets the user pick MALE or FEMALE with two checkboxes. A tap checks the chosen box, unchecks the
 * other, reports the code through Callback.onPick and dismisses the dialog. show(int) shows the
 * dialog and then preselects a code. OTHER, or any code other than 1 or 2, leaves both boxes
 * unchecked.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;

public class DialogPickSex extends BaseDialog {
    /**
     * Sex codes passed to show(int) and delivered to Callback.onPick: MALE is 1, FEMALE is 2,
     * OTHER is 3.
     */
    public static final int MALE=1;
    public static final  int FEMALE=2;
    public static final int OTHER=3;
    public DialogPickSex(@NonNull Context context,Callback callback) {
        super(context);
        mCallback=callback;
    }

    public DialogPickSex(@NonNull Context context) {
        super(context);
    }
    @BindView(R.id.checkbox_male)
    CheckBox male;
    @BindView(R.id.checkbox_female)
    CheckBox female;
    private Callback mCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_sex);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Makes the dialog window span the full width and wrap its height.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so tapping an already
                // checked box would uncheck it. pickSex forces the checked state back so exactly
                // the tapped box stays checked.
                pickSex(MALE);
                mCallback.onPick(MALE);
                dismiss();
            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickSex(FEMALE);
                mCallback.onPick(FEMALE);
                dismiss();
            }
        });
    }

    public void show(int sex) {
        show();
        // Runs after show so that onCreate has bound male and female before they are touched.
        pickSex(sex);
    }

    private void pickSex(int sex){
        switch (sex) {
            case MALE:
                male.setChecked(true);
                female.setChecked(false);
                break;
            case FEMALE:
                male.setChecked(false);
                female.setChecked(true);
                break;
            // OTHER and any unrecognised code fall here and clear both boxes.
            default:
                male.setChecked(false);
                female.setChecked(false);
                break;
        }
    }

    public interface Callback{
        void onPick(int sex);
    }
}
