/*
 * Shows a list of elements in a RecyclerView, each inflated from the item_ost layout, and reports
 * taps on a row to a CallBack. The adapter passes its callback and isOst flag to every holder it
 * creates. onBindViewHolder hands the holder the list element at that position, and the holder
 * stores it so its click listener can send that element back. An element is read as an OST and its
 * title filled in only when isOst is true; otherwise bindData sets no text.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.postdetail.OST;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;

import java.util.List;

public class AdapterDetailOSTAndDownloadExtends extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> mList;
    private CallBack mCallback;
    private boolean isOst = true;
    public AdapterDetailOSTAndDownloadExtends(List<Object> mList, CallBack mCallback, Boolean isOst) {
        this.mList = mList;
        this.mCallback = mCallback;
        this.isOst = isOst;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ost, parent, false);
        // Every holder gets the same callback and flag, so all rows in one adapter behave alike.
        return new OSTViewHolder(view, parent.getContext(), mCallback,isOst);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OSTViewHolder viewHolder = (OSTViewHolder) holder;
        // Marking the holder not recyclable keeps RecyclerView from reusing it for another
        // position.
        viewHolder.setIsRecyclable(false);
        viewHolder.bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class OSTViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView6)
        ImageView imgPlay;
        @BindView(R.id.imageView7)
        ImageView imgSound;
        @BindView(R.id.title)
        CustomTextView mTitle;
        @BindView(R.id.item_ost)
        ConstraintLayout constraintLayout;
        private Context context;
        private CallBack mCallback;
        private boolean isOst = true;
        /**
         * The element last bound; the click listener reads this field at tap time instead of
         * capturing a value.
         */
        private Object object;
        public OSTViewHolder(@NonNull View itemView, Context context, CallBack mCallback,Boolean isOst) {
            super(itemView);
            this.context = context;
            this.mCallback = mCallback;
            this.isOst = isOst;
            ButterKnife.bind(this, itemView);

            // The listener is attached once per holder in the constructor and depends on bindData
            // having set object before any tap.
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onClick(object,isOst);
                }
            });
        }

        public void bindData(Object object) {
            this.object = object;

            if (isOst){
                OST o = ((OST)object);
                // Title is name and author joined by a hyphen, e.g. name Intro and author Band
                // give Intro-Band.
                mTitle.setText(o.getName() + "-" + o.getAuthor());
            }


        }
    }
    /**
     * Receives the tapped element and, as its second argument, the adapter's isOst flag.
     */
    public interface CallBack{
        void onClick(Object object ,boolean posotion);
    }
}
