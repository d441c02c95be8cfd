/*
 * Shows local videos as square thumbnails with a duration label and a checkbox, keeping at most
 * one video selected. Selection lives in the adapter as currentCheck, the selected position or -1,
 * and mCheckbox, the checkbox that currently shows it; each holder reads and updates both. On
 * bind, a row loads its thumbnail file with Glide, formats its duration and syncs its check state
 * from currentCheck. On tap, it sets, clears or moves the selection and passes the row's DataVideo
 * to the Callback.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.DataVideo;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.SquareImageView;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.io.File;
import java.util.List;

public class AdapterGalleryVideo extends RecyclerView.Adapter <AdapterGalleryVideo.ViewHolder> {
    private List<DataVideo> data;
    private Callback mCallback;
    private CheckBox mCheckbox;
    /**
     * -1 means no video is selected; any other value is the adapter position of the selected row.
     */
    private int currentCheck = -1;

    public AdapterGalleryVideo(List<DataVideo> data, Callback mCallback) {
        this.data = data;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_gallery_video, parent, false);
        return new ViewHolder(view, mCallback, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(data.get(position), position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Callback mCallback;
        @BindView(R.id.cb_img)
        CheckBox mCkbImg;
        @BindView(R.id.img_gallery)
        SquareImageView mImgGallery;
        @BindView(R.id.layout_item)
        RelativeLayout mLayoutItem;
        @BindView(R.id.duration)
        CustomTextView mTextDuration;
        private Context context;

        public ViewHolder(@NonNull View itemView, Callback mCallback, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mCallback = mCallback;
            this.context = context;
        }

        public void bindData(DataVideo data, int position) {
            // getThumb must be a file path, since it is wrapped in a File and turned into a file
            // Uri.
            Uri mImgUri = Uri.fromFile(new File(data.getThumb()));
            Glide.with(context).load(mImgUri).centerCrop().into(mImgGallery);
            // Integer division by 1000 drops the remainder, so a duration of 65999 becomes 65
            // before it is formatted.
            int d = data.getDuration()/1000;
            mTextDuration.setText(CommonUtil.caculateDuration(d));
            // Rows are reused, so the check state is set from currentCheck on every bind instead
            // of carrying over.
            mCkbImg.setChecked(position == currentCheck);
            if (position == currentCheck) {
                mCheckbox = mCkbImg;
            } else if (mCheckbox == mCkbImg) {
                mCheckbox = null;
            }
            mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing selected yet, so this row becomes the selection; e.g. tapping row 3
                    // checks it and sets currentCheck to 3.
                    if (currentCheck == -1) {
                        mCkbImg.setChecked(true);
                        mCheckbox = mCkbImg;
                        currentCheck = position;
                        mCallback.onClickVideo(data);
                    } else if (currentCheck == position) {
                        currentCheck = -1;
                        mCkbImg.setChecked(false);
                        mCheckbox.setChecked(false);
                        mCheckbox = null;
                        mCallback.onClickVideo(data);
                    } else {
                        mCkbImg.setChecked(true);
                        // The previously selected row may be off screen, leaving mCheckbox null;
                        // then only currentCheck moves to this row.
                        if (mCheckbox != null) {
                            mCheckbox.setChecked(false);
                        }
                        mCheckbox = mCkbImg;
                        currentCheck = position;
                        mCallback.onClickVideo(data);
                    }
                }
            });
        }
    }

    /**
     * Called on every tap with the tapped row's video, whether the tap selected or deselected it.
     */
    public interface Callback {
        void onClickVideo(DataVideo data);
    }
}
