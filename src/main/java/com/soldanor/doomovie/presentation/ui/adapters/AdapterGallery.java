/*
 * Shows image files from a list of paths as cropped thumbnails with a checkbox, keeping at most
 * one image selected. The adapter holds the selection in currentCheck, the selected position or
 * -1, and in mCheckbox, the checkbox currently showing it; holders read and write both through
 * their link to the outer adapter. bindData redraws a row's check state from currentCheck. The
 * row's click listener then sets, clears or moves the selection and tells the Callback the chosen
 * path.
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
import com.soldanor.doomovie.presentation.ui.custom.SquareImageView;

import java.io.File;
import java.util.List;

public class AdapterGallery extends RecyclerView.Adapter <AdapterGallery.ViewHolder> {
    private List<String> paths;
    private Callback mCallback;
    /**
     * Checkbox of the on-screen row for currentCheck, or null when no bound holder shows that
     * position.
     */
    private CheckBox mCheckbox;
    /**
     * -1 means nothing is selected; otherwise it holds the adapter position of the selected row.
     */
    private int currentCheck = -1;

    public AdapterGallery(List<String> paths, Callback mCallback) {
        this.paths = paths;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_gallery, parent, false);
        return new ViewHolder(view, mCallback, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(paths.get(position), position);

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Callback mCallback;
        @BindView(R.id.cb_img)
        CheckBox mCkbImg;
        @BindView(R.id.img_gallery)
        SquareImageView mImgGallery;
        @BindView(R.id.layout_item)
        RelativeLayout mLayoutItem;
        private Context context;

        public ViewHolder(@NonNull View itemView, Callback mCallback, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mCallback = mCallback;
            this.context = context;
        }

        public void bindData(String s, int position) {

            // Each entry is used as a local file path; Glide loads it as a file Uri and crops it
            // to fill the square view.
            Uri mImgUri = Uri.fromFile(new File(s));

            Glide.with(context).load(mImgUri).centerCrop().into(mImgGallery);

            // Holders are reused, so the check state is set from currentCheck on every bind rather
            // than kept from the previous row.
            mCkbImg.setChecked(position == currentCheck);
            if (position == currentCheck) {
                mCheckbox = mCkbImg;
            } else if (mCheckbox == mCkbImg) {
                mCheckbox = null;
            }

            // position and s are captured at bind time, and the listener is replaced on each bind
            // so it matches the row now shown.
            mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three cases: with nothing selected, the tap selects this row; tapping the
                    // selected row clears it; tapping another row moves the selection. Example:
                    // with row 2 selected, tapping row 5 checks row 5, unchecks row 2's checkbox
                    // if it is on screen, and sets currentCheck to 5.
                    if (currentCheck == -1) {
                        mCkbImg.setChecked(true);
                        mCheckbox = mCkbImg;
                        currentCheck = position;
                        mCallback.onClickImage(s);
                    } else if (currentCheck == position) {
                        currentCheck = -1;
                        mCkbImg.setChecked(false);
                        mCheckbox.setChecked(false);
                        mCheckbox = null;
                        // Clearing the selection reports an empty string instead of a path.
                        mCallback.onClickImage("");
                    } else {
                        mCkbImg.setChecked(true);
                        // The old selected row may be off screen, leaving mCheckbox null; in that
                        // case only currentCheck moves.
                        if (mCheckbox != null) {
                            mCheckbox.setChecked(false);
                        }
                        mCheckbox = mCkbImg;
                        currentCheck = position;
                        mCallback.onClickImage(s);
                    }
                }
            });
        }
    }

    /**
     * Receives the selected image path, or an empty string when the selection is cleared.
     */
    public interface Callback {
        void onClickImage(String img);
    }
}
