/*
 * Shows Content entries in a RecyclerView as rows of a title and a description. onCreateViewHolder
 * inflates one item_payment_info row per holder, and onBindViewHolder takes the entry at the
 * position and lets the holder copy its title and description into the two text views.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.Content;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

import java.util.List;

public class AdapterPaymentInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Content> mList;

    public AdapterPaymentInfo(List<Content> mList) {
        this.mList = mList;
    }

    /**
     * Swaps the list reference with no notify call; a null list makes getItemCount throw.
     */
    public void setmList(List<Content> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_info, parent, false);
        return new GroupPackageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Content content = mList.get(position);
        GroupPackageViewHolder groupPackageViewHolder = (GroupPackageViewHolder) holder;
        // Each bound holder is kept out of the RecyclerView's pool of reusable holders.
        groupPackageViewHolder.setIsRecyclable(false);
        groupPackageViewHolder.bindData(content);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class GroupPackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        CustomTextView txtContent;
        @BindView(R.id.textHeader1)
        CustomTextView txtTitle;

        public GroupPackageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each bind sets both texts, so nothing carries over from an entry shown before.
         */
        public void bindData(Content content) {
            txtContent.setText(content.getDescription());
            txtTitle.setText(content.getTitle());
        }
    }
}
