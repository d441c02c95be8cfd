package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of equally wide BottomBarTabs. A tap on a tab only reports it: the listener
 * decides whether the tab becomes current by calling allowSelectTag, so it can refuse a tab
 * (for example one that needs login). Tab 0 starts as current.
 */
public class BottomBar extends LinearLayout {
    private List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Tabs take positions in the order they are added.
     */
    public BottomBar addItem(BottomBarTab tab) {
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Makes position the current tab and shows it selected in place of prePosition.
     */
    public void allowSelectTag(int position, int prePosition) {
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    /**
     * Acts as a tap on that tab, so the listener switches the content too.
     */
    public void setCurrentItem(int position) {
        onTabClick(position);
    }

    /**
     * The current tab is reported as reselected. Another tab is reported as selected, and the old
     * one as unselected once the listener has allowed the change.
     */
    private void onTabClick(int position) {
        if (position == mCurrentPosition) {
            mListener.onTabReselected(position);
            return;
        }
        int prePosition = mCurrentPosition;
        mListener.onTabSelected(position, prePosition);
        if (mCurrentPosition != prePosition) {
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
