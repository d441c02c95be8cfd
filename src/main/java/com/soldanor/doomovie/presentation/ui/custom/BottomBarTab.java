/*
 * Builds a vertical LinearLayout holding the icon and the title, centres it in the FrameLayout,
 * and keeps both children so each setSelected call can recolour them.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.util.common.CommonUtil;

/**
 * One bottom-bar tab, built in code: an icon above a title, both tinted with the active colour
 * while selected and the tool colour otherwise.
 */
public class BottomBarTab extends FrameLayout {
    private ImageView mIcon;
    private TextView mTitle;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        // Pixels per dp, used to size the icon so it keeps the same physical size on any screen.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        // 24 dp in pixels, truncated: at density 2.0 it is 48 px, and at 1.5 it is 36 px.
        int iconSize = (int) (24 * density);
        content.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));

        mTitle = new TextView(context);
        mTitle.setText(title);
        // Given in sp, the default unit of TextView.setTextSize, so the title follows the user's
        // font scale.
        mTitle.setTextSize(10);
        content.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Runs after both children exist, because the override recolours them; this gives a new
        // tab the unselected colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = CommonUtil.getColorFromRes(selected ? R.color.colorActiveBar : R.color.colorTextTool, getContext());
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }
}
