/*
 * Shows a playlist of posts and highlights the row whose post id equals idSelected. Tapping a
 * different row moves the highlight and reports that post's id and position through Callback,
 * while tapping the highlighted row does nothing. The selected id is state shared by the adapter
 * and all its holders. Both setIdSelected and a tap redraw every row with notifyDataSetChanged, so
 * at most one row carries the highlight.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.ValidateUtil;
import com.soldanor.doomovie.util.common.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterPlayerPlaylist extends RecyclerView.Adapter<AdapterPlayerPlaylist.ViewHolder> {

    public interface Callback{
        void onSelectPost(String id,int position);
    }

    private List<Post> mListPost;
    /**
     * Compared with the post id on every bind. An id that matches no post leaves every row
     * unhighlighted.
     */
    private String idSelected = "";
    private Callback mCallback;

    /**
     * The initial selection is taken as given. Unlike setIdSelected, the constructor triggers no
     * redraw.
     */
    public AdapterPlayerPlaylist(List<Post> mListPost,Callback mCallback,String idSelected) {
        this.mListPost=mListPost;
        this.mCallback=mCallback;
        this.idSelected=idSelected;
    }

    /**
     * For changes made from outside the list. All rows are redrawn, so the old highlight is
     * removed and the new one drawn.
     */
    public void setIdSelected(@NonNull String idSelected) {
        this.idSelected = idSelected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_player_playlist, parent, false);
        return new ViewHolder(view, parent.getContext(),mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(mListPost.get(position),position);

    }

    @Override
    public int getItemCount() {
        return mListPost.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_video)
        ImageView mImgVideo;

        @BindView(R.id.text_name_video)
        CustomTextView mTextNameVideo;

        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;

        @BindView(R.id.layout_image)
        RelativeLayout mLayoutImage;

        @BindView(R.id.text_duration)
        CustomTextView mTextDuration;

        @BindView(R.id.img_selected)
        CircleImageView mImgSelected;

        private Context context;
        private AdapterPlayerPlaylist.Callback mCallback;

        public ViewHolder(@NonNull View itemView,Context context, Callback mCallback) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.context=context;
            this.mCallback=mCallback;
        }

        public void bindData(Post post,int position){
            mTextNameVideo.setText(post.getTitle());
            // No image is requested when ValidateUtil reports thumb2 as empty.
            if (ValidateUtil.isNotEmpty(post.getThumb2())){
                Glide.with(context).load(post.getThumb2()).into(mImgVideo);
            }
            mTextDuration.setText(CommonUtil.caculateDuration(post.getDuration()));

            // Both branches set the same four properties (item background, image background, title
            // colour and marker visibility), so a rebind always replaces the look the row had
            // before.
            if (post.getId().equals(idSelected)){
                mLayoutItem.setBackgroundColor(CommonUtil.getColorFromRes(R.color.colorSelectVideo,context));
                mLayoutImage.setBackgroundColor(Color.WHITE);
                mTextNameVideo.setTextColor(CommonUtil.getColorFromRes(R.color.textColorSelectVideo,context));
                mImgSelected.setVisibility(View.VISIBLE);
            }else {
                mLayoutItem.setBackgroundColor(CommonUtil.getColorFromRes(R.color.colorNoSelectVideo,context));
                mLayoutImage.setBackgroundColor(Color.TRANSPARENT);
                mTextNameVideo.setTextColor(CommonUtil.getColorFromRes(R.color.noTextColorSelectVideo,context));
                mImgSelected.setVisibility(View.INVISIBLE);
            }

            mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with idSelected "a", tapping the row of post "b" sets idSelected to
                    // "b". Every row is then redrawn, so "a" loses its highlight and "b" gains it,
                    // and onSelectPost("b", position) is called. Tapping "b" again does nothing.
                    if (!post.getId().equals(idSelected)){
                        idSelected = post.getId();
                        notifyDataSetChanged();
                        // position is the adapter position captured when this row was bound, not
                        // looked up at tap time.
                        mCallback.onSelectPost(post.getId(),position);
                    }
                }
            });
        }
    }
}
