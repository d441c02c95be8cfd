package com.briveren.egov.vnptid.sdk.sectionedadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a VnptIdSectionedRecyclerViewAdapter: a header followed by its content items.
 */
public abstract class VnptIdSection {
    final VnptIdSectionParameters parameters;

    public VnptIdSection(VnptIdSectionParameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Rows the section takes in the list: its header plus its items.
     */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + 1;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /**
     * @param position the item's index within this section
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
