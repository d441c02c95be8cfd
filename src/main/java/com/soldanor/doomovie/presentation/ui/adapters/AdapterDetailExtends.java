/*
 * Adapter for the extra sections of a detail screen. Every row inflates item_post_category_home,
 * whose nested RecyclerViewHome shows one titled list of that section's posts. Each holder gives
 * the shared AdapterHome.Callback to its nested list once, in the constructor. bindData then turns
 * the section's Post list into Home items before passing it on.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.DetailExtendsObject;
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewHome;

import java.util.ArrayList;
import java.util.List;

public class AdapterDetailExtends extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_BANNER_F = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_POST = 3;
    public static final int TYPE_POST_HISTORY = 4;
    private List<DetailExtendsObject> mList;
    private AdapterHome.Callback mCallback;

    public AdapterDetailExtends(List<DetailExtendsObject> list, AdapterHome.Callback mCallback) {
        this.mList = list;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Every position uses the same section layout, whatever its view type.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_post_category_home, viewGroup, false);
        return new FilmViewHolder(view, viewGroup.getContext(), mCallback);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DetailExtendsObject item = mList.get(i);
        FilmViewHolder holder = (FilmViewHolder) viewHolder;
        // Non-recyclable holders keep one section's hidden see-all text from carrying over to
        // another section.
        holder.setIsRecyclable(false);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class FilmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customTextView5)
        CustomTextView textViewAll;
        @BindView(R.id.recycler)
        RecyclerViewHome recyclerViewHome;

        private Context context;
        private AdapterHome.Callback mCallback;

        public FilmViewHolder(@NonNull View itemView, Context context, AdapterHome.Callback mCallback) {
            super(itemView);
            this.context = context;
            this.mCallback = mCallback;
            ButterKnife.bind(this, itemView);
            recyclerViewHome.setCallBack(mCallback);
        }

        public void bindData(DetailExtendsObject item) {
            // Sections whose title type is 2 hide the see-all text; other types leave it at the
            // layout's own visibility.
            if (item.getTitleHome().getType() == 2) {
                textViewAll.setVisibility(View.GONE);
            }
            recyclerViewHome.setTitleLayout(item.getTitleHome().getName());
            List<Home> list = new ArrayList<>();
            // Each post is wrapped as a Home of type 2 before it goes to the nested list. A new
            // list is built on every bind, and the section's own list is only read.
            for (Post post : item.getPostList()) {
                list.add(new Home(2, post));
            }

            recyclerViewHome.setListInfo(list);
        }
    }
}
