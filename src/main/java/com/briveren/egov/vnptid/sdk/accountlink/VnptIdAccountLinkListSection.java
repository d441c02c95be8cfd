/*
 * Supplies one titled section of linked accounts to the sectioned adapter. The section shows a
 * header with the title and the first account's icon, then one row per account with its username
 * and a delete button. The item and header layouts are fixed through VnptIdSectionParameters, and
 * the adapter calls the get*ViewHolder factories and the onBind* methods to fill them. Delete taps
 * go to ClickListener with the section title and the row's adapter position. Removing the account
 * is left to the listener.
 */
package com.briveren.egov.vnptid.sdk.accountlink;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.R2;
import com.briveren.egov.vnptid.sdk.sectionedadapter.VnptIdSection;
import com.briveren.egov.vnptid.sdk.sectionedadapter.VnptIdSectionParameters;

import java.util.List;

public final class VnptIdAccountLinkListSection extends VnptIdSection {

    private final ClickListener clickListener;
    /**
     * Kept by reference, not copied. The caller's later changes to it show in the row count once
     * the adapter is refreshed.
     */
    private final List<VnptIdItemListAccountLink> list;
    /**
     * Shown in the header and passed to the delete callback to tell which section the tap came
     * from.
     */
    private final String title;
    /**
     * Used only as the Glide context for the header avatar.
     */
    private Context context;

    /**
     * Instantiates a new account link list section.
     *
     * @param title         the title
     * @param list          the list
     * @param clickListener the click listener
     * @param context       the context
     */
    public VnptIdAccountLinkListSection(String title, List<VnptIdItemListAccountLink> list,
                                        ClickListener clickListener, Context context) {
        super(VnptIdSectionParameters.builder()
                .itemResourceId(R.layout.vnptid_item_authentication)
                .headerResourceId(R.layout.vnptid_item_authentication_header)
                .build());
        this.title = title;
        this.list = list;
        this.clickListener = clickListener;
        this.context = context;
    }
    /**
     * Returns the same live list the section draws from.
     */
    public List<VnptIdItemListAccountLink> getListItem() {
        return list;
    }
    @Override
    public int getContentItemsTotal() {
        // The row count excludes the header, so an empty list gives a header with no rows.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The index goes straight into list, so position is treated as the index within this
        // section.
        final VnptIdItemListAccountLink itemString = list.get(position);
        itemHolder.tvAuthent.setText("Tên tài khoản");
        // The edit icon slot is reused as a delete button.
        itemHolder.ivEdit.setImageResource(R.drawable.vnptid_ic_delete);
        itemHolder.tvContent.setVisibility(View.VISIBLE);
        itemHolder.tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        itemHolder.tvContent.setText(itemString.getUsername());
        // The adapter position is read at tap time rather than captured at bind time, so it
        // follows later moves. It counts every row of the adapter, headers included, and can be
        // RecyclerView.NO_POSITION if the holder is detached.
        itemHolder.ivEdit.setOnClickListener((View view) -> {
            clickListener.onItemDeleteClicked(title, itemHolder.getAdapterPosition());
        });
        // Hides llLoa, which this section never fills.
        itemHolder.llLoa.setVisibility(View.GONE);
    }
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The placeholder and the error image are both the default avatar, so a slow or failed
        // load still shows an image.
        RequestOptions options =  new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.vnptid_ic_avatar_icon)
                .error(R.drawable.vnptid_ic_avatar_icon);

        final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.txtHeaderAuthent.setText(title);
        // The header edit icon is hidden because this section offers only per-row delete.
        headerViewHolder.ivEditHeader.setVisibility(View.GONE);
        // With a null or empty list the avatar load is skipped. Otherwise only the first account's
        // icon stands for the whole section, its path appended to a fixed base.
        if(list != null && list.size() > 0)
        Glide.with(context).load("https://images.example/" + list.get(0).getIcon()).apply(options).into(headerViewHolder.ivAvataHeader);
    }

    /**
     * The type Header view holder.
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txt_header_authent)
        TextView txtHeaderAuthent;
        @BindView(R2.id.iv_edit_header)
        ImageView ivEditHeader;
        @BindView(R2.id.iv_avata_header)
        ImageView ivAvataHeader;

        /**
         * The Constructor.
         *
         * @param itemView the item view
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            // Binding goes through the matching $HeaderViewHolder_ViewBinding class and throws if
            // a view is missing from the header layout.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * The type Item view holder.
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_authent)
        TextView tvAuthent;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.iv_edit)
        ImageView ivEdit;
        @BindView(R2.id.ll_loa)
        View llLoa;
        @BindView(R2.id.view_loa1)
        View viewLoa1;
        @BindView(R2.id.view_loa2)
        View viewLoa2;
        @BindView(R2.id.view_loa3)
        View viewLoa3;
        @BindView(R2.id.view_loa4)
        View viewLoa4;

        /**
         * The Constructor.
         *
         * @param itemView the item view
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            // Binding throws if any of the eight ids is missing from the item layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner of the section. The section only reports taps and changes no data
     * itself.
     */
    public interface ClickListener {

        /**
         * On item delete clicked.
         *
         * @param section the section
         * @param itemAdapterPosition the item adapter position
         */
        void onItemDeleteClicked(String section, int itemAdapterPosition);
    }
}
