// Stand-in for FlycoDialog's BaseBubblePopup (com.flyco.dialog.widget.popup.base.BaseBubblePopup).
package com.flyco.dialog.widget.popup.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A popup shown next to an anchor view: below it for Gravity.BOTTOM (the default), above it for
 * Gravity.TOP. The subclass makes its content in {@link #onCreateBubbleView()}. It plays its show
 * animation on every show and goes on a touch outside or back.
 */
public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends Dialog {
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private BaseAnimatorSet mShowAnim;
    private View mContentView;

    public BaseBubblePopup(Context context) {
        super(context);
    }

    /** Makes the popup's content view. */
    public abstract View onCreateBubbleView();

    /** Called once the content view is the popup's. */
    public void onViewCreated(View contentView) {
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        mGravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = onCreateBubbleView();
        setContentView(mContentView);
        onViewCreated(mContentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnchorView != null) {
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            if (mGravity == Gravity.TOP) {
                mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                params.y = location[1] - mContentView.getMeasuredHeight();
            } else {
                params.y = location[1] + mAnchorView.getHeight();
            }
            getWindow().setAttributes(params);
        }
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView);
        }
    }
}
