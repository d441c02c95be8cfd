/*
 * Shows payment packages in a RecyclerView, one inflated row per package, and reports a tap on a
 * row to the caller's Callback with that package. Each row shows a title and a description, plus a
 * ticket mark when the package is selected. When the group package has type 1, a see-more area
 * opens a DialogPackagePaymentInfo for that package, wired to the register callback given at
 * construction. The group package is handed to each holder when the holder is created, so
 * setGroupPackage has to run before rows are created to affect them.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.domain.model.response.Package;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePaymentInfo;

import java.util.List;

public class AdapterPaymentPackage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Callback{
        void onClickItem(Package data);
        void onClickSeeMore(TitleHome titleHome);
    }

    private AdapterPaymentPackage instance;
    private Callback mCallback;
    private List<Package> mList;

    private DialogPackagePaymentInfo.ICallbackRegister iCallbackRegister;
    private GroupPackage groupPackage;

    /**
     * This value is read only in onCreateViewHolder, so holders that already exist keep the value
     * they received.
     */
    public void setGroupPackage(GroupPackage groupPackage) {
        this.groupPackage = groupPackage;
    }

    /**
     * The list is held by reference, so the caller's later changes appear once a notify method is
     * called.
     */
    public AdapterPaymentPackage(List<Package> mList,Callback mCallback, DialogPackagePaymentInfo.ICallbackRegister iCallbackRegister) {
        this.mList=mList;
        this.mCallback=mCallback;
        this.instance=this;
        this.iCallbackRegister = iCallbackRegister;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_register, parent, false);
        return new AdsViewHolder(view, parent.getContext(), mCallback,groupPackage);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Package data = mList.get(position);

        AdsViewHolder viewHolder = (AdsViewHolder) holder;

        // Once bound, the holder is marked non-recyclable, so RecyclerView does not hand it to
        // another position.
        viewHolder.setIsRecyclable(false);

        viewHolder.bindData(data);

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class AdsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        CustomTextView txtName;
        @BindView(R.id.txt_money)
        CustomTextView txtDescription;
        @BindView(R.id.img_ticket)
        ImageView imgTicket;
        @BindView(R.id.layout_xem)
        LinearLayout layoutXem;
        @BindView(R.id.layout_main)
        ConstraintLayout layoutMain;

        private Context context;
        private Callback mCallback;
        private GroupPackage groupPackage;

        public AdsViewHolder(View itemView, Context context,Callback mCallback,GroupPackage groupPackage) {
            super(itemView);
            this.context = context;
            this.mCallback=mCallback;
            ButterKnife.bind(this, itemView);
            this.groupPackage = groupPackage;
        }

        /**
         * Fills the row from the package. Every view state is set in both branches, so a rebind
         * fully overwrites the previous one.
         */
        public void bindData(Package ads) {
            txtName.setText(ads.getTitle());
            txtDescription.setText(ads.getDescription());
            // A null group package, or any type other than 1, hides the see-more area but keeps
            // its space (INVISIBLE).
            if (groupPackage != null && groupPackage.getType() == 1){
                layoutXem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // iCallbackRegister is the adapter's field, reached through the enclosing
                        // instance because this holder is an inner class.
                        new DialogPackagePaymentInfo(context,iCallbackRegister,ads).show();
                    }
                });
                layoutXem.setVisibility(View.VISIBLE);
            } else {
                layoutXem.setVisibility(View.INVISIBLE);
            }

            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onClickItem(ads);
                }
            });
            if (ads.isSelected())
                imgTicket.setVisibility(View.VISIBLE);
            else
                imgTicket.setVisibility(View.INVISIBLE);

        }
    }



}
