/*
 * Lists categories as tappable text rows. Each tap flips the category's select flag, tells the
 * caller through Callback, then recolours the row: white when selected, the hint colour when not.
 * Selection lives in the Category objects themselves, so it survives rebinding and is visible to
 * whoever holds the list.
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
import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.List;

public class AdapterPicker extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Callback{
        void onClickItem(Category category);
    }

    public static final int TYPE_BANNER_F  = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_POST = 3;
    public static final int TYPE_POST_HISTORY = 4;
    
    
    private Callback mCallback;
    private List<Category> mList;

    public AdapterPicker(Callback mCallback, List<Category> mList) {
        this.mList = mList;
        this.mCallback=mCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picker, parent, false);
        return new ItemViewHolder(view, parent.getContext(), mCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category data = mList.get(position);

        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // Once bound, the holder stays out of RecyclerView's reuse pool.
        viewHolder.setIsRecyclable(false);

        viewHolder.bindData(data);

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }




    class ItemViewHolder extends RecyclerView.ViewHolder {
        private Category category;

        @BindView(R.id.content)
        CustomTextView txtContent;

        private Context context;
        private Callback mCallback;

        public ItemViewHolder(View itemView, Context context,Callback mCallback) {
            super(itemView);
            this.context = context;
            this.mCallback=mCallback;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the category so the click listener works on the current object. The colour is set
         * from the flag both here and in the listener, so a fresh bind matches what the last tap
         * left.
         */
        public void bindData(Category ads) {
            this.category = ads;
            txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the callback runs, so onClickItem sees the new
                    // state. For example, a row with select false becomes true, the callback
                    // receives it as selected, and only then does the text turn white.
                    category.setSelect(!category.isSelect());
                    mCallback.onClickItem(category);
                    if (category.isSelect()){
                        txtContent.setTextColor(CommonUtil.getColorFromRes(R.color.colorWhite,context));
                    }else {
                        txtContent.setTextColor(CommonUtil.getColorFromRes(R.color.colorHintLogin,context));
                    }
                }
            });
            txtContent.setText(category.getName());
            if (category.isSelect()){
                txtContent.setTextColor(CommonUtil.getColorFromRes(R.color.colorWhite,context));
            }else {
                txtContent.setTextColor(CommonUtil.getColorFromRes(R.color.colorHintLogin,context));
            }

        }

    }
}
