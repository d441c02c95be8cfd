/*
 * Lists GroupPackage sections in a RecyclerView, each row holding a nested
 * RecyclerViewGroupPayment. Both callbacks given to the constructor reach that nested view: the
 * holder's constructor passes them on once through setCallBack, and each bind hands it the section
 * object, its package list and its title.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewGroupPayment;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePaymentInfo;

import java.util.List;

public class AdapterPayment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupPackage> mList;
    private AdapterPaymentPackage.Callback mCallback;
    private DialogPackagePaymentInfo.ICallbackRegister iCallbackRegister;

    public AdapterPayment(List<GroupPackage> mList, AdapterPaymentPackage.Callback mCallback,
                          DialogPackagePaymentInfo.ICallbackRegister iCallbackRegister) {
        this.mList = mList;
        this.mCallback = mCallback;
        this.iCallbackRegister = iCallbackRegister;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; a null list makes
     * getItemCount throw.
     */
    public void setmList(List<GroupPackage> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_parent_payment, parent, false);
        return new GroupPackageViewHolder(v, parent.getContext(), mCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupPackage moviePackage = mList.get(position);
        GroupPackageViewHolder groupPackageViewHolder = (GroupPackageViewHolder) holder;
        // Marks every bound holder as not recyclable, so the RecyclerView does not put it back
        // into its pool to be reused for another section.
        groupPackageViewHolder.setIsRecyclable(false);
        groupPackageViewHolder.bindData(moviePackage);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class GroupPackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerv)
        RecyclerViewGroupPayment recyclerView;
        private Context context;
        private AdapterPaymentPackage.Callback mCallback;

        public GroupPackageViewHolder(View view, Context context, AdapterPaymentPackage.Callback callback) {
            super(view);
            this.context = context;
            this.mCallback = callback;
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind because recyclerView is null until then;
            // iCallbackRegister is read from the enclosing adapter instance.
            recyclerView.setCallBack(mCallback, iCallbackRegister);

        }

        /**
         * Pushes the section object, its package list and its title into the nested view on every
         * bind.
         */
        public void bindData(final GroupPackage groupPackage) {
            recyclerView.setGroupPackage(groupPackage);
            recyclerView.setListInfo(groupPackage.getListPackage());
            recyclerView.setTitleLayout(groupPackage.getTitle());
        }
    }
}
