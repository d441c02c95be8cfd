/*
 * Feeds a list of Post objects to a RecyclerView, inflating the item_rcl_post_double layout for
 * every row and leaving rendering to PostViewHolder. The adapter keeps no state beyond the list
 * and the callback. It hands the callback to each new holder, and each post with its position to
 * bindData.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.ui.adapters.viewholder.PostViewHolder;

import java.util.List;

public class AdapterGetListPostDouble extends RecyclerView.Adapter<PostViewHolder> {
    private List<Post> mList;
    private Callback mCallback;

    public AdapterGetListPostDouble(List<Post> mList, Callback mCallback) {
        this.mList = mList;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_post_double, parent, false);
        return new PostViewHolder(view, mCallback, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        // The position goes along with the post, so the holder also knows where in the list the
        // row sits.
        holder.bindData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Handed to every PostViewHolder; its two methods take a Post and a channel string.
     */
    public interface Callback{
        void onClickVideo(Post post);
        void onClickChannel(String channel);
    }
}
