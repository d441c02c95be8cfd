/*
 * Lists search suggestions as post titles and hands the tapped Post to the caller's Callback. The
 * list can be swapped with setmList. A checked index can be stored and read back through
 * setChecked and getChecked.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

import java.util.List;

public class AdapterSearchName extends RecyclerView.Adapter<AdapterSearchName.ViewHolder>{

    public interface Callback{
        void onClickItem(Post post);
    }

    private List<Post> mList;
    private Callback mCallback;
    /**
     * This is an Integer, so it stays null until setChecked is called.
     */
    private Integer checked;
    private CheckBox temp = null;

    public AdapterSearchName(List<Post> mList, Callback mCallback) {
        this.mList = mList;
        this.mCallback = mCallback;
    }

    /**
     * Swaps the list reference only. getItemCount reflects the new size at once, but the caller
     * must follow with a notify call before the rows change on screen.
     */
    public void setmList(List<Post> mList) {
        this.mList = mList;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer check) {
        this.checked = check;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rcl_search_suggest, parent, false);
        return new ViewHolder(view,mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       // The position must lie within the current list. Swapping in a shorter list without
       // notifying can break this.
       Post data = mList.get(position);
        holder.bindData(data,position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name_channel)
        CustomTextView textSearch;

        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;

        private Callback mCallback;

        public ViewHolder(View itemView, Callback mCallback) {
            super(itemView);
            this.mCallback = mCallback;
            ButterKnife.bind(this,itemView);
        }

        //  Content dynamic from data
        public void bindData(Post post, int position) {
            textSearch.setText(post.getTitle());
            mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onClickItem(post);
                }
            });

        }
    }
}
