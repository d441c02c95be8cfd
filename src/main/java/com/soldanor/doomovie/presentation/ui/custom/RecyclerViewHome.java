/*
 * A LinearLayout that inflates a row with a header, a view-all text and a horizontal RecyclerView,
 * and lists Home items through AdapterHomeChild. Only the two-argument constructor inflates and
 * binds. setOnClick and setTitleHome should come before setCallBack, because the new adapter
 * receives the onClick and titleHome values held at that moment. setListInfo then refills the
 * adapter's list in place. A tap on the view-all text reports the current titleHome through the
 * callback.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHome;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterHomeChild;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewHome extends LinearLayout {
    private String itemName = "";
    private List<Home> mListData;
    private AdapterHome.Callback mCallback2;
    private AdapterHomeChild mAdapter;
    private LayoutInflater layoutInflater;
    private RecyclerView.LayoutManager layoutManager;
    private TitleHome titleHome;
    private Context context;
    /**
     * Read only when setCallBack builds the adapter, so setting it later does not reach an
     * existing adapter.
     */
    private AdapterHomeChild.OnClick onClick;

    @BindView(R.id.recyclerView)
    RecyclerView mRclHome;
    @BindView(R.id.customTextView4)
    CustomTextView textHeader;
    @BindView(R.id.customTextView5)
    CustomTextView textViewAll;

    public RecyclerViewHome(Context context) {
        // onCreate is skipped here, leaving context and all three bound views null.
        super(context);
    }

    public RecyclerViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Runs after context is stored, since inflation and the layout manager read it.
        onCreate();
    }

    public RecyclerViewHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public RecyclerViewHome(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    public void setOnClick(AdapterHomeChild.OnClick onClick) {
        this.onClick = onClick;
    }

    private void onCreate() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_item_home_scroll, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        // The listener reads mCallback2 and titleHome at tap time, so setCallBack must have run
        // before the first tap or the call hits a null callback.
        textViewAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback2.onClickSeeMore(titleHome);
            }
        });
    }

    public void setHideViewAll() {
        // INVISIBLE keeps the text's space in the row, unlike GONE.
        textViewAll.setVisibility(INVISIBLE);
    }

    public void setCallBack(AdapterHome.Callback callBack) {
        this.mCallback2 = callBack;
        // A new list and adapter on each call, so items shown earlier are dropped.
        mListData = new ArrayList<>();
        // titleHome is passed as it stands now, so a value set after this call does not reach the
        // adapter here.
        mAdapter = new AdapterHomeChild(mListData, mCallback2, titleHome);
        mAdapter.setOnClick(onClick);
        layoutManager = getLayoutManager();
        mRclHome.setHasFixedSize(true);
        mRclHome.setLayoutManager(layoutManager);
        mRclHome.setAdapter(mAdapter);

    }

    public TitleHome getTitleHome() {
        return titleHome;
    }

    public void setTitleHome(TitleHome titleHome) {
        this.titleHome = titleHome;
    }

    public void setTitleLayout(String title) {
        itemName = title;
        textHeader.setText((itemName));
    }

    public void setListInfo(List<Home> list) {
        // Refills the list the adapter holds and redraws all items; a null list throws in addAll
        // after clearing.
        mListData.clear();
        mListData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private LinearLayoutManager getLayoutManager() {
        // Horizontal and not reversed, so items scroll left to right in list order.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
