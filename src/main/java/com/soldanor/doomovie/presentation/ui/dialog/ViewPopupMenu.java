/*
 * Bubble popup that lists categories in two single-column lists, one per type code. Categories
 * whose first element has TYPE_PHIM_BO fill recyclerView, and those with TYPE_PHIM_LE fill
 * recyclerViewPhimLe. The constructor creates the presenter. onViewCreated requests both types and
 * builds the lists and adapters. Results come back through onGetCategorySuccess, which refills the
 * matching list in place and notifies its adapter. Tapping a category name passes that Category to
 * CallBack.onSelectCategory. The BaseView methods do nothing here.
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.presentation.presenter.ICategoryPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.BaseView;
import com.flyco.animation.SlideEnter.SlideTopEnter;
import com.flyco.dialog.widget.popup.base.BaseBubblePopup;

import java.util.ArrayList;
import java.util.List;

public class ViewPopupMenu extends BaseBubblePopup<ViewPopupMenu> implements BaseView, ICategoryPresenter.IPostCategoryView {
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerViewPhimLe;
    @BindView(R.id.linearLayout4)
    ConstraintLayout layoutFilmLe;
    @BindView(R.id.linearLayout2)
    ConstraintLayout layoutFilmBo;
    private CallBack mCallback;
    private ICategoryPresenter presenter;
    private AdapterCategoryMenu mAdapter;
    private AdapterCategoryMenu mAdapter2;
    private List<Category> postCategories;
    private List<Category> postCategories2;
    private int type = TYPE_PHIM_LE;
    /**
     * Type codes compared with Category.getType to decide which list a result fills. The same
     * values are passed to presenter.getCategory.
     */
    public static int TYPE_PHIM_LE=1;
    public static int TYPE_PHIM_BO=2;
    public ViewPopupMenu(Context context, CallBack callback) {
        super(context);
        mCallback = callback;
        // The presenter is created with this popup as its view, so its results arrive in
        // onGetCategorySuccess.
        presenter= PresenterInjection.getInjection().newCategoryPresenter(this);
    }

    /**
     * Requests one type of categories again. The result reaches onGetCategorySuccess and is routed
     * by its first element's type.
     */
    public void loadMenu(int type) {
        presenter.getCategory(type);
    }

    @Override
    public View onCreateBubbleView() {
        this.showAnim(new SlideTopEnter());
        View inflate = View.inflate(getContext(), R.layout.layout_popup_menu, null);
        // Binds against the inflated layout, because the annotated views live in the bubble
        // content, not in a window this object owns.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Requests are issued before the lists and adapters below exist. Any result delivered
        // before that point is dropped by the null checks in onGetCategorySuccess.
        presenter.getCategory(TYPE_PHIM_BO);
        presenter.getCategory(TYPE_PHIM_LE);
        postCategories = new ArrayList<>();
        // The adapter keeps this same list instance. Refilling it with clear and addAll and then
        // notifying is what updates the display, so reassigning postCategories would detach it
        // from the adapter.
        mAdapter = new AdapterCategoryMenu(postCategories, mCallback);
        // A GridLayoutManager with a span count of 1 lays the categories out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(mAdapter);
        postCategories2 = new ArrayList<>();
        mAdapter2 = new AdapterCategoryMenu(postCategories2, mCallback);
        recyclerViewPhimLe.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerViewPhimLe.setAdapter(mAdapter2);
    }

    /**
     * This popup shows no progress, messages or navigation, so these BaseView callbacks are left
     * empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String mess) {

    }

    @Override
    public void showSnackBar(String mess) {

    }

    @Override
    public void showSnackBarWithButton(String mess, String button, View.OnClickListener onClickListener) {

    }

    @Override
    public void gotoLogin() {

    }

    @Override
    public void gotoLogin(String user) {

    }

    @Override
    public void logout() {

    }

    /**
     * A non-static inner class that displays a shared list of categories. Each row's click goes to
     * the CallBack passed at construction.
     */
    public class AdapterCategoryMenu extends RecyclerView.Adapter<AdapterCategoryMenu.AdapterCategoryViewHolder> {
        private List<Category> postCategories;
        private CallBack callBack;

        public AdapterCategoryMenu(List<Category> postCategories, CallBack callBack) {
            this.postCategories = postCategories;
            this.callBack = callBack;
        }

        @Override
        public AdapterCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_menu, parent, false);
            return new AdapterCategoryViewHolder(view, callBack);
        }

        @Override
        public void onBindViewHolder(AdapterCategoryViewHolder holder, int position) {
            // Called each time a recycled row is shown. bindDate replaces the click listener so it
            // refers to the category now at this position.
            holder.bindDate(postCategories.get(position));
        }

        @Override
        public int getItemCount() {
            // Reads the live list size, so changes made to the list take effect after
            // notifyDataSetChanged.
            return postCategories.size();
        }

        public class AdapterCategoryViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtCategory)
            TextView txtCategory;
            @BindView(R.id.viewItemCategory)
            LinearLayout viewItemCategory;
            private CallBack callBack;

            public AdapterCategoryViewHolder(View itemView,CallBack callBack) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.callBack = callBack;
            }

            public void bindDate(Category postCategory) {
                txtCategory.setText(postCategory.getName());
                txtCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the category captured when the row was bound, not the one at the
                        // row's current position.
                        callBack.onSelectCategory(postCategory);
                    }
                });
            }
        }
    }

    public interface CallBack {
        void onSelectCategory(Category postCategory);
    }

    @Override
    public void onGetCategorySuccess(List<Category> postCategoryList) {
        // A null or empty result is ignored, leaving both lists as they were.
        if (postCategoryList == null || postCategoryList.size() < 1) return;
        // Only the first element's type is checked. For example, a list whose first item has type
        // 2 replaces recyclerView's contents, even if later items have another type.
        if (postCategoryList.get(0).getType() == TYPE_PHIM_BO && postCategories != null && mAdapter != null) {
            postCategories.clear();
            postCategories.addAll(postCategoryList);
            mAdapter.notifyDataSetChanged();
        }
        // Checked separately rather than as an else branch. A list whose first type matches
        // neither code updates neither list.
        if (postCategoryList.get(0).getType() == TYPE_PHIM_LE && postCategories2 != null && mAdapter2 != null) {
            postCategories2.clear();
            postCategories2.addAll(postCategoryList);
            mAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Post-category results are not shown by this popup.
     */
    @Override
    public void onGetPostCategory(List<PostCategory> postCategories) {

    }

    @Override
    public void requestLogin(int requestCode) {

    }

    @Override
    public void gotoHome() {

    }
}
