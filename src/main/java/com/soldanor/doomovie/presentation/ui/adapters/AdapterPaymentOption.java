/*
 * Lists PackageOption prices in a RecyclerView and reports a tapped option through ICallBack. Each
 * row shows the option's formatted price and cycle length, and its border shows whether the
 * option's own selected flag is set. The adapter never changes that flag, so a caller that handles
 * onSelectPrice must update the options and refresh the list for the border to move.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.PackageOption;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.common.CommonUtil;
import com.soldanor.doomovie.util.mUtils;

import java.util.List;

public class AdapterPaymentOption extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PackageOption> mList;
    private ICallBack iCallBack;

    /**
     * Called with the option whose row was tapped; it is the only way a selection leaves this
     * adapter.
     */
    public interface ICallBack {
        void onSelectPrice(PackageOption packageOption);
    }

    public AdapterPaymentOption(List<PackageOption> mList, ICallBack iCallBack) {
        this.mList = mList;
        this.iCallBack = iCallBack;
    }

    /**
     * Replaces the list reference without notifying; the rows change only after the caller calls a
     * notify method.
     */
    public void setmList(List<PackageOption> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_option, parent, false);
        return new GroupPackageViewHolder(v, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageOption packageOption = mList.get(position);
        GroupPackageViewHolder groupPackageViewHolder = (GroupPackageViewHolder) holder;
        // Every bound holder is excluded from recycling.
        groupPackageViewHolder.setIsRecyclable(false);
        groupPackageViewHolder.bindData(packageOption);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class GroupPackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        CustomTextView txtName;
        @BindView(R.id.txt_money)
        CustomTextView txtMoney;
        @BindView(R.id.layout_main)
        ConstraintLayout layoutMain;
        @BindView(R.id.layout_bg)
        ConstraintLayout layoutBg;

        private Context context;

        public GroupPackageViewHolder(View view, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
        }

        public void bindData(PackageOption packageOption) {
            // The price text is mUtils.convertMoney of the nested price followed by a space and
            // VND; an option whose getPrice returns null throws here.
            txtMoney.setText(mUtils.convertMoney(packageOption.getPrice().getPrice()) + " VND");
            // The name text is the cycle followed by a fixed suffix, for example cycle 30 gives 30
            // Ngày.
            txtName.setText(packageOption.getPrice().getCycle() + " Ngày");
            // Both branches set a background, so each bind replaces whatever border an earlier
            // bind left on the row.
            if (packageOption.isSelected())
                layoutBg.setBackground(CommonUtil.getDrawableFromRes(R.drawable.bg_border_fat, context));
            else
                layoutBg.setBackground(CommonUtil.getDrawableFromRes(R.drawable.bg_border_thin_black, context));
            // The listener captures this bind's option, and each bind replaces the previous
            // listener.
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iCallBack.onSelectPrice(packageOption);
                }
            });
        }
    }

}
