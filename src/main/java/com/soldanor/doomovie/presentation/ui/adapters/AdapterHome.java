/*
 * Lists home sections, each shown as one row holding a RecyclerViewHome for that section's posts.
 * A section's Home object is either a list of posts (type 4) or a PostCategory. bindData turns
 * either one into Home entries of type 2 and hands them to the inner view. For a category it also
 * sets a title and a TitleHome. The Callback given to the adapter is handed to every inner view in
 * the holder constructor.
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
import com.soldanor.doomovie.domain.model.Home;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewHome;

import java.util.ArrayList;
import java.util.List;

public class AdapterHome extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kind codes. TYPE_TITLE tags each category's TitleHome, and TYPE_POST_HISTORY has the
     * same value, 4, that bindData treats as a plain post list.
     */
    public static final int TYPE_BANNER_F = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_POST = 3;
    public static final int TYPE_POST_HISTORY = 4;
    private List<Home> mList;
    private Callback mCallback;

    /**
     * onClickItem's flag carries whatever state the calling adapter passes: AdapterGridView passes
     * the tick state and AdapterHomeChild passes its review flag.
     */
    public interface Callback {
        public void onClickItem(Post data, boolean isSelected);

        public void onClickSeeMore(TitleHome data);

    }

    public AdapterHome(List<Home> mList, Callback mCallback) {
        this.mList = mList;
        this.mCallback = mCallback;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_category_home, parent, false);
        return new AdsViewHolder(view, parent.getContext(), this.mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Home home = this.mList.get(position);
        AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
        // Marks the holder as not recyclable, so RecyclerView does not put it back in the pool for
        // reuse at another position.
        adsViewHolder.setIsRecyclable(false);
        adsViewHolder.bindData(home);


    }

    class AdsViewHolder extends RecyclerView.ViewHolder {
        private Callback mCallback;
        @BindView(R.id.recycler)
        RecyclerViewHome recyclerViewHome;
        private PostCategory postCategory;
        private Context context;

        public AdsViewHolder(View view, Context context, Callback callback) {
            super(view);
            this.context = context;
            this.mCallback = callback;
            ButterKnife.bind(this, view);
            this.recyclerViewHome.setCallBack(this.mCallback);
        }

        public void bindData(final Home home) {
            // A type 4 section must carry a List<Post> and gets no title.
            if (home.getType() == 4) {
                List<Home> list = new ArrayList<>();
                for (Post post : (List<Post>) home.getObject()) {
                    // Each post is wrapped as a Home of type 2 for the inner list.
                    list.add(new Home(2, post));
                }
                recyclerViewHome.setListInfo(list);
            } else {
                // Any other type must carry a PostCategory. Its name becomes both the title shown
                // and the TitleHome title, and the category itself is attached to that TitleHome.
                postCategory = (PostCategory) home.getObject();
                recyclerViewHome.setTitleLayout(postCategory.getName());
                TitleHome titleHome = new TitleHome("", postCategory.getName(), "", TYPE_TITLE);
                titleHome.setCategory(postCategory);
                recyclerViewHome.setTitleHome(titleHome);
                List<Home> list = new ArrayList<>();
                for (Post post : postCategory.getPost()) {
                    list.add(new Home(2, post));
                }
                recyclerViewHome.setListInfo(list);
            }
        }

        /**
         * Multiplies dp by screen density; for example, 8 dp at density 2.0 gives 16 px.
         */
        public float convertDpToPx(Context context, float dp) {
            return dp * context.getResources().getDisplayMetrics().density;
        }
    }


    @Override
    public int getItemCount() {
        return this.mList.size();
    }
}
