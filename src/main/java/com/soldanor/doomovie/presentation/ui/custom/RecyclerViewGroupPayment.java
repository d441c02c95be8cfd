/*
 * A LinearLayout that inflates a section with a header text and a vertical RecyclerView, and lists
 * payment packages through AdapterPaymentPackage. Only the (Context, AttributeSet) constructor
 * inflates and binds these views. setCallBack must then run before setListInfo or setGroupPackage,
 * because it creates the backing list and the adapter they use. setListInfo refills that same list
 * in place, so the adapter keeps the list object it was built with.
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
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPaymentPackage;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewGroupPayment extends LinearLayout {
    /**
     * Holds the last title passed to setTitleLayout, which is also what textHeader shows.
     */
    private String itemName = "";
    private List<com.soldanor.doomovie.domain.model.response.Package> mListData;
    private AdapterPaymentPackage.Callback mCallback2;
    private AdapterPaymentPackage mAdapter;
    private LayoutInflater layoutInflater;
    private RecyclerView.LayoutManager layoutManager;
    private TitleHome titleHome;
    private Context context;
    private GroupPackage groupPackage;
    /**
     * Only setReview and isReview touch this flag.
     */
    private boolean isReview = false;

    @BindView(R.id.rcl_payment)
    RecyclerView mRclHome;
    @BindView(R.id.textHeader1)
    CustomTextView textHeader;

    public RecyclerViewGroupPayment(Context context) {
        // This path skips onCreate: context stays null and mRclHome and textHeader are never
        // bound.
        super(context);
    }

    public RecyclerViewGroupPayment(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored first because onCreate and getLayoutManager both read it.
        this.context = context;
        // Must come after context is set, since inflation uses that context.
        onCreate();
    }

    public RecyclerViewGroupPayment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public RecyclerViewGroupPayment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    public void setGroupPackage(GroupPackage groupPackage) {
        this.groupPackage = groupPackage;
        // mAdapter exists only after setCallBack, and until then this call throws a
        // NullPointerException.
        mAdapter.setGroupPackage(groupPackage);
    }


    public boolean isReview() {
        return isReview;
    }

    public void setReview(boolean review) {
        isReview = review;
    }

    private void onCreate() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot false, the inflated root is added once by addView below as a single
        // child of this layout.
        View view = layoutInflater.inflate(R.layout.item_section_payemnt, this, false);
        addView(view);
        // Fills mRclHome and textHeader from ids inside the inflated view, so both ids must exist
        // in item_section_payemnt.
        ButterKnife.bind(this, view);
    }

    public void setCallBack(AdapterPaymentPackage.Callback callBack, DialogPackagePaymentInfo.ICallbackRegister register) {
        this.mCallback2 = callBack;
        // A fresh list on each call, so calling setCallBack again drops earlier items and replaces
        // the adapter.
        mListData = new ArrayList<>();
        mAdapter = new AdapterPaymentPackage(mListData, mCallback2, register);
        layoutManager = getLayoutManager();
        // Tells RecyclerView that adapter changes do not alter its own size, so it does not
        // re-layout itself for them.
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

    public void setListInfo(List<com.soldanor.doomovie.domain.model.response.Package> list) {
        // Clears and refills the list the adapter already holds, then redraws every row; a null
        // list throws in addAll after the old items are gone.
        mListData.clear();
        mListData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
}
